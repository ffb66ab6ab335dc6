/*
 * Only coins and vip have setters, so a kept user can follow coin and VIP changes without
 * refetching, while id and name stay as received.
 */
package com.garbetro.ytsocial.models.general;

/**
 * The signed-in user as the backend sends it (auth/google, users/profile) and as CacheHelper keeps
 * it; also a campaign's owner.
 */
public class User {
    private String id;
    private String name;
    private int coins;
    private boolean vip;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
