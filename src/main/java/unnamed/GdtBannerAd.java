/*
 * Loads, shows and reports a GDT (优量汇) unified banner ad for a bidding flow built on
 * BiddingRewardAd. releaseResources first builds the UnifiedBannerView with an anonymous listener
 * and calls loadAD. The SDK callbacks then price the ad, store its extras and notify the shared
 * listener field, or record a one-time failure through adFailed. showAd places the loaded view
 * into the holder's container, the win and loss report methods forward bidding results to the
 * view, and destroy releases it. Most methods read the clock at entry and print only when the
 * elapsed time passes their limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 优量汇(GDT)横幅广告对接
 **/
public class GdtBannerAd extends BiddingRewardAd {
    // 横幅广告实例（用于控制广告加载与展示）
    private UnifiedBannerView bannerView;
    // 广告加载失败标志（用于避免重复上报失败状态）
    private boolean adFailed;

    /**
     * 构造方法，初始化广告核心参数（父类依赖）
     * @param context 上下文（用于视图操作与广告初始化）
     * @param adSlot 广告位信息
     * @param configItem 广告配置项
     * @param adListener 外部广告事件监听器（回调广告结果给业务层）
     * @param viewHolder 视图容器（承载广告View）
     * @param placementId 可选广告位ID（非空时传给UnifiedBannerView）
     */
    public GdtBannerAd(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 adListener, ViewStateHolder viewHolder, String placementId) {
        // All state is handed to the parent. bannerView stays null until releaseResources runs
        // with a non-null activity, which is why the report, show and destroy paths check it
        // before use.
        super(context, adSlot, configItem, adListener, viewHolder, placementId);
    }

    /**
     * Returns the parent's listener field of the given ad. The static helpers below read or write
     * one field of the passed instance in the same way, and the anonymous SDK listener in
     * releaseResources goes through them. A null ad makes the field read throw
     * NullPointerException.
     */
    public static AdEventListener3 getAdListener(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        AdEventListener3 listener = ad.listener;
        // costTime covers only the work between the two clock reads, and the message is printed
        // only when it exceeds timeLimit milliseconds; the same pattern repeats throughout the
        // class.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same listener field as getAdListener; onADClicked uses one for its null check and
     * the other for the call.
     */
    public static AdEventListener3 getClickListener(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        AdEventListener3 listener = ad.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getExposureListener(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        AdEventListener3 listener = ad.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getClickAdListener(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        AdEventListener3 listener = ad.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getCloseListener(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        AdEventListener3 listener = ad.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores errorMsg through the parent's setError; onNoAD uses it to record the SDK error code
     * and message.
     */
    public static void setErrorMsg(GdtBannerAd ad, String errorMsg) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        ad.setError(errorMsg);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the parent's static resetState for the given ad, used by onNoAD before the
     * error is recorded.
     */
    public static void resetAdState(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        resetState(ad);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener3 getLoadListener(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        AdEventListener3 listener = ad.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getCloseAdListener(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        AdEventListener3 listener = ad.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getExposureAdListener(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        AdEventListener3 listener = ad.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns bannerView of the given ad; onADReceive reads the view through this three times for
     * the price, the price level and the extras.
     */
    public static UnifiedBannerView getBannerView(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        UnifiedBannerView view = ad.bannerView;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Stores the flag and returns the value that was passed in, not the previous one, so the
     * result cannot serve as a test-and-set.
     */
    public static boolean setAdFailed(GdtBannerAd ad, boolean failed) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        ad.adFailed = failed;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    /**
     * Read by onNoAD to report a failure only once. In this class the flag is only ever set to
     * true, so after the first no-fill, later onNoAD calls on the same instance skip the reporting
     * block.
     */
    public static boolean isAdFailed(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        boolean failed = ad.adFailed;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    /**
     * Supplies the parent's logTag for the no-fill log line in onNoAD.
     */
    public static String getAdTag(GdtBannerAd ad) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        String logTag = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    @Override
    public void performLoseReport() {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        // 广告竞胜上报：仅当广告视图实例存在时执行（避免空指针）
        // 上报竞胜价格
        if (this.bannerView != null) {
            // Sends the win notification with the parent's reportPrice. If the banner was never
            // created, for example because the activity was missing, nothing is sent and no error
            // is raised.
            this.bannerView.sendWinNotification(this.reportPrice);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the position key, codeId, the exception text and lossReason, then passes lossReason and
     * exception to sendLossNotification with the middle argument fixed at 1. The whole step is
     * skipped when bannerView is null.
     */
    @Override
    public void performReport(String exception, int lossReason) {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        // 广告竞败上报：仅当广告视图实例存在时执行
        if (this.bannerView != null) {
            // 打印调试日志：含广告位、广告单元ID、竞败原因(异常信息)、竞败原因(code)
            DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + exception + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason);
            // 调用第三方SDK接口上报竞败信息：lossReason=竞败原因(code), 1=固定值, exception=竞败原因(异常信息)
            this.bannerView.sendLossNotification(lossReason, 1, exception);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通过逐层反射读取字段，取出SDK内部的extra信息
    public JSONObject extractExtraInfo() throws Throwable {
        // Follows a chain of ten fields starting at bannerView. At each step the class passed in
        // is the one that declares the field: getClass() for fields on the runtime class, or
        // getSuperclass() once or twice for inherited ones. A change in the SDK's class layout
        // therefore breaks the chain.
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        // bannerView must be non-null here. A null here or at any intermediate level makes the
        // next getClass() throw NullPointerException, which propagates through the declared
        // Throwable.
        Object level1 = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Goes two classes up: the field read from level1 is declared on its grandparent class.
        Object level2 = ReflectionUtils.getFieldValue(level1, level1.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level3 = ReflectionUtils.getFieldValue(level2, level2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level4 = ReflectionUtils.getFieldValue(level3, level3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level5 = ReflectionUtils.getFieldValue(level4, level4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level6 = ReflectionUtils.getFieldValue(level5, level5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level7 = ReflectionUtils.getFieldValue(level6, level6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level8 = ReflectionUtils.getFieldValue(level7, level7.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level9 = ReflectionUtils.getFieldValue(level8, level8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object result = ReflectionUtils.getFieldValue(level9, level9.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last value is cast directly. Anything other than a JSONObject throws
        // ClassCastException, while a null value passes through and is returned as null.
        JSONObject extraInfo = (JSONObject) result;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        // Exposes the reflected extra JSONObject as the ad object. Any exception from the field
        // walk reaches the caller unchanged.
        Object extraInfo = extractExtraInfo();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void showAd(Activity activity) {
        // The view is attached only when it exists, a container is available and it has no parent
        // yet, so calling showAd again on an attached view does nothing. destroy is passed as the
        // callback to AdViewUtils.
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        // 前置校验：1.广告视图存在；2.视图容器及其容器View不为空；3.广告视图暂无父布局（避免重复添加）
        if (this.bannerView != null && this.viewStateHolder != null && this.viewStateHolder.getContainer() != null && this.bannerView.getParent() == null) {
            // 将广告视图添加到容器中
            this.viewStateHolder.getContainer().addView(this.bannerView);
            // 关联容器与广告视图，并传入销毁回调
            AdViewUtils.addViewSafely(this.viewStateHolder.getContainer(), this.bannerView, this::destroy);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // The parent's cleanup runs first, and bannerView.destroy follows only when the banner was
        // created. The field itself is not cleared afterwards.
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        // 先调用父类destroy，执行父类的资源释放逻辑
        super.destroy();
        // 打印广告销毁日志，便于追踪广告生命周期
        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 销毁广告视图，释放第三方SDK资源
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        // This method builds the banner and starts loading it. It must run before showAd or either
        // report method can do anything.
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045954L;
        // 步骤1：判断当前关联的Activity是否为空，为空则重置状态、记录错误、提示并返回
        if (this.getActivity() == null) {
            // 错误信息
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 打印错误日志
            DebugLog3.logInfo(this.logTag, errorMessage);
            // 重置广告状态
            resetState(this);
            // 记录错误信息到父类
            this.setError(errorMessage);
            // 若Toast已开启，提示广告位名称+错误信息
            if (AppBootstrap.getAppConfig().isDebug()) {
                // The toast appears only when the app config reports debug. It shows a fixed
                // prefix, positionId and the same error message that was logged and stored.
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > timeLimit) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns early, so no listener or view is created and bannerView keeps its previous
            // value, which is null on a first call.
            return;
        }
        // 步骤2：初始化广告监听器（设置广告交互回调）
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            // 广告被点击
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                long timeLimit = 1715829045953L;
                // getClickAdListener and getClickListener return the same listener field, so this
                // check guards the call on the next line.
                if (GdtBannerAd.getClickAdListener(GdtBannerAd.this) != null) {
                    GdtBannerAd.getClickListener(GdtBannerAd.this).onAdClicked();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > timeLimit) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告被关闭
            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                long timeLimit = 1715829045953L;
                // Same pairing as for clicks: the null check and the onAdClosed call read one
                // field.
                if (GdtBannerAd.getCloseAdListener(GdtBannerAd.this) != null) {
                    GdtBannerAd.getCloseListener(GdtBannerAd.this).onAdClosed();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > timeLimit) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告曝光（展示成功）
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                long timeLimit = 1715829045953L;
                if (GdtBannerAd.getExposureAdListener(GdtBannerAd.this) != null) {
                    // Exposure is forwarded to the shared listener as onAdRequested.
                    GdtBannerAd.getExposureListener(GdtBannerAd.this).onAdRequested();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > timeLimit) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告跳转离开应用（如跳转应用商店、浏览器）
            @Override
            public void onADLeftApplication() {
                // Leaving the application is not forwarded anywhere; only the timing check runs.
                long startTime = System.currentTimeMillis();
                long timeLimit = 1715829045953L;
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > timeLimit) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告加载成功
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                long timeLimit = 1715829045953L;
                // The price comes from the loaded view's eCPM and eCPM level. It is applied before
                // the extras are stored and before notifyLoaded is called.
                GdtBannerAd.this.applyPrice(GdtBannerAd.getBannerView(GdtBannerAd.this).getECPM(), GdtBannerAd.getBannerView(GdtBannerAd.this).getECPMLevel());
                // 存储广告extra信息
                GdtBannerAd.this.applyMapExtras(GdtBannerAd.getBannerView(GdtBannerAd.this).getExtraInfo());
                // 回调业务层广告加载成功
                if (GdtBannerAd.getAdListener(GdtBannerAd.this) != null) {
                    // Called only when a listener is set. A load with no listener still records
                    // the price and extras but sends no notification.
                    notifyLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > timeLimit) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告无填充（加载失败）
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                long timeLimit = 1715829045953L;
                // 打印无广告日志（含错误码）
                DebugLog3.logInfo(GdtBannerAd.getAdTag(GdtBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // 未上报过失败状态（避免重复上报）
                if (!GdtBannerAd.isAdFailed(GdtBannerAd.this)) {
                    // On the first failure the order is: a tracking request with arguments "", 0
                    // and 3, a state reset, then the error made of the code, a fixed separator and
                    // the SDK message. The flag is set last so repeated no-fill callbacks skip
                    // this block.
                    GdtBannerAd.this.sendTrackingRequest("", 0, 3);
                    GdtBannerAd.resetAdState(GdtBannerAd.this);
                    GdtBannerAd.setErrorMsg(GdtBannerAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    GdtBannerAd.setAdFailed(GdtBannerAd.this, true);
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > timeLimit) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // 步骤3：获取Activity并初始化UnifiedBannerView
        Activity activity = this.getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either one selects the three-argument
        // constructor. Otherwise placementId goes in as the last argument, with null in the fourth
        // slot.
        if (TextUtils.isEmpty(this.placementId)) {
            // 无placementId：普通创建
            this.bannerView = new UnifiedBannerView(activity, this.codeId, unifiedBannerADListener);
        } else {
            // 有placementId：创建时传入placementId
            this.bannerView = new UnifiedBannerView(activity, this.codeId, unifiedBannerADListener, null, this.placementId);
        }
        // 步骤4：设置刷新间隔为0并发起加载
        this.bannerView.setRefresh(0);
        // Refresh is set to 0 before loadAD. The results arrive later through the listener
        // callbacks above, not as a return value from this call.
        this.bannerView.loadAD();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long timeLimit = 1715829045953L;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > timeLimit) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports that the ad can load; no precondition is checked here.
        return true;
    }
}
