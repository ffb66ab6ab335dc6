/*
 * Read-only campaign data filled from a backend reply; only status has a setter, so the shown
 * state can change without refetching. autoPlay and autoPlayQuota are exposed only through the two
 * yes/no checks at the end.
 */
package com.garbetro.ytsocial.models.general;

import java.util.ArrayList;

/**
 * A campaign: someone's video to watch, like or subscribe for (type view|like|sub), paying coin to
 * each user who completes it, duration seconds long, until completed reaches target.
 * status: 1 running, 2 target reached, 3 marked invalid. autoPlay and autoPlayQuota are the asking
 * user's: whether they may auto-play (VIP) and how many auto-played completions are left today.
 */
public class Campaign {
    private String id;
    private String type;
    private String videoId;
    private String title;
    private String imageUrl;
    private String channelName;
    private int coin;
    private int duration;
    private int target;
    private int completed;
    private int status;
    private long createdAt;
    private User owner;
    /**
     * There is no default list, so this is null unless the reply filled it.
     */
    private ArrayList<Participant> participants;
    private boolean autoPlay;
    private int autoPlayQuota;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCoin() {
        return coin;
    }

    public int getDuration() {
        return duration;
    }

    public int getTarget() {
        return target;
    }

    public int getCompleted() {
        return completed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public User getOwner() {
        return owner;
    }

    public ArrayList<Participant> getParticipants() {
        return participants;
    }

    public boolean canAutoPlay() {
        return autoPlay;
    }

    public boolean hasAutoPlayQuota() {
        // True only for a positive quota: 3 gives true, while 0 or a negative value gives false.
        return autoPlayQuota > 0;
    }
}
