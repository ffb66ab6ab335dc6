/*
 * Contract for the coin-purchase screen: the view receives billing product details and the
 * purchase credit, and the presenter sends the purchase order and token.
 */
package com.garbetro.ytsocial.activities.buyCoin;

import com.android.billingclient.api.SkuDetails;
import com.garbetro.ytsocial.base.BaseContract;

import java.util.ArrayList;

public interface BuyCoinActivityContract extends BaseContract {

    interface View extends BaseContract.View {
        void onProductsFetched(ArrayList<SkuDetails> productList);
        void onBuyCompleted(int credit);
    }

    interface Presenter<V extends View> {
        void buyCoin(String google_order_id, String token);
    }
}
