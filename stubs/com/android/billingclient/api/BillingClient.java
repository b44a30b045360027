/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves.
 * Connects at once and answers purchase queries from PlayStoreStandIn, on the main thread.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mReady;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Always reports OK without any store service, whereas the library can fail to connect.
     */
    public void startConnection(BillingClientStateListener listener) {
        mReady = true;
        mMainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        mReady = false;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        mMainHandler.post(() -> {
            if (mReady) {
                listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""),
                        PlayStoreStandIn.getPurchases(skuType));
            } else {
                listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED,
                        "not connected"), new java.util.ArrayList<>());
            }
        });
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Does nothing, and build does not require it, unlike the library, whose build throws
         * without it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (mListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient();
        }
    }
}
