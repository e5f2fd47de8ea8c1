// Stand-in for the Google Play Billing client's product details: its JSON holds productId and type.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;
    final String type;
    private final String sku;

    SkuDetails(String json) throws JSONException {
        this.json = json;
        JSONObject root = new JSONObject(json);
        sku = root.getString("productId");
        type = root.getString("type");
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return json;
    }
}
