/*
 * Wraps Google Play Billing for a fixed set of coin packs and one subscription, and keeps one
 * shared helper per process. Construction injects dependencies, binds to the Play Store billing
 * service and connects a BillingClient. The client's setup callback fills productList
 * asynchronously with details for both in-app and subscription products. Screens read the
 * price-sorted views from getInapps and getSubscriptions, then call a buy method, which stores the
 * chosen sku and BuyListener before launching the purchase flow. Play reports results to
 * onPurchasesUpdated, which passes each purchase to handlePurchase to be acknowledged or consumed
 * before the stored listener hears of success.
 */
package com.garbetro.ytsocial.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class PurchaseHelper implements PurchasesUpdatedListener {

    /**
     * Set by the constructor itself, so the first getInstance call decides the context that every
     * later caller shares.
     */
    private static PurchaseHelper instance;
    /**
     * Filled through the application's network component during construction.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Raw list of product ids sent to both detail queries; the same ids are queried once with each
     * product type.
     */
    List skuList = new ArrayList();
    /**
     * Both query callbacks append to this list, so it stays empty until billing setup finishes and
     * the queries return. Its order follows callback arrival, not skuList.
     */
    ArrayList<SkuDetails> productList = new ArrayList<>();
    private String TAG = "purchaseTag";
    private BillingClient mBillingClient;
    /**
     * This field and sku are set by the most recent buy call and read inside the acknowledge and
     * consume callbacks, so a purchase is reported with whatever sku was last requested.
     */
    private BuyListener listener;
    private String sku;
    private Context context;

    /**
     * Once an instance exists, the context argument is ignored. The stored context must be an
     * Activity, because the buy methods cast it to launch the billing flow.
     */
    public static PurchaseHelper getInstance(Context context) {
        return instance != null ? instance : new PurchaseHelper(context);
    }

    private PurchaseHelper(Context context) {
        instance = this;
        this.context = context;
        skuList.add("three_thousands_coins");
        skuList.add("seven_thousands_coins");
        skuList.add("twenty_thousands_coins");
        skuList.add("fifty_thousands_coins");
        skuList.add("eight_hundred_thousands_coins");
        skuList.add("weekly_subscription");
        // Reversing puts weekly_subscription first and three_thousands_coins last in the id list.
        Collections.reverse(skuList);
        // Populates the @Inject retrofit field.
        MyApplication.getApp().getNetComponent().inject(this);
        // Binds to the Play Store in-app billing service by explicit package, so the intent
        // resolves only there; BIND_AUTO_CREATE starts the service if needed.
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        context.bindService(serviceIntent, new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name,
                                           IBinder service) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Started last, after skuList is complete, because the setup callback queries with it.
        initBiling();
    }

    public ArrayList<SkuDetails> getProducts() {
        return productList;
    }

    /**
     * Filters productList to in-app items and orders them by price in micros, ascending; coin
     * packs priced 2990000 and 990000 come out as 990000 then 2990000. The result is a new list,
     * so sorting leaves productList's order untouched.
     */
    public ArrayList<SkuDetails> getInapps() {

        ArrayList<SkuDetails> inapps = new ArrayList<>();
        ArrayList<SkuSort> prices = new ArrayList<>();
        for (SkuDetails inapp : getProducts()) {

            if (inapp.getType().equalsIgnoreCase(BillingClient.SkuType.INAPP)) {
                inapps.add(inapp);
            }
        }
        Collections.sort(inapps, (p1, p2) -> Long.compare(p1.getPriceAmountMicros(), p2.getPriceAmountMicros()));
        return inapps;
    }

    /**
     * Strips every character except digits and dots before parsing, so "$4.99" becomes 4.99 and
     * "1,299.00" becomes 1299.0. Null or empty input gives 0, and text with no digits throws
     * NumberFormatException.
     */
    double extractPrice(String price) {
        if (TextUtils.isEmpty(price))
            return 0;
        return Double.parseDouble(price.replaceAll("[^\\d.]", ""));
    }

    /**
     * Collects every product whose type is not in-app, which here means subscriptions, sorted by
     * price in micros.
     */
    public ArrayList<SkuDetails> getSubscriptions() {
        ArrayList<SkuDetails> subs = new ArrayList<>();
        ArrayList<SkuSort> prices = new ArrayList<>();
        ArrayList<SkuDetails> sorted = new ArrayList<>();

        for (SkuDetails sub : getProducts()) {

            if (!sub.getType().equalsIgnoreCase(BillingClient.SkuType.INAPP)) {
                subs.add(sub);
                // Each recorded position equals the item's index in subs at that moment, so the
                // positions run 0, 1, 2 in order.
                prices.add(new SkuSort(sub.getPrice(), subs.size() - 1));
            }
        }
        Collections.sort(subs, (p1, p2) -> Long.compare(p1.getPriceAmountMicros(), p2.getPriceAmountMicros()));
        // Because the positions run in sequence, copying subs at each position reproduces the
        // sorted order of subs. With micros 5000000 and 1000000, sorted ends as 1000000 then
        // 5000000.
        for (int i = 0; i < prices.size(); i++) {

            int pos = prices.get(i).getPos();
            sorted.add(subs.get(pos));

        }
        return sorted;
    }

    /**
     * Play's callback for purchase results. Only an OK code with a non-null list reaches
     * handlePurchase; cancellations and errors are only logged with their code.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            Log.d(TAG, "Other code" + responseCode);
        }
    }

    /**
     * Builds the client with pending purchases enabled, which the library requires at build time,
     * and with this helper as the purchase listener, then connects.
     */
    private void initBiling() {
        mBillingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                // Queries are issued without checking the setup result code.
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                // build() produces the params at this point, so switching the shared builder to
                // SUBS afterwards does not change this in-app query.
                mBillingClient.querySkuDetailsAsync(builder.build(),
                        (billingResult1, list) -> {

                            // Only OK results with a non-null list are appended; otherwise
                            // productList is left as it was.
                            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                                    list != null) {
                                for (SkuDetails p : list) {
                                    productList.add(p);
                                }
                            }
                        });
                builder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                mBillingClient.querySkuDetailsAsync(builder.build(),
                        (billingResult1, list) -> {

                            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                                    list != null) {
                                for (SkuDetails p : list) {
                                    productList.add(p);
                                }
                            }
                        });

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Acts only on completed purchases, so pending ones wait for a later update. Auto-renewing
     * purchases are treated as subscriptions and acknowledged once; all others are consumed so the
     * same coin pack can be bought again. Success is reported only after Play confirms the
     * acknowledge or consume, and exceptions thrown while issuing the request are swallowed.
     */
    private void handlePurchase(Purchase purchase) {
        try {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (purchase.isAutoRenewing()) {
                    // Subscriptions that are already acknowledged are skipped, so no success
                    // callback fires for them.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {

                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                listener.purchasedSuccessfully(purchase.getPurchaseToken(), sku);

                            }
                        };

                        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                acknowledgePurchaseResponseListener);

                    }

                } else {
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    // This local listener shadows the field, so the callback reaches the
                    // BuyListener through this.listener.
                    ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Handle the success of the consume operation.
                            this.listener.purchasedSuccessfully(purchase.getPurchaseToken(), sku);


                        }
                    };

                    mBillingClient.consumeAsync(consumeParams, listener);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Records sku and listener before launching so handlePurchase can report them. The account id
     * is the logged-in user's id, and an empty string otherwise.
     */
    public void buyInAppProduct(SkuDetails details, BuyListener listener) {
        sku = details.getSku();
        this.listener = listener;

        BillingFlowParams purchaseParams =
                BillingFlowParams.newBuilder().setSkuDetails(details).
                        setObfuscatedAccountId(CacheHelper.getInstance(context).isUserLoggedIn() ? CacheHelper.getInstance(context).getUser().getId() : "")
                        .build();

        // Opens Play's purchase screen; the outcome arrives later in onPurchasesUpdated.
        int responseCode = mBillingClient.launchBillingFlow((Activity) context, purchaseParams).getResponseCode();
    }

    /**
     * Same flow as buyInAppProduct; the product type comes from the SkuDetails passed in.
     */
    public void buySubProduct(SkuDetails details, BuyListener listener) {
        sku = details.getSku();
        this.listener = listener;

        BillingFlowParams purchaseParams =
                BillingFlowParams.newBuilder().setSkuDetails(details)
                        .setObfuscatedAccountId(CacheHelper.getInstance(context).isUserLoggedIn() ? CacheHelper.getInstance(context).getUser().getId() : "")
                        .build();

        int responseCode = mBillingClient.launchBillingFlow((Activity) context, purchaseParams).getResponseCode();
    }


    /**
     * Pairs a price string with a position in the subscription list during sorting.
     */
    class SkuSort implements Comparable<String> {

        String price;
        int pos;

        public SkuSort(String price, int pos) {
            this.price = price;
            this.pos = pos;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String price) {
            this.price = price;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * Compares the argument with this price, which reverses natural string order: with price
         * "b", compareTo("a") is negative.
         */
        @Override
        public int compareTo(String o) {
            return o.compareTo(price);
        }
    }

    /**
     * Called once per acknowledged or consumed purchase, with its token and the sku stored by the
     * last buy call.
     */
    public interface BuyListener {
        void purchasedSuccessfully(String purchaseToken, String sku);
    }


}
