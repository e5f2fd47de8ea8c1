/*
 * Tracks whether the billing client is connected and restarts the connection on demand. The
 * constructor starts connecting at once; a successful setup loads product details for both product
 * types and replays owned purchases, while a failure or disconnect shows a toast.
 */
package com.zenbevio.sdk_module_pay;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class ListenerBillingClientState implements BillingClientStateListener {
    private GooglePay google;
    public ListenerBillingClientState(GooglePay google) {
        this.google = google;
        google.billingClient.startConnection(this);
    }

    private boolean isConnected = false;
    /**
     * A false result also starts a new connection attempt, so callers just drop their work and a
     * later call may succeed.
     */
    public boolean CheckConnect() {
        if(isConnected) {
            return true;
        }else {
            Log.d(GooglePay.TAG, "OnPurchaseInitError  未初始化404");
            google.billingClient.startConnection(this);
            return false;
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The flag is set before OnSetupSuccess because the queries it starts call
            // CheckConnect and would otherwise stop and reconnect again.
            isConnected = true;
            OnSetupSuccess();
        }else {
            isConnected = false;
            OnSetupFail(billingResult.getResponseCode());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Clearing the flag makes the next CheckConnect reconnect.
        isConnected = false;
        OnSetupError();
    }

    private void ShowToast(String msg) {
        google.ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(google.ctx, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void OnSetupSuccess() {
        Log.d(GooglePay.TAG, "OnSetupSuccess");
        //查询商品数据
        google.lSkuDetail.QuerySkuDetails();
        google.lSkuDetail.QuerySubsDetails();
        // 查询本地历史 purchase(商品)
        google.lPurchasesUpdate.QueryPurchases();
    }
    private void OnSetupFail(int responseCode) {
        ShowToast("Google Play Connect Fail! Error code: " + responseCode);
    }
    private void OnSetupError() {
        ShowToast("Could not connect to Google Play");
    }
}
