/*
 * Static helpers that a JavaScript bridge calls. Each reads its options from a JSONObject and
 * replies either by return value or through a dsbridge CompletionHandler. Download helpers hand an
 * AdRequest2 and a configured RequestBuilder3 to TaskExecutor.getInstance().startActionTask.
 * Callbacks stream progress with setProgressData and finish with complete. Other helpers wrap a
 * loading dialog, vibration, toasts, network-type detection, ARouter navigation and payload
 * encoding. The class keeps no state of its own, so callers hold onto returned objects such as the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsBridgeApi {

    /**
     * Reuses the given dialog when there is one, so repeated calls do not stack dialogs. Otherwise
     * it builds a dialog on the activity behind the context, or on the top of ActivityStack when
     * the context has no activity. If neither exists it returns null and nothing is shown. The
     * JSON options set only the image URL (default empty) and cancelability (default false). A
     * null jsonObject still shows the dialog with its current settings. Callers should keep the
     * returned dialog and pass it back here or to dismissDialog.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog dialog, JSONObject jsonObject) {
        if (dialog == null) {
            Activity topActivity2 = ActivityUtils.getActivityByContext(context);
            if (topActivity2 == null) {
                topActivity2 = ActivityStack.getInstance().getTopActivity();
            }

            if (topActivity2 != null) {
                dialog = new LoadingV2Dialog(topActivity2);
            }
        }

        if (dialog != null) {
            if (jsonObject != null) {
                String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean cancelable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                dialog.setImageUrl(url);
                dialog.setCancelable(cancelable);
            }

            dialog.show();
        }

        return dialog;
    }

    public static void dismissDialog(LoadingV2Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The handler is never called when the array is missing, or when any entry throws. For
     * example, an element that is not an object makes getJSONObject throw, the stack trace is
     * printed and nothing is returned to JavaScript.
     */
    public static void filterExistingFiles(JSONObject jsonObject, final CompletionHandler completionHandler) {
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonArray != null) {
            final int length = jsonArray.length();
            // Runs on TaskExecutor2's worker because it lists directories and validates files,
            // which should stay off the caller's thread.
            TaskExecutor2.getInstance().execute(() -> {
                try {
                    JSONArray jsonArray1 = new JSONArray();

                    for(int i = 0; i < length; ++i) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String url1 = jsonObject1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // The name falls back to the URL, so an entry with only a URL is looked up
                        // under the decorated URL.
                        String name = jsonObject1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url1);
                        String saveDir = jsonObject1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        File[] files = AdFileCache.getCacheDir2(saveDir).listFiles();
                        if (files != null) {

                            for(File file : files) {
                                // Only the first regular file whose name equals the decorated name
                                // is examined. The loop breaks on it whether or not it passes
                                // validation, so at most one match per entry is checked.
                                if (file.getName().equals(AdFileCache.decorateName(name)) && !file.isDirectory()) {
                                    // The original JSON entry, not the file, is copied into the
                                    // result, so JavaScript gets back the subset of its own
                                    // objects whose cached APK is valid.
                                    if (AppUtils3.isApkValid(AppUtils2.getApplication(), file.getAbsolutePath())) {
                                        jsonArray1.put(jsonObject1);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray1);
                    completionHandler.complete(jsonObject2.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }
    }

    /**
     * With an empty URL nothing is started and the handler is never called. The listener below
     * reports four states. onStart and onProgress go through setProgressData, which keeps the
     * JavaScript call open. onError and onDownloaded end it with complete.
     */
    public static void downloadFile(JSONObject jsonObject, final CompletionHandler completionHandler) {
        String url1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String name = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url1);
        String saveDir = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(url1)) {
            AdRequest2 request = new AdRequest2();
            request.setSilent(false);
            request.setUrl(url1);
            request.setName(name);
            RequestBuilder3 builder = RequestBuilder3.createDefault();
            // Files are tracked in the chosen save directory, the same AdFileCache location
            // filterExistingFiles later searches.
            builder.setTracker(new AdFileCache(saveDir));
            builder.setPolicy(new FileExistsCheckTask());
            builder.setExecutor(new ApkDownloadSource(new DownloadListener3() {
                @Override
                public void onStart() {
                    JSONObject jsonObject1 = new JSONObject();

                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    completionHandler.setProgressData(jsonObject1.toString());
                }

                @Override
                public void onProgress(long currentBytes, long totalBytes) {
                    JSONObject jsonObject1 = new JSONObject();
                    // Example: 512 of 1024 bytes gives 0.5, formatted from 50.0. When totalBytes
                    // is 0 and currentBytes is positive, the division yields Infinity, which takes
                    // the fixed-string branch. When both are 0 it yields NaN, which fails the >
                    // 1.0 test and is passed to the formatter.
                    double percent = (double)currentBytes / (double)totalBytes;
                    String format;
                    if (percent > 1.0) {
                        format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent * 100.0) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentBytes);
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalBytes);
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), format);
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    completionHandler.setProgressData(jsonObject1.toString());
                }

                @Override
                public void onError(Throwable throwable) {
                    JSONObject jsonObject1 = new JSONObject();

                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    completionHandler.complete(jsonObject1.toString());
                }

                @Override
                public void onDownloaded(File file) {
                    JSONObject jsonObject1 = new JSONObject();

                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    completionHandler.complete(jsonObject1.toString());
                }
            }));
            TaskExecutor.getInstance().startActionTask(request, builder);
        }
    }

    public static void startInstall(JSONObject jsonObject) {
        MmkvJsonStore.removeValue(jsonObject);
    }

    /**
     * The reported flag is simply IntentLauncher.openUrl's return value for the given URL. The
     * handler is always completed, with an empty object if the put fails.
     */
    public static void checkAppInstalled(Context context, JSONObject jsonObject, CompletionHandler completionHandler) {
        String url2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject1 = new JSONObject();

        try {
            if (IntentLauncher.openUrl(context, url2)) {
                jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        completionHandler.complete(jsonObject1.toString());
    }

    public static void vibrate(JSONObject jsonObject) {
        // Defaults to 500 ms when no duration is given. Devices without a vibrator are skipped
        // silently.
        int duration = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator)AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }

    }

    public static boolean isHelperEnabled(JSONObject jsonObject) {
        return MmkvJsonStore.putValue(jsonObject);
    }

    public static String getHelperResult(JSONObject jsonObject) {
        return MmkvJsonStore.getValue(jsonObject);
    }

    /**
     * The toast is posted to the main thread because bridge calls can arrive on another thread. A
     * null object or empty text shows nothing.
     */
    public static void showToast(JSONObject jsonObject) {
        if (jsonObject != null) {
            String toastStr = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(toastStr)) {
                ThreadUtils2.runOnMainThread(() -> ToastUtils2.makeToast(AppUtils2.getApplication(), toastStr, 0).show());
            }

        }
    }

    /**
     * A null object or an empty package string gives false without querying AppUtils2.
     */
    public static boolean hasPackage(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        } else {
            String pkg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return TextUtils.isEmpty(pkg) ? false : AppUtils2.isSwitchEnabled(AppUtils2.getApplication(), pkg);
        }
    }

    public static boolean isEthernetConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            return false;
        } else {
            // 9 is ConnectivityManager.TYPE_ETHERNET
            NetworkInfo info = connectivityManager.getNetworkInfo(9);
            if (info == null) {
                return false;
            } else {
                NetworkInfo.State state = info.getState();
                if (state == null) {
                    return false;
                } else {
                    // A link that is still connecting counts as Ethernet here, so getNetworkType
                    // can report Ethernet before the link is fully up.
                    return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
                }
            }
        }
    }

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager)Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    /**
     * The checks run in order: not connected, then Ethernet, then the active network's type.
     * Ethernet is tested before the active network, so it wins even when Wi-Fi is also up. Not
     * connected gives an empty string. A null or unavailable active network leaves the initial
     * value from the first line. Mobile subtypes are grouped by generation. Unknown subtypes are
     * matched by subtype name against three names and otherwise get a generic label. Any other
     * transport gets its own label. The result is a one-key JSON string.
     */
    public static String getNetworkType() {
        String netType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            if (isEthernetConnected()) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo networkInfo = getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        int networkType = networkInfo.getSubtype();
                        // grouped by TelephonyManager.NETWORK_TYPE_* generation
                        switch(networkType) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default:
                                String subtypeName = networkInfo.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    break;
                                }

                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    } else {
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            netType = "";
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String getUserInfoJson() {
        return JSON.toJSONString(ComponentManager.Holder.getInstance().getUserProvider().getUserInfo());
    }

    /**
     * Returns the notch height of the activity converted from pixels to dp, not a density value.
     */
    public static double getActivityDensity(Activity activity) {
        return DensityUtils.pxToDp(NotchCompat.getNotchHeight(activity));
    }

    /**
     * Unlike downloadFile, this does not check for an empty URL, and the name defaults to the
     * current time in milliseconds. A silent request gets no DownloadNotifier executor.
     * NotificationInstallCreator is attached as the listener whether or not the request is silent.
     */
    public static void downloadWithNotification(JSONObject jsonObject) {
        boolean silent = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String savedName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        AdRequest2 request = new AdRequest2();
        request.setSilent(silent);
        request.setUrl(url1);
        request.setName(savedName);
        RequestBuilder3 builder = RequestBuilder3.createDefault();
        builder.setTracker(new CacheFileProvider());
        if (!silent) {
            builder.setExecutor(new DownloadNotifier());
        }

        builder.setListener(new NotificationInstallCreator());
        builder.setPolicy(new FileExistsCheckTask());
        TaskExecutor.getInstance().startActionTask(request, builder);
    }

    /**
     * A null object or empty URL returns without navigating. When the internal flag is set,
     * navigation goes through navCallback, otherwise no callback is attached. Parse or routing
     * exceptions are printed, not rethrown.
     */
    public static void navigateRoute(JSONObject jsonObject, NavCallback navCallback) {
        if (jsonObject == null) {
            return;
        }
        String url1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isInternal = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(url1)) {
            return;
        }

        try {
            Uri uri = Uri.parse(url1);
            Postcard postcard = ARouter.getInstance().build(uri);
            if (isInternal) {
                postcard.navigation(null, navCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes with an empty JSON object once the init provider reports ready. The handler is
     * called only from that readiness callback.
     */
    public static void awaitComponentReady(final Context context, final CompletionHandler callback) {
        ComponentManager.Holder.getInstance().getInitProvider().waitForReady(context, () -> {
            callback.complete(new JSONObject().toString());
        });
    }

    public static String encodeJsonPayload(JSONObject jsonObject) {
        try {
            // Adds a timestamp to the caller's own object before encoding, so the object passed in
            // is modified.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] encrypted = Encryptor2.encrypt(jsonObject.toString().getBytes(), 3);
            // NO_WRAP keeps the Base64 output on one line so it can travel as a single string.
            return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the plain JSON text is returned instead. If the timestamp put succeeded,
            // that text already includes the timestamp.
            return jsonObject.toString();
        }
    }
}
