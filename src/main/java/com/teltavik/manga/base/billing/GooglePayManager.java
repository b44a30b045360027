/*
 * A single process-wide instance connects to Google Play Billing and caches one subscription flag.
 * initGoogleBilling builds a fresh client for an activity and starts connecting. Once setup
 * reports OK, queryAutoRenewing asks for subscription purchases and stores in one flag whether any
 * of them renews. getHaveAutoRenewing only reads that flag, so it stays false until that
 * asynchronous query has answered at least once.
 */
package com.teltavik.manga.base.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Connects to Google Play Billing and remembers whether the user holds an auto-renewing
 * subscription.
 */
public class GooglePayManager {
    private static final GooglePayManager INSTANCE = new GooglePayManager();
    private BillingClient mBillingClient;
    private boolean mHaveAutoRenewing;

    private GooglePayManager() {
    }

    public static GooglePayManager get() {
        return INSTANCE;
    }

    public void initGoogleBilling(Activity activity, PurchasesUpdatedListener listener) {
        // Ends the client from an earlier call before replacing it, so the old connection is not
        // left open.
        if (mBillingClient != null) {
            mBillingClient.endConnection();
        }
        // A null listener is replaced by a no-op one, because the builder requires a
        // purchases-updated listener.
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(listener != null ? listener : (billingResult, purchases) -> { })
                .enablePendingPurchases()
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup triggers the query; on any other code the flag keeps its
                // old value.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryAutoRenewing();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryAutoRenewing() {
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {
            // A failed query leaves the previous flag unchanged instead of resetting it to false.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                return;
            }
            boolean autoRenewing = false;
            // The flag is the OR of isAutoRenewing over all purchases. One renewing plus one
            // cancelled subscription still gives true, and an empty list gives false.
            for (Purchase purchase : purchases) {
                autoRenewing |= purchase.isAutoRenewing();
            }
            mHaveAutoRenewing = autoRenewing;
        });
    }

    public boolean getHaveAutoRenewing() {
        return mHaveAutoRenewing;
    }
}
