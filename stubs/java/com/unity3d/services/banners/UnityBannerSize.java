// Stand-in for Unity Ads' banner size (not served here).
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Both sizes are dropped here.
     */
    public UnityBannerSize(int width, int height) {
    }
}
