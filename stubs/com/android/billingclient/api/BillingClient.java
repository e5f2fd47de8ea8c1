// Stand-in for the Google Play Billing client (billing 4.0's API) with no Play Store behind it.
// It lists every asked id and answers every purchase as unpaid (USER_CANCELED); tests alone may set
// `paid`. Every answer comes later on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Set by tests only: the store then answers a purchase as paid. */
    public static boolean paid = false;

    private final PurchasesUpdatedListener purchasesListener;
    /** Owned purchases by purchase token. */
    private final Map<String, Purchase> owned = new LinkedHashMap<>();

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no checks; the real build throws IllegalArgumentException when no listener
         * is set or pending purchases are not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Always answers OK here; the real client reports the Play Store's own setup result.
     */
    public void startConnection(BillingClientStateListener listener) {
        post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            if (purchase.type.equals(skuType)) list.add(purchase);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), list);
    }

    /**
     * Lists any id asked, unlike the real client, which returns only products set up for the app.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        try {
            for (String sku : params.skus) {
                list.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), list));
    }

    /**
     * Shows no purchase screen: the outcome hangs on the static paid flag, not on a user choice.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails sku = params.skuDetails;
        for (Purchase purchase : owned.values()) {
            if (purchase.sku.equals(sku.getSku())) return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED);
        }
        if (!paid) {
            post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
            return new BillingResult(BillingResponseCode.OK);
        }
        Purchase purchase = new Purchase(sku.getSku(), sku.type, UUID.randomUUID().toString());
        owned.put(purchase.token, purchase);
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), list));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = owned.remove(params.purchaseToken) != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        post(() -> listener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }
}
