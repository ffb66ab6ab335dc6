package com.garbetro.ytsocial.models.youtubeModels;

/**
 * Reply type of RestService's YouTube getChannel/getVideo calls, which no screen makes; it has no
 * members.
 */
public class Subscription {
}
