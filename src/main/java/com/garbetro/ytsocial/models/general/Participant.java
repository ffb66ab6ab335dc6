/*
 * Read-only id and name, set only by deserialization.
 */
package com.garbetro.ytsocial.models.general;

/**
 * A user who completed a campaign; the id is what users/{id}/report takes.
 */
public class Participant {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
