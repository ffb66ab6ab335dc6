package com.garbetro.ytsocial.models.youtubeModels;

/**
 * Item type of RestService's YouTube video-info calls, which no screen makes; it has no members.
 */
public class SubItem {
}
