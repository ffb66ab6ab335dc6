/*
 * The single field is a primitive, so a reply without it yields 0.
 */
package com.garbetro.ytsocial.models.general;

/**
 * Server clock in epoch milliseconds, sent unwrapped as {"timestamp": ...}.
 */
public class ServerTime {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
