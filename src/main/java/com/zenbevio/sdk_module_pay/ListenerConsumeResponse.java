/*
 * Consumes a purchase token through the billing client of the GooglePay instance it is built with,
 * and reports the outcome back to that instance. ConsumeProduct returns without consuming when
 * google.lBillingState.CheckConnect() is false. Otherwise consumeAsync runs with this object as
 * listener, and onConsumeResponse calls OnConsumeSuccess on OK or OnConsumeFail on any other code.
 */
package com.zenbevio.sdk_module_pay;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

public class ListenerConsumeResponse implements ConsumeResponseListener {
    private GooglePay google;
    public ListenerConsumeResponse(GooglePay google) {
        this.google = google;
    }

    void ConsumeProduct(String purchaseToken) {
        if(!google.lBillingState.CheckConnect()) {
            return;
        }
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        Log.d(GooglePay.TAG, "ConsumeProduct start  " + purchaseToken);
        google.billingClient.consumeAsync(params, this);
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d(GooglePay.TAG, "OnConsumeSuccess  " + purchaseToken);
            google.OnConsumeSuccess();
        }else {
            Log.d(GooglePay.TAG, "OnConsumeFail  " + billingResult.getResponseCode());
            google.OnConsumeFail();
        }
    }
}
