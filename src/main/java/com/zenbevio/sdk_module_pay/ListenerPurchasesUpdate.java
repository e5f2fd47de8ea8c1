/*
 * Delivers purchases to GooglePay.OnProductBuySuccess from two sources: results of the purchase
 * flow, and a synchronous query of owned purchases that replays everything the account still
 * holds.
 */
package com.zenbevio.sdk_module_pay;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class ListenerPurchasesUpdate implements PurchasesUpdatedListener {
    private GooglePay google;
    public ListenerPurchasesUpdate(GooglePay google) {
        this.google = google;
    }
    /**
     * Runs only when connected; otherwise the connection is restarted and nothing is delivered.
     */
    void QueryPurchases() {
        if(!google.lBillingState.CheckConnect()) {
            return;
        }
        //inapp 内购商品
        Purchase.PurchasesResult queryResult = google.billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (queryResult != null && queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<Purchase> purchases = queryResult.getPurchasesList();
            google.OnProductBuySuccess(purchases);
        }
        //subs 订阅商品
        Purchase.PurchasesResult querySub = google.billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if(querySub!=null && querySub.getResponseCode()== BillingClient.BillingResponseCode.OK) {
            List<Purchase> purchases = querySub.getPurchasesList();
            google.OnProductBuySuccess(purchases);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // An OK code with a null list is routed to the failure path and only logged there.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            google.OnProductBuySuccess(list);
        }else {
            google.OnProductBuyFail(billingResult.getResponseCode());
        }
    }
}
