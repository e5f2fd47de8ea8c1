// Stand-in for the Google Play Billing client's purchase: its JSON holds productId and purchaseToken.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    final String sku, type, token;

    Purchase(String sku, String type, String token) {
        this.sku = sku;
        this.type = type;
        this.token = token;
    }

    /**
     * Builds new JSON per call; the real Play JSON also carries fields such as purchaseState and
     * purchaseTime.
     */
    public String getOriginalJson() {
        try {
            return new JSONObject().put("productId", sku).put("purchaseToken", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return result.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
