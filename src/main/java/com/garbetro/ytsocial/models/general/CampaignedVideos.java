/*
 * Wraps a list that starts empty, and the getter hands out that live list, so changes made through
 * it stay in this object.
 */
package com.garbetro.ytsocial.models.general;

import java.util.ArrayList;

/**
 * The campaigned videos CacheHelper keeps, newest first.
 */
public class CampaignedVideos {
    private ArrayList<RecentVideo> thumbnails = new ArrayList<>();

    public ArrayList<RecentVideo> getThumbnails() {
        return thumbnails;
    }
}
