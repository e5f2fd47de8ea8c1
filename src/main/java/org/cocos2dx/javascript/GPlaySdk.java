/*
 * Bridges the Cocos JavaScript game to native ads, Google sign-in, analytics and billing. MainApp
 * creates it at process start and forwards application setup through OnApplication; the activity
 * later calls OnCreate, which builds the billing wrapper and social object, and lifecycle calls
 * are passed on to those objects. Ad and payment results come back through the TopOn and billing
 * callbacks and are turned into JavaScript calls run on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.ralvivo.gsocial.GoogleSocial;
import com.ralvivo.topon.AdvertParameter;
import com.ralvivo.topon.ITopOnResult;
import com.ralvivo.topon.TopOnSdk;
import com.zenbevio.sdk_module_firebase.AnalyFirebase;
import com.zenbevio.sdk_module_pay.GooglePay;
import com.zenbevio.sdk_module_pay.IGooglePayResult;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class GPlaySdk implements ITopOnResult, IGooglePayResult {
    private AppActivity game;
    /**
     * Product ids handed to GooglePay; Buy works only for ids here whose details the store
     * returned.
     */
    private String[]  skuSubs = {"week"};
    private String[]  skuInApp = {"road", "gift"};
    private Handler handler = new Handler();
    public GoogleSocial social;
    public AnalyFirebase analy = new AnalyFirebase();
    public GooglePay charge;
    private TopOnSdk advert;
    public GPlaySdk() {
        //ads
        {
            // Ad unit ids are registered before TopOnSdk is created, and this object is passed to
            // it as the receiver of ad results.
            AdvertParameter.Init(ShareITParameter.AdBannerUnitId, ShareITParameter.AdInterstitialUnitId, ShareITParameter.AdRewardUnitId);
            advert = new TopOnSdk(ShareITParameter.TopOnAppId, ShareITParameter.TopOnAppKey, ShareITParameter.FlurryKey, this);
        }
    }
    public void OnApplication(Application ctx) {
        analy.OnApplication(ctx);
        advert.OnApplication(ctx);
    }

    public void OnCreate(AppActivity ctx) {
        game = ctx;
        advert.OnCreate(ctx);
        // The activity is passed both to the constructor and to OnActCreate, and this object
        // becomes the receiver of paid purchases.
        charge = new GooglePay(game, skuInApp, skuSubs).OnActCreate(game, this);
        social = new GoogleSocial().OnCreate(game);
    }
    public void OnPause() {
        advert.OnPause();
    }
    /**
     * social is created in OnCreate, so OnResume must only be called after it.
     */
    public void OnResume() {
        advert.OnResume();
        social.OnResume();
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        social.OnActivityResult(requestCode, resultCode, data);
    }

    public void AdvertBannerShow() {
        advert.AdvertBannerShow();
    }
    public void AdvertBannerHide() {
        advert.AdvertBannerHide();
    }

    //platform callback result
    @Override
    public void OnInterstitialResult(boolean isShow) {
    }

    public void AdvertInterstitialShow(String scene) {
        advert.AdvertInterstitialShow(scene);
    }
    public boolean AdvertInterstitialIsReady(String scene) {
        return advert.AdvertInterstitialIsReady(scene);
    }
    public void AdvertRewardShow(String scene, String badgeId) {
        Log.i("android sdk", "reward ad show ...");
        advert.AdvertRewardShow(scene, badgeId);
    }
    public boolean AdvertRewardIsReady(String scene, String badgeId) {
        return advert.AdvertRewardIsReady(scene, badgeId);
    }
    public void AdvertRewardBadgeCheck(String scene, String... badge) {
        advert.AdvertRewardBadgeCheck(scene, badge);
    }

    @Override
    public void OnAdvertRewardNoFill() {
        // Script calls are posted with runOnGLThread so evalString runs on the game's GL thread.
        game.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("AdsManager.onAdIsLoading()");
            }
        });
    }

    @Override
    public void OnRewardResult(ATAdInfo adInfo) {
        // A null adInfo sends nothing to the game.
        if(adInfo != null) {
            game.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("AdsManager.onRewardAdComplete()");
                }
            });
        }
    }

    @Override
    public void OnPaySuccess(String purchaseJson) {
        // Parse failures are printed and neither notify the game nor consume.
        try{
            JSONObject root = new JSONObject(purchaseJson);
            final String productId = root.optString("productId");
            game.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // productId is quoted as a JS string literal
                    String cmd = "ShopManager.onBuySuc(" + JSONObject.quote(productId) + ")";
                    Cocos2dxJavascriptJavaBridge.evalString(cmd);
                }
            });
            // Consume is requested right after the game notification is posted, using the token
            // from the same JSON; the script runs later on the GL thread, so the two may happen in
            // either order.
            charge.Consume(root.optString("purchaseToken"));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
