/*
 * Declares a View that receives fetched SkuDetails and a success signal, and a Presenter whose
 * beVip method takes two Strings.
 */
package com.garbetro.ytsocial.activities.beVip;

import com.android.billingclient.api.SkuDetails;
import com.garbetro.ytsocial.base.BaseContract;

import java.util.ArrayList;

public interface BeVipActivityContract extends BaseContract {
    interface View extends BaseContract.View {

        void onSubscriptionsFetched(ArrayList<SkuDetails> skuDetails);

        void onVipRequestSuccessful();
    }

    interface Presenter<V extends View> {

        void beVip(String type, String payLoad);
    }
}
