/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves.
 * A purchase read from its JSON record.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final JSONObject mParsedJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mParsedJson = new JSONObject(jsonPurchaseInfo);
    }

    public boolean isAutoRenewing() {
        return mParsedJson.optBoolean("autoRenewing");
    }
}
