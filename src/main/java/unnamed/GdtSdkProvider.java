/*
 * Ad slot for the GDT ad SDK. doLoad resolves an application id from the ad config, or else from
 * the first entry of a keyed id list. It then initialises GDTAdSdk and calls startLoading from
 * BaseAdSlot. reportEvent forwards the privacy consent flag to GlobalSetting, and bindActivity
 * requests missing runtime permissions on Android 6.0 and above. Each method also times itself and
 * prints the elapsed time only above a fixed threshold, which never changes what it returns.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkProvider extends BaseAdSlot {

    /**
     * GDT 应用ID
     */
    private String appId;

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        List<String> permList = new ArrayList<>();
        // Each of the three permissions is added only when not yet granted, so an activity that
        // already holds all of them gets no request.
        if ((activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))) != PackageManager.PERMISSION_GRANTED) {
            permList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if ((activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))) != PackageManager.PERMISSION_GRANTED) {
            permList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if ((activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))) != PackageManager.PERMISSION_GRANTED) {
            permList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (permList.size() > 0) {
            String[] permissions = new String[permList.size()];
            permList.toArray(permissions);
            // Request code 1024 is the code the activity's permission result callback receives.
            activity.requestPermissions(permissions, 1024);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    /**
     * 设置隐私协议
     *
     * @param has true 有权
     */
    @Override
    public void reportEvent(boolean has) {
        long start = System.currentTimeMillis();
        // The consent flag goes to the SDK's global setting and is then logged together with the
        // position key.
        GlobalSetting.setAgreePrivacyStrategy(has);
        DebugLog3.logWarn(null, getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + has);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkAvailable(int channel) {
        long start = System.currentTimeMillis();
        // Only channel 6 is available; e.g. 12 gives false here, although isBlocked(12) gives
        // true.
        boolean available = channel == 6;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public void doLoad(Context context, AdConfig adConfig) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        //1.先读取广告配置中的应用id
        appId = adConfig.getSdkAppId();
        //2.如果没有，使用配置key取配置数据
        if (TextUtils.isEmpty(appId)) {
            // Only the first id of the list is used; a null or empty list leaves appId empty.
            List<String> configIds = adConfig.getAppIdList(key);
            if (configIds != null && configIds.size() > 0) {
                appId = configIds.get(0);
            }
        }
        // With no id the method logs an error and returns before SDK init, so startLoading is not
        // reached.
        if (TextUtils.isEmpty(appId)) {
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045951L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Collection of installed-app status is switched off before init; multi-process mode is
        // set after init, and loading starts last.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        startLoading();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long start = System.currentTimeMillis();
        DebugLog3.logInfo(null, getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        // Returns the id as last set by doLoad, after logging it; null before doLoad has run.
        String id = appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public String getPositionKey() {
        long start = System.currentTimeMillis();
        String positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    @Override
    public String getAdInfo() {
        long start = System.currentTimeMillis();
        String adInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isBlocked(int channel) {
        long start = System.currentTimeMillis();
        // Channel 6 is reported both as available by checkAvailable and as blocked here, while 12
        // is only blocked.
        boolean blocked = channel == 6 || channel == 12;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    @Override
    public void bindActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Base binding runs first; permission requests follow only on API 23 and above, where
        // checkSelfPermission and requestPermissions exist, matching the TargetApi on
        // requestPermissions.
        super.bindActivity(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0才用动态权限
            requestPermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
