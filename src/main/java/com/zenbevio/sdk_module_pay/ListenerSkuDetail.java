/*
 * Loads store details for the configured in-app and subscription ids into GooglePay.skuMap, which
 * Buy uses to find the product to launch. Both queries are asynchronous and share this listener,
 * so their responses arrive separately in onSkuDetailsResponse and merge into the same map.
 */
package com.zenbevio.sdk_module_pay;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class ListenerSkuDetail implements SkuDetailsResponseListener {
    private GooglePay google;
    public ListenerSkuDetail(GooglePay google) {
        this.google = google;
    }

    /**
     * If not connected it returns and relies on the restarted setup, whose success runs this query
     * again.
     */
    void QuerySkuDetails() {
        if(!google.lBillingState.CheckConnect()) {
            return;
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(google.skuInApp).setType(BillingClient.SkuType.INAPP);
        Log.d(GooglePay.TAG, "QuerySkuDetails start inapp   "+google.skuInApp.size());
        google.billingClient.querySkuDetailsAsync(params.build(), this);
    }

    public void QuerySubsDetails() {
        if(!google.lBillingState.CheckConnect()) {
            return;
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(google.skuSubs).setType(BillingClient.SkuType.SUBS);
        Log.d(GooglePay.TAG, "QuerySubsDetails start subs   "+google.skuSubs.size());
        google.billingClient.querySkuDetailsAsync(params.build(), this);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A failure only logs the code; entries from earlier successful responses stay in the map.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list!=null) {
            OnQuerySkuSuccess(list);
        }else {
            OnQuerySkuFail(billingResult.getResponseCode());
        }
    }

    private void OnQuerySkuSuccess(List<SkuDetails> list) {
        // 此处执行查询商品数据成功后本地逻辑
        //type inapp subs
        Log.d(GooglePay.TAG, "OnQuerySkuSuccess  "+list.size());
        for (SkuDetails item : list) {
            Log.d(GooglePay.TAG, "OnQuerySkuSuccess item  "+item.getOriginalJson());
            // Keyed by product id, so a repeated query overwrites an entry instead of adding one;
            // with in-app ids road and gift plus subscription id week, a full load leaves three
            // entries.
            google.skuMap.put(item.getSku(), item);
        }
    }
    private void OnQuerySkuFail(int responseCode) {
        Log.d(GooglePay.TAG, "OnQuerySkuFail  " + responseCode);
    }
}
