/*
 * Read-only holder for three configuration strings from the backend; each is null unless the reply
 * set it.
 */
package com.garbetro.ytsocial.models.general;

public class ConfigurationResponse {
    private String youtubeApiKey;
    private String youtubeWebKey;
    private String youtubeSystem;

    public String getYoutubeApiKey() {
        return youtubeApiKey;
    }

    public String getYoutubeWebKey() {
        return youtubeWebKey;
    }

    public String getYoutubeSystem() {
        return youtubeSystem;
    }
}
