/*
 * Exposes native functions to a page's JavaScript through the DSBridge web view. onCreate keeps
 * the activity, creates the ad loader and registers this object, and onDestroy releases the
 * loader, so onCreate must come first. Each exposed method casts the page's argument to a
 * JSONObject and forwards it to JsBridgeApi or the ad loader. Methods that take a
 * CompletionHandler answer the page asynchronously, and the rest return their value directly.
 * Dialog work is moved onto the main thread because bridge calls arrive on the web view's
 * background thread.
 */
package com.syvetor.hongbao.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityAdLoader;
import unnamed.JsBridgeApi;
import unnamed.ThreadUtils2;
import unnamed.WebViewLifecycle;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The app's interface for its web pages: the JS API it registers on the page's web view, JsBridgeApi's
 * calls and the page's ads by id (ActivityAdLoader).
 */
public class HBWebInterface implements WebViewLifecycle {
    private Activity activity;
    private ActivityAdLoader adLoader;
    /**
     * The one loading dialog the page controls. showLoading stores whatever JsBridgeApi returns,
     * so a later dismissDialog closes that same instance.
     */
    private LoadingV2Dialog loadingDialog;

    @Override
    public void onCreate(Activity activity, DWebView webView) {
        this.activity = activity;
        adLoader = new ActivityAdLoader(activity);
        // A null namespace registers the methods at the bridge's top level, so the page calls them
        // by their bare names.
        webView.addJavascriptObject(this, null);
    }

    @Override
    public void onDestroy() {
        adLoader.release();
    }

    @JavascriptInterface
    public void showLoading(Object msg) {
        // Both the read and the write of loadingDialog happen on the main thread, which keeps show
        // and dismiss in call order.
        ThreadUtils2.runOnMainThread(() -> loadingDialog = JsBridgeApi.showLoading(activity, loadingDialog, (JSONObject) msg));
    }

    @JavascriptInterface
    public void dismissDialog(Object msg) {
        ThreadUtils2.runOnMainThread(() -> JsBridgeApi.dismissDialog(loadingDialog));
    }

    @JavascriptInterface
    public void filterExistingFiles(Object msg, CompletionHandler<String> handler) {
        JsBridgeApi.filterExistingFiles((JSONObject) msg, handler);
    }

    @JavascriptInterface
    public void downloadFile(Object msg, CompletionHandler<String> handler) {
        JsBridgeApi.downloadFile((JSONObject) msg, handler);
    }

    @JavascriptInterface
    public void startInstall(Object msg) {
        JsBridgeApi.startInstall((JSONObject) msg);
    }

    @JavascriptInterface
    public void checkAppInstalled(Object msg, CompletionHandler<String> handler) {
        JsBridgeApi.checkAppInstalled(activity, (JSONObject) msg, handler);
    }

    @JavascriptInterface
    public void vibrate(Object msg) {
        JsBridgeApi.vibrate((JSONObject) msg);
    }

    @JavascriptInterface
    public boolean isHelperEnabled(Object msg) {
        return JsBridgeApi.isHelperEnabled((JSONObject) msg);
    }

    @JavascriptInterface
    public String getHelperResult(Object msg) {
        return JsBridgeApi.getHelperResult((JSONObject) msg);
    }

    @JavascriptInterface
    public void showToast(Object msg) {
        JsBridgeApi.showToast((JSONObject) msg);
    }

    @JavascriptInterface
    public boolean hasPackage(Object msg) {
        return JsBridgeApi.hasPackage((JSONObject) msg);
    }

    @JavascriptInterface
    public String getNetworkType(Object msg) {
        return JsBridgeApi.getNetworkType();
    }

    @JavascriptInterface
    public String getUserInfoJson(Object msg) {
        return JsBridgeApi.getUserInfoJson();
    }

    @JavascriptInterface
    public double getActivityDensity(Object msg) {
        return JsBridgeApi.getActivityDensity(activity);
    }

    @JavascriptInterface
    public void downloadWithNotification(Object msg) {
        JsBridgeApi.downloadWithNotification((JSONObject) msg);
    }

    @JavascriptInterface
    public void navigateRoute(Object msg) {
        JsBridgeApi.navigateRoute((JSONObject) msg, null);
    }

    @JavascriptInterface
    public void awaitComponentReady(Object msg, CompletionHandler<String> handler) {
        JsBridgeApi.awaitComponentReady(activity, handler);
    }

    @JavascriptInterface
    public String encodeJsonPayload(Object msg) {
        return JsBridgeApi.encodeJsonPayload((JSONObject) msg);
    }

    @JavascriptInterface
    public void loadAd(Object msg, CompletionHandler<String> handler) throws JSONException {
        // setProgressData sends a result without ending the call, so the loader can report several
        // load stages to one page callback.
        adLoader.loadAd((JSONObject) msg, handler::setProgressData);
    }

    @JavascriptInterface
    public boolean showAd(Object msg) {
        return adLoader.showAd((JSONObject) msg);
    }

    @JavascriptInterface
    public void showAdAsync(Object msg, CompletionHandler<String> handler) {
        // complete delivers a single final result and ends the page's callback.
        adLoader.showAdAsync((JSONObject) msg, handler::complete);
    }

    @JavascriptInterface
    public void dispatchAction(Object msg) throws JSONException {
        adLoader.dispatchAction((JSONObject) msg);
    }

    @JavascriptInterface
    public boolean hideAd(Object msg) {
        return adLoader.hideAd((JSONObject) msg);
    }
}
