/*
 * Immutable record of one video: id, title, image and channel id are fixed by the constructor and
 * only read afterwards. Any of them is null if the caller passes null.
 */
package com.garbetro.ytsocial.models.general;

/**
 * A video the user campaigned for (kept by CacheHelper), with what a new campaign for it needs.
 */
public class RecentVideo {
    private String id;
    private String title;
    private String image;
    private String channelId;

    public RecentVideo(String id, String title, String image, String channelId) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.channelId = channelId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getChannelId() {
        return channelId;
    }
}
