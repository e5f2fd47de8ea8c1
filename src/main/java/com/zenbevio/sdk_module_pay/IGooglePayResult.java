/*
 * Receiver for each delivered purchase, given as the purchase's raw JSON.
 */
package com.zenbevio.sdk_module_pay;

public interface IGooglePayResult {
    void OnPaySuccess(String purchaseJson);
}
