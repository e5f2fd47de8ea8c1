/*
 * Wraps a Play Billing client for one activity: connection setup loads product details into skuMap
 * and replays owned purchases, and Buy starts the purchase flow for a loaded product. Every
 * returned purchase goes through OnProductBuySuccess, which hands its JSON to the IGooglePayResult
 * set by OnActCreate. The listener objects read and write this object's package fields, so they
 * all share the client and skuMap.
 */
package com.zenbevio.sdk_module_pay;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GooglePay {
    static String TAG = "GooglePay";
    ArrayList<String> skuInApp = new ArrayList<>();
    ArrayList<String> skuSubs = new ArrayList<>();
    Activity ctx;
    BillingClient billingClient;
    HashMap<String, SkuDetails> skuMap = new HashMap<>();

    ListenerPurchasesUpdate lPurchasesUpdate;
    ListenerBillingClientState lBillingState;
    ListenerSkuDetail lSkuDetail;
    IGooglePayResult iResult;

    public GooglePay(Activity ctx, String[] skuInAppIds, String[] skuSubIds) {
        this.ctx = ctx;
        skuInApp.clear();
        skuInApp.addAll(Arrays.asList(skuInAppIds));
        skuSubs.clear();
        skuSubs.addAll(Arrays.asList(skuSubIds));
        // The listeners are made before the client is built because lPurchasesUpdate is handed to
        // the builder; lBillingState comes last because its constructor calls
        // billingClient.startConnection and needs the client to exist.
        lSkuDetail = new ListenerSkuDetail(this);
        lPurchasesUpdate = new ListenerPurchasesUpdate(this);
        lConsume = new ListenerConsumeResponse(this);
        billingClient = BillingClient.newBuilder(ctx).enablePendingPurchases().setListener(lPurchasesUpdate).build();
        lBillingState = new ListenerBillingClientState(this);
    }
    /**
     * Binds the result receiver and the activity used by launchBillingFlow and toasts; returning
     * this allows chaining after the constructor.
     */
    public GooglePay OnActCreate(Activity ctx, IGooglePayResult iResult) {
        this.ctx = ctx;
        this.iResult = iResult;
        return this;
    }

    public void Buy(String sku) {
        Log.d(TAG, "android buy call");
        // When not connected, CheckConnect starts a new connection attempt and this purchase
        // request is dropped, so the caller has to retry.
        if(!lBillingState.CheckConnect()) {
            return;
        }
        // Only ids the store returned details for are in the map, so unknown ids and calls made
        // before setup finished stop here.
        if (skuMap.containsKey(sku) == false) {
            Log.d(TAG, "OnPurchaseInitError  商品找不到 404"+sku);
            return;
        }
        // skuMap is filled from querySkuDetailsAsync() results
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuMap.get(sku)).build();
        BillingResult billingResult = billingClient.launchBillingFlow(ctx, flowParams);
        // ITEM_ALREADY_OWNED re-queries owned purchases so the owned item is delivered again; OK
        // means the result arrives later through onPurchasesUpdated.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            lPurchasesUpdate.QueryPurchases();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
        } else {
            OnProductBuyFail(billingResult.getResponseCode());
        }
    }

    public void OnProductBuySuccess(List<Purchase> list) {
        //已购买，需要分配权益
        if(list==null) {
            return;
        }
        Log.d(TAG, "onProductBuySuccess  个数: "+list.size());
        // Each purchase is passed on in its own try, so an exception from one does not stop the
        // rest.
        for (Purchase item : list) {
            Log.d(TAG, "onProductBuySuccess  item" + item.getOriginalJson());
            try {
                iResult.OnPaySuccess(item.getOriginalJson());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void OnProductBuyFail(@BillingClient.BillingResponseCode int responseCode) {
        if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(TAG, "onProductBuyFail  Purchase is Canceled");
        } else {
            // Handle any other error codes.
            Log.d(TAG, "onProductBuyFail  response code" + responseCode);
        }
    }

    private ListenerConsumeResponse lConsume;
    public void Consume(String purchaseToken) {
        lConsume.ConsumeProduct(purchaseToken);
    }
    public void OnConsumeSuccess() {
    }
    public void OnConsumeFail() {
    }

    public SkuDetails GetSkuDetail(String sku) {
        if (skuMap.containsKey(sku)) {
            return skuMap.get(sku);
        }
        return null;
    }
}
