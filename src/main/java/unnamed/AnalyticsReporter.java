/*
 * Turns ad events into JSON reports and hands each one to
 * SingletonHolder.getInstance().onEventReceived under a key picked from the event type. The public
 * report methods fix the type. They either pass through submitReport, which adds no extra
 * parameters, or call buildReport directly with the caller's parameter map. buildReport fills the
 * standard fields, merges the data map, nests the parameter map, adds version codes and calls
 * dispatchReport. dispatchReport maps the type to a key, drops the event when the key is empty and
 * lifts a nested object's fields to the top level. fetchAndReport instead posts form values
 * through ReportRequest and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报类
 *
 */
public class AnalyticsReporter {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AnalyticsReporter instance;
    /**
     * Built once from the application context and used only by fetchAndReport.
     */
    private ReportRequest requestQueue;
    private Context appContext;

    /**
     * Keeps the application context rather than the one passed in, because the static instance
     * outlives any caller's component.
     */
    private AnalyticsReporter(Context context) {
        appContext = context.getApplicationContext();
        requestQueue = new ReportRequest(context.getApplicationContext());
    }

    // 获取单例实例
    public static AnalyticsReporter getInstance(Context context) {
        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass. A failure while constructing is rethrown after its time is recorded,
        // leaving instance null so the next call tries again.
        final long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AnalyticsReporter.class) {
                    if (instance == null) {
                        instance = new AnalyticsReporter(context);
                    }
                }
            } catch (Throwable e) {
                final long end = System.currentTimeMillis();
                long cost = end-start;
                // Every method ends by printing its elapsed time only when it exceeds this fixed
                // constant.
                if (cost > 1715829045934L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                                  ,new byte[]{}));
                }
                throw e;
            }
        }
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
        return instance;
    }


    /**
     * Chooses the delivery key from the type, reshapes the given JSON object in place and passes
     * it, with the application context, to SingletonHolder.
     */
    private void dispatchReport(@NonNull JSONObject jsonObject, int type) {
        final long start = System.currentTimeMillis();
        String reportKey = "";
        // 类型2及未知类型不上报
        switch (type){
            case 0:
                reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // Type 2 and any type without a case keep the empty key and return here, before flattening
        // or delivery.
        if (TextUtils.isEmpty(reportKey)) {
            final long end = System.currentTimeMillis();
            long cost = end-start;
            if (cost > 1715829045934L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                              ,new byte[]{}));
            }
            return;
        }
        // When a nested object is present, an entry is removed and each nested field is copied to
        // the top level with put, overwriting any top-level field of the same name. A
        // JSONException stops the copying, but the report is still dispatched with what was
        // copied.
        JSONObject jsonData = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonData != null) {
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<?> keys = jsonData.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    jsonObject.put(key, jsonData.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for every type with a non-empty key, even after a failed flattening.
        SingletonHolder.getInstance().onEventReceived(appContext, reportKey, jsonObject);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * Assembles the report in order: fixed fields first, then data entries, which overwrite fixed
     * fields sharing a name, then the parameter object and the version codes.
     */
    private void buildReport(String adPositionId, String adId, String moduleName,
                             int adIndex, int type, ValueHolder adsItemBean, Map<String, Object> data, Map<String, Object> param) {
        final long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();

        // 安全转换广告位置ID
        int adPositionIdInt = -1;
        // Non-numeric or null ids fall back to -1: "1024" becomes 1024, while "abc" or null throws
        // NumberFormatException and keeps -1.
        try {
            adPositionIdInt = Integer.parseInt(adPositionId);
        } catch (Exception e) {
            // 转换失败，使用默认值-1
        }

        // The index field is a string: adIndex 3 gives "3", while 0 or a negative index gives an
        // empty string. The last field here takes one of two constants, depending on whether adId
        // equals a third.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionIdInt)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), type)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), adIndex > 0 ? String.valueOf(adIndex) : "")
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            TextUtils.equals(adId, StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (data != null) {
                for (Map.Entry<String, Object> stringObjectEntry : data.entrySet()) {
                    jsonObject.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                }
            }

            // When the caller supplies a parameter map, the city entry below is written into that
            // same map, so the caller sees the change.
            if (param == null) {
                param = new HashMap<>();
            }

            String userCity = null;
            // The city stays null when no user info is available, and it is still put into the
            // parameter map.
            UserInfo userInfo = ServiceLocator.get(UserApi.class).getUserInfo();
            if (userInfo != null) {
                userCity = userInfo.getCurrentCity();
            }
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userCity);
            // The parameter map, city included, is nested as a single JSON object rather than
            // spread over the top level.
            JSONObject jsonData = new JSONObject(param);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
            AppInfoProvider2 appProvider = ServiceLocator.get(AppInfoProvider2.class);
            int targetVersionCode = appProvider.getTargetVersionCode(appContext);
            // Version codes are added only when positive, so a provider returning 0 or less leaves
            // the field out.
            if (targetVersionCode > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), targetVersionCode);
            }

            int versionCode = appProvider.getVersionCode(appContext);
            if (versionCode > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
            }

        } catch (JSONException e) {
            // A JSONException here ends building early; the partly filled object is still
            // dispatched below.
            e.printStackTrace();
        }

        dispatchReport(jsonObject, type);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 构建并发送上报（分发到SingletonHolder）
     *
     * @param adPositionId 广告位置ID
     * @param adId 广告ID
     * @param moduleName 模块名称
     * @param adIndex 广告索引
     * @param type 上报类型
     * @param adsItemBean 广告项目信息
     * @param data 要上报的数据
     */
    private void submitReport(String adPositionId, String adId, String moduleName,
                              int adIndex, int type, ValueHolder adsItemBean, Map<String, Object> data) {
        // Same as buildReport with no parameter map, so the nested parameters hold only the city.
        final long start = System.currentTimeMillis();
        buildReport(adPositionId, adId, moduleName, adIndex, type, adsItemBean, data, null);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 上报类型0的事件
     */
    public void reportEvent(ValueHolder baseAdsItemBean, String adId, String moduleName,
                            int adIndex, Map<String, Object> data) {
        final long start = System.currentTimeMillis();
        // Reads the position id from the bean, so a null bean throws NullPointerException before
        // anything is reported; the same holds for the other methods that take a bean.
        submitReport(baseAdsItemBean.getValue(), adId, moduleName, adIndex, 0, baseAdsItemBean, data);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 上报类型5的事件（无baseAdsItemBean的情况）
     */
    public void reportSimple(String adId, String moduleName, int adIndex, Map<String, Object> data) {
        final long start = System.currentTimeMillis();
        // adId goes into the position-id slot and a fixed constant becomes the ad id, so a
        // non-numeric adId reports position -1.
        submitReport(adId, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, adIndex, 5, null, data);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 上报带补充参数的类型0事件
     */
    public void reportWithExtras(ValueHolder baseAdsItemBean, String adId, String moduleName,
                                 int adIndex, Map<String, Object> data, Map<String, Object> param) {
        final long start = System.currentTimeMillis();
        // Bypasses submitReport so the caller's param map reaches buildReport, with type 0.
        buildReport(baseAdsItemBean.getValue(), adId, moduleName, adIndex, 0, baseAdsItemBean, data, param);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 上报带补充参数的类型1事件
     */
    public void reportClick(ValueHolder baseAdsItemBean, String adId, String moduleName,
                            int adIndex, Map<String, Object> data, Map<String, Object> param) {
        final long start = System.currentTimeMillis();
        // Takes the same route as reportWithExtras but with type 1, the type reportShow uses
        // without extra parameters.
        buildReport(baseAdsItemBean.getValue(), adId, moduleName, adIndex, 1, baseAdsItemBean, data, param);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 上报类型4的事件
     */
    public void reportImpression(String adPositionId, String adId, String moduleName,
                                 int adIndex, Map<String, Object> data) {
        final long start = System.currentTimeMillis();
        // Type 4 with no bean; the position id is used as given.
        submitReport(adPositionId, adId, moduleName, adIndex, 4, null, data);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 上报类型1的事件
     */
    public void reportShow(ValueHolder baseAdsItemBean, String adId, String moduleName,
                           int adIndex, Map<String, Object> data) {
        final long start = System.currentTimeMillis();
        submitReport(baseAdsItemBean.getValue(), adId, moduleName, adIndex, 1, baseAdsItemBean, data);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 上报类型2的事件
     */
    public void reportClose(String adPositionId, String adId, String moduleName,
                            int adIndex, Map<String, Object> data) {
        final long start = System.currentTimeMillis();
        // Type 2 has no delivery key, so dispatchReport discards this report after buildReport has
        // assembled it.
        submitReport(adPositionId, adId, moduleName, adIndex, 2, null, data);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 上报带补充参数的类型6事件
     */
    public void reportFailure(ValueHolder baseAdsItemBean, String adId, String moduleName,
                              int adIndex, Map<String, Object> data, Map<String, Object> param) {
        final long start = System.currentTimeMillis();
        // Type 6 with the caller's parameter map, built the same way as reportWithExtras.
        buildReport(
                baseAdsItemBean.getValue(),
                adId,
                moduleName,
                adIndex,
                6,
                baseAdsItemBean,
                data,
                param
        );
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * Sends the five values through ReportRequest.postForm instead of SingletonHolder; neither
     * callback returns anything to the caller.
     */
    public void fetchAndReport(int reportId,String adGroupId,String adId,String token,String raw){
        final long start = System.currentTimeMillis();
        requestQueue.postForm(
                reportId,
                adGroupId,
                adId,
                token,
                raw,
                (JSONObject jsonObject) -> {
                    final long callbackStart = System.currentTimeMillis();
                    // Success only logs a fixed message; the response object is not read.
                    DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}
                                                                 ,new byte[]{}));
                    final long callbackEnd = System.currentTimeMillis();
                    long cost2 = callbackEnd-callbackStart;
                    if (cost2 > 1715829045934L){
                        System.out.println(cost2+StringDecoder.decode(new byte[]{}
                                                                     ,new byte[]{}));
                    }
                },
                volleyError -> {
                    final long callbackStart = System.currentTimeMillis();
                    // Failure logs the error message appended to a fixed prefix and is neither
                    // retried nor rethrown.
                    DebugLog3.logError(null,StringDecoder.decode(new byte[]{}
                                                                ,new byte[]{})+volleyError.getMessage());
                    final long callbackEnd = System.currentTimeMillis();
                    long cost2 = callbackEnd-callbackStart;
                    if (cost2 > 1715829045934L){
                        System.out.println(cost2+StringDecoder.decode(new byte[]{}
                                                                     ,new byte[]{}));
                    }
                }
        );
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * 上报类型3的事件
     */
    public void reportDownload(String adPositionId, String adId, String moduleName,
                               int adIndex, Map<String, Object> data) {
        final long start = System.currentTimeMillis();
        // Type 3 with no bean, sent through submitReport like reportImpression.
        submitReport(adPositionId, adId, moduleName, adIndex, 3, null, data);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829045934L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

}
