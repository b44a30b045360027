/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int mResponseCode;

    BillingResult(int responseCode, String debugMessage) {
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
