/*
 * Generic reply envelope: data carries the payload of type T and message a text from the server;
 * both are set only by deserialization, so they are null on a fresh instance.
 */
package com.garbetro.ytsocial.models.general;

/**
 * Envelope of most backend replies: {"data": ..., "message": "..."}.
 */
public class BaseResponse<T> {
    private T data;
    private String message;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
