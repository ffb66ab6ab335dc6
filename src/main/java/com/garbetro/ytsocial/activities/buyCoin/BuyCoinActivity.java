/*
 * Lists coin packs from the shared PurchaseHelper and credits coins once the server confirms a
 * purchase. A pack button starts the in-app purchase with this activity as listener. The purchase
 * token and product go to the presenter, and onBuyCompleted adds the credit it reports to the
 * cached balance and refreshes the screens.
 */
package com.garbetro.ytsocial.activities.buyCoin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class BuyCoinActivity extends BaseActivity implements BuyCoinActivityContract.View, PurchaseHelper.BuyListener {

    @Inject
    SecurityUtils securityUtils;
    private BuyCoinActivityPresenter presenter;
    private PurchaseHelper purchaseHelper;
    /**
     * Shows the cached balance; redrawn after each completed purchase.
     */
    private TextView coinsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coin);
        MyApplication.getApp().getNetComponent().inject(this);
        coinsTv = findViewById(R.id.coins_tv);
        presenter = new BuyCoinActivityPresenter(this);
        presenter.attachView(this);
        showCoins();
        purchaseHelper = PurchaseHelper.getInstance(this);
        onProductsFetched(purchaseHelper.getInapps());
    }

    private void showCoins() {
        User user = CacheHelper.getInstance(this).getUser();
        // With no cached user, 0 coins are shown.
        coinsTv.setText(getString(R.string.your_coins, user == null ? 0 : user.getCoins()));
    }

    @Override
    public void onProductsFetched(ArrayList<SkuDetails> productList) {
        LinearLayout productsLl = findViewById(R.id.products_ll);
        // Cleared first so that a later call replaces the buttons rather than adding more.
        productsLl.removeAllViews();
        for (SkuDetails details : productList) {
            Button button = new Button(this);
            button.setText(details.getTitle() + " " + details.getPrice());
            // As on the VIP screen, the purchase result comes back to purchasedSuccessfully.
            button.setOnClickListener(v -> purchaseHelper.buyInAppProduct(details, this));
            productsLl.addView(button);
        }
        findViewById(R.id.empty_tv).setVisibility(productList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void purchasedSuccessfully(String purchaseToken, String sku) {
        // Coins are credited only through onBuyCompleted, after the presenter's request.
        presenter.buyCoin(sku, purchaseToken);
    }

    @Override
    public void onBuyCompleted(int credit) {
        // The credit comes from the presenter's result; the product list plays no part in the
        // amount.
        CacheHelper.getInstance(this).addCoins(credit);
        // Other screens, home among them, redraw the balance on this event.
        EventBus.getDefault().post(new CoinEvent());
        showCoins();
        Toast.makeText(this, getString(R.string.coins_bought, credit), Toast.LENGTH_SHORT).show();
    }
}
