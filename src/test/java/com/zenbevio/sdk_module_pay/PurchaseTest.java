/*
 * Robolectric tests of in-app and subscription buying against the billing stub, whose answers
 * arrive later on the main looper. Each test starts the game, idles to deliver queued answers and
 * buys through the static Buy call. It then checks the scripts the game's JavaScript would run,
 * the toasts and the stub's owned purchases.
 */
package com.zenbevio.sdk_module_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import org.cocos2dx.javascript.Game;
import org.cocos2dx.javascript.MainApp;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static final String BOUGHT_ROAD = "ShopManager.onBuySuc(\"road\")";
    private GooglePay charge;

    @Before
    public void connect() {
        // The 100 ms idle runs the answers the stub queued at startup before charge is read.
        Game.start();
        Game.idle(100);
        charge = MainApp.instance.sdk.charge;
    }

    @After
    public void unpay() {
        // paid is static, so this reset keeps one test's setting out of the next.
        BillingClient.paid = false;
    }

    private void buyRoad() {
        pay.googlePay.GooglePay.Buy("road");
    }

    @Test
    public void storeListsInAppAndSubscriptionProducts() throws Exception {
        assertEquals("inapp", new JSONObject(charge.GetSkuDetail("road").getOriginalJson()).getString("type"));
        assertEquals("inapp", new JSONObject(charge.GetSkuDetail("gift").getOriginalJson()).getString("type"));
        assertEquals("subs", new JSONObject(charge.GetSkuDetail("week").getOriginalJson()).getString("type"));
    }

    @Test
    public void paidPurchaseRunsTheScriptAndIsConsumed() {
        BillingClient.paid = true;
        buyRoad();
        Game.idle(100);
        assertEquals(Collections.singletonList(BOUGHT_ROAD), Game.scripts());
        // An empty in-app list shows the consume removed the purchase from the stub's owned map.
        assertTrue(charge.billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty());
    }

    @Test
    public void unpaidOrUnlistedPurchaseRunsNoScript() {
        buyRoad();
        Game.idle(100);
        BillingClient.paid = true;
        pay.googlePay.GooglePay.Buy("coin");
        Game.idle(100);
        assertTrue(Game.scripts().isEmpty());
    }

    @Test
    public void ownedPurchaseIsReportedAgainAtReconnectionAndWhenAlreadyOwned() {
        BillingClient.paid = true;
        buyRoad();
        charge.lBillingState.onBillingServiceDisconnected();
        Game.idle(100);
        assertEquals(Arrays.asList(BOUGHT_ROAD, BOUGHT_ROAD), Game.scripts());

        // No idle follows these buys, so posted answers stay queued; the one new script must come
        // from a buy acted on directly, as ITEM_ALREADY_OWNED is returned at once.
        buyRoad();
        buyRoad();
        assertEquals(3, Game.scripts().size());
    }

    @Test
    public void connectionProblemsToastAndACallReconnectsInsteadOfActing() {
        // BILLING_UNAVAILABLE is code 3, the number the toast ends with.
        charge.lBillingState.onBillingSetupFinished(new BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE));
        assertEquals("Google Play Connect Fail! Error code: 3", ShadowToast.getTextOfLatestToast());
        charge.lBillingState.onBillingServiceDisconnected();
        assertEquals("Could not connect to Google Play", ShadowToast.getTextOfLatestToast());

        BillingClient.paid = true;
        // This buy only reconnects; the idle delivers the stub's queued OK setup, so the next buy
        // acts.
        buyRoad();
        Game.idle(100);
        assertTrue(Game.scripts().isEmpty());
        buyRoad();
        Game.idle(100);
        assertEquals(Collections.singletonList(BOUGHT_ROAD), Game.scripts());
    }
}
