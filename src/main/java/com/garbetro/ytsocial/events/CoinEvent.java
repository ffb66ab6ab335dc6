package com.garbetro.ytsocial.events;

/**
 * EventBus event posted when the user's coins changed; subscribers refresh the shown coins.
 */
public class CoinEvent {
}
