/*
 * Lists VIP subscription products and makes the user VIP once a purchase is confirmed by the
 * server. Products come from the shared PurchaseHelper and are shown as buttons. A tap starts the
 * purchase with this activity as listener, and purchasedSuccessfully passes the token and product
 * to the presenter. onVipRequestSuccessful then marks the cached user as VIP and tells other
 * screens.
 */
package com.garbetro.ytsocial.activities.beVip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.events.CoinEvent;
import com.garbetro.ytsocial.models.general.User;
import com.garbetro.ytsocial.utils.PurchaseHelper;
import com.garbetro.ytsocial.utils.SecurityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

public class BeVipActivity extends BaseActivity implements BeVipActivityContract.View, PurchaseHelper.BuyListener {

    @Inject
    SecurityUtils securityUtils;
    private BeVipActivityPresenter presenter;
    private PurchaseHelper purchaseHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, BeVipActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_vip);
        MyApplication.getApp().getNetComponent().inject(this);
        presenter = new BeVipActivityPresenter(this);
        presenter.attachView(this);
        showVip();
        purchaseHelper = PurchaseHelper.getInstance(this);
        onSubscriptionsFetched(purchaseHelper.getSubscriptions());
    }

    /**
     * Reads VIP state from the cached user; a missing user shows the VIP description.
     */
    private void showVip() {
        User user = CacheHelper.getInstance(this).getUser();
        ((TextView) findViewById(R.id.vip_tv)).setText(user != null && user.isVip() ? R.string.you_are_vip : R.string.vip_desc);
    }

    @Override
    public void onSubscriptionsFetched(ArrayList<SkuDetails> skuDetails) {
        LinearLayout productsLl = findViewById(R.id.products_ll);
        // Cleared first so that a later call replaces the buttons instead of adding a second set.
        productsLl.removeAllViews();
        for (SkuDetails details : skuDetails) {
            Button button = new Button(this);
            button.setText(details.getTitle() + " " + details.getPrice());
            // This activity is passed as the listener, so a finished purchase comes back to
            // purchasedSuccessfully.
            button.setOnClickListener(v -> purchaseHelper.buySubProduct(details, this));
            productsLl.addView(button);
        }
        // With no products, the empty message shows instead.
        findViewById(R.id.empty_tv).setVisibility(skuDetails.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void purchasedSuccessfully(String purchaseToken, String sku) {
        // The store purchase alone grants nothing; VIP is set only after the presenter's request
        // succeeds.
        presenter.beVip(sku, purchaseToken);
    }

    @Override
    public void onVipRequestSuccessful() {
        User user = CacheHelper.getInstance(this).getUser();
        // The cached user is updated in place rather than fetched again.
        user.setVip(true);
        CacheHelper.getInstance(this).saveUser(user);
        // CoinEvent makes the home screen redraw the user, VIP badge included.
        EventBus.getDefault().post(new CoinEvent());
        showVip();
    }
}
