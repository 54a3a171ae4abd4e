/*
 * Ad slot that initializes KsAdSDK from an AdConfig and then hands off to the base slot's loading.
 * doLoad resolves the app id, falling back to the first id listed under a position key, and stops
 * with an error log when none is found. Otherwise it builds an SdkConfig, passing null app and web
 * keys as empty strings, and attaches a custom controller. That controller refuses
 * installed-package, OAID and phone-state access while supplying Android ID, IMEI and OAID values
 * from the app's own helpers. reportEvent forwards its flag to both the base class and the SDK's
 * personalized-recommendation switch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/** 快手广告槽位 */
public class KuaishouAdInitializer extends BaseAdSlot {

    /**
     * Returns false for every app id without consulting the argument.
     */
    @Override
    public boolean checkAvailable(int appid) {
        long start1715829046234L = System.currentTimeMillis();
        long end1715829046234L = System.currentTimeMillis();
        // Elapsed milliseconds are printed only past the fixed threshold, and the same
        // measure-and-print pattern wraps each method in this class.
        if (end1715829046234L - start1715829046234L > 1715829046645L) {
            System.out.println(end1715829046234L - start1715829046234L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void doLoad(Context context, AdConfig config) {
        long start1715829046234L = System.currentTimeMillis();
        // The key for the fallback app id list is decoded here rather than taken from
        // getPositionKey.
        String positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appId = config.getAppId();
        String appKey = config.getAppKey();
        String appWebKey = config.getAppWebKey();
        // A configured app id wins, and only a null or empty one triggers the list fallback.
        if (TextUtils.isEmpty(appId)) {
            List<String> appIdList = config.getAppIdList(positionKey);
            // Only the first listed id is used, so a null or empty list leaves appId empty and the
            // check below stops the load.
            if (appIdList != null && appIdList.size() > 0) {
                appId = appIdList.get(0);
            }
        }

        // With no app id, the error is logged with a null first argument.
        if (TextUtils.isEmpty(appId)) {
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end1715829046233L = System.currentTimeMillis();
            if (end1715829046233L - start1715829046234L > 1715829046645L) {
                System.out.println(end1715829046233L - start1715829046234L + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Returning here skips both KsAdSDK.init and startLoading.
            return;
        }

        // 初始化快手广告SDK并设置广告位AppId
        KsAdSDK.init(context, new SdkConfig.Builder()
                // 媒体ID
                .appId(appId)
                // 媒体名称
                .appName(config.getAppName())
                .showNotification(true)
                // 是否开启debug
                .debug(config.isDebug())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {

                    // Each of the three permission-style checks below returns false, so the SDK is
                    // told not to read installed packages, use OAID or use phone state on its own.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long start1715829046233L = System.currentTimeMillis();
                        long end1715829046233L = System.currentTimeMillis();
                        if (end1715829046233L - start1715829046233L > 1715829046645L) {
                            System.out.println(end1715829046233L - start1715829046233L + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long start1715829046233L = System.currentTimeMillis();
                        long end1715829046233L = System.currentTimeMillis();
                        if (end1715829046233L - start1715829046233L > 1715829046645L) {
                            System.out.println(end1715829046233L - start1715829046233L + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long start1715829046233L = System.currentTimeMillis();
                        long end1715829046233L = System.currentTimeMillis();
                        if (end1715829046233L - start1715829046233L > 1715829046645L) {
                            System.out.println(end1715829046233L - start1715829046233L + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        long start1715829046233L = System.currentTimeMillis();
                        // The Android ID comes from DeviceInfo with the context captured from
                        // doLoad.
                        String res = DeviceInfo.getAndroidId(context);
                        long end1715829046233L = System.currentTimeMillis();
                        if (end1715829046233L - start1715829046233L > 1715829046645L) {
                            System.out.println(end1715829046233L - start1715829046233L + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return res;
                    }

                    @Override
                    public String getImei() {
                        long start1715829046233L = System.currentTimeMillis();
                        // The IMEI is likewise supplied through DeviceInfo using the captured
                        // context.
                        String res = DeviceInfo.getImei(context);
                        long end1715829046233L = System.currentTimeMillis();
                        if (end1715829046233L - start1715829046233L > 1715829046645L) {
                            System.out.println(end1715829046233L - start1715829046233L + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return res;
                    }

                    @Override
                    public String getOaid() {
                        long start1715829046233L = System.currentTimeMillis();
                        // The OAID is read from AppBootstrap's property store and handed over,
                        // even though canUseOaid returns false.
                        String res = AppBootstrap.getPropertyStore().getOaid();
                        long end1715829046233L = System.currentTimeMillis();
                        if (end1715829046233L - start1715829046233L > 1715829046645L) {
                            System.out.println(end1715829046233L - start1715829046233L + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return res;
                    }
                })
                .build()
        );
        // Base-class loading starts only after KsAdSDK.init has been called with the built config.
        startLoading();

        long end1715829046234L = System.currentTimeMillis();
        if (end1715829046234L - start1715829046234L > 1715829046645L) {
            System.out.println(end1715829046234L - start1715829046234L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPositionKey() {
        long start1715829046234L = System.currentTimeMillis();
        // Decoded again on every call, and no value is cached.
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});

        long end1715829046234L = System.currentTimeMillis();
        if (end1715829046234L - start1715829046234L > 1715829046645L) {
            System.out.println(end1715829046234L - start1715829046234L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    @Override
    public void reportEvent(boolean isResult) {
        long start1715829046234L = System.currentTimeMillis();
        // The base class handles the event first, then the same flag becomes the SDK's
        // personalized-recommendation setting, where true enables it and false disables it.
        super.reportEvent(isResult);
        KsAdSDK.setPersonalRecommend(isResult);

        long end1715829046234L = System.currentTimeMillis();
        if (end1715829046234L - start1715829046234L > 1715829046645L) {
            System.out.println(end1715829046234L - start1715829046234L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isBlocked(int code) {
        long start1715829046234L = System.currentTimeMillis();
        // Only codes 1 and 2 count as blocked, so for example 0 or 3 return false.
        boolean res = code == 1 || code == 2;

        long end1715829046234L = System.currentTimeMillis();
        if (end1715829046234L - start1715829046234L > 1715829046645L) {
            System.out.println(end1715829046234L - start1715829046234L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }
}
