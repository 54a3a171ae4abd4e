/*
 * Collects app and ad analytics events and turns most of them into a JSON object sent under a
 * decoded category name through sendEvent. sendEvent keeps the event in an in-memory pending list
 * when SdkHost reports the network as available, and hands it to EventStore otherwise. Several ad
 * methods do no JSON work here and pass their arguments to AnalyticsReporter, while reportStartup
 * skips sendEvent and records straight to SdkHost. State shared across calls is the lazily created
 * pendingEvents list, which flushPending replays and clears, and the static pendingExtra string,
 * set by setPendingExtra and used once by reportWithExtra. Callers get the single shared instance
 * through getInstance, and the methods also time themselves, printing a duration only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared reporter per process lives in the static instance; the constructor sets the instance
 * fields once, except pendingEvents, which queuePending creates on first use.
 */
public class EventReporter {

    /** 单例实例 */
    private static EventReporter instance;

    /** 事件存储器 */
    private EventStore store;

    /** 应用上下文 */
    private Context context;

    /** 待发送的事件列表 */
    private List<PendingEvent> pendingEvents;

    /** 临时额外参数 */
    private static volatile String pendingExtra;

    // 私有构造函数
    private EventReporter(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an Activity or other shorter-lived context passed to getInstance.
        this.context = context.getApplicationContext();
        // EventStore is built once here from the same application context; it receives events in
        // sendEvent's offline branch and also stores the URLs built by reportTrackingUrl.
        this.store = new EventStore(this.context);
    }

    /**
     * 判断给定时间戳是否为同一天
     * @param timestamp 时间戳
     * @return 是否同一天
     */
    private boolean isSameDay(long timestamp) {
        // Start of the timing pattern repeated in the methods below: at each exit the milliseconds
        // since this stamp are compared with a fixed threshold, and only a larger value is printed
        // with a decoded suffix; the check never changes a method's result.
        final long startTimeOfMethod = System.currentTimeMillis();

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp);

        Calendar cal2 = Calendar.getInstance();

        // Compares only the day-of-year fields of the given instant and of now, both taken in the
        // default time zone; a splash stamp from earlier today gives equal fields and true, one
        // from yesterday gives false.
        boolean result = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);

        final long durationInMsecOfMethod_qb = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_qb > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_qb + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }

        return result;
    }

    /**
     * 将事件加入待发送队列
     * @param eventName 事件名称
     * @param data 事件数据
     */
    private void queuePending(String eventName, JSONObject data) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // The list is created lazily, so pendingEvents stays null until sendEvent has queued at
        // least one event; flushPending checks for that null before iterating.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        // Stores references to the given name and JSON object, not copies, so later changes to
        // that object show up when flushPending replays it; duplicate events are kept as separate
        // entries.
        pendingEvents.add(new PendingEvent(eventName, data));

        final long durationInMsecOfMethod_J = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_J > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_J + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    // 获取单例实例
    public static EventReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // The first, unlocked check skips the lock once the instance exists; the second check
            // inside the lock stops two first-time callers from each building one. Only the first
            // caller's context is used, and contexts passed later are ignored.
            if (instance == null) {
                synchronized (EventReporter.class) {
                    if (instance == null) {
                        instance = new EventReporter(context);
                    }
                }
            }
            return instance;
        } finally {
            // The finally block also runs on the return path, so the timing check covers the whole
            // call, including construction on the first call.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829045921L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置临时额外参数
     * @param extra 额外参数
     */
    public static void setPendingExtra(String extra) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Overwrites any earlier value without merging; reportWithExtra attaches the stored value
        // to its next event and then clears it, so if the value is set twice before that call,
        // only the second one is sent.
        pendingExtra = extra;

        final long durationInMsecOfMethod_g53 = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_g53 > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_g53 + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 向JSON数据中添加额外字段
     * @param originalJsonData 原始JSON数据
     * @param key 键
     * @param value 值
     * @return 添加字段后的JSON数据
     */
    public static String addExtraField(String originalJsonData, String key, String value) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            // A parse failure, or any other exception before serialization, goes to the catch
            // below and returns the input string unchanged, so callers get their original text
            // back on failure.
            JSONObject jsonObject = new JSONObject(originalJsonData);
            // Reuses the nested object under the decoded field name when one exists, so repeated
            // calls on the same JSON text overwrite the same two fields instead of adding more
            // nested objects.
            JSONObject extra = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extra == null) {
                extra = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }

            // key and value become the values of two fixed decoded fields, not a key-value pair of
            // their own; calling twice with different pairs on the same text therefore leaves only
            // the second pair.
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return originalJsonData;
        } finally {
            final long durationInMsecOfMethod_Ho = System.currentTimeMillis() - startTimeOfMethod;
            if (durationInMsecOfMethod_Ho > 1715829045922L) {
                System.out.println(durationInMsecOfMethod_Ho + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
        }
    }

    private UROIAdEnum.ADN toAdNetwork(String channel) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Maps a channel string to an ad network by exact, case-sensitive comparison with three
        // decoded names, checked in order; a null or unmatched channel falls through to other,
        // because equals on a non-null string returns false for null.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            final long durationInMsecOfMethod_iKa = System.currentTimeMillis() - startTimeOfMethod;
            if (durationInMsecOfMethod_iKa > 1715829045922L) {
                System.out.println(durationInMsecOfMethod_iKa + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            final long durationInMsecOfMethod_z67 = System.currentTimeMillis() - startTimeOfMethod;
            if (durationInMsecOfMethod_z67 > 1715829045922L) {
                System.out.println(durationInMsecOfMethod_z67 + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            final long durationInMsecOfMethod_1Yz = System.currentTimeMillis() - startTimeOfMethod;
            if (durationInMsecOfMethod_1Yz > 1715829045922L) {
                System.out.println(durationInMsecOfMethod_1Yz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            return UROIAdEnum.ADN.baidu;
        }

        final long durationInMsecOfMethod_WNR = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_WNR > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_WNR + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }

        return UROIAdEnum.ADN.other;
    }

    /**
     * 报告广告事件
     * @param eventName 事件名称
     * @param adId 广告ID
     * @param adSource 广告来源
     * @param adType 广告类型
     * @param extra 额外信息
     */
    public void reportAdEvent(String eventName, String adId, String adSource, int adType, @Nullable Map<String, Object> extra) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Does no local work: all five arguments, including a null extra, go unchanged to
        // AnalyticsReporter.reportDownload, obtained from its own getInstance with this reporter's
        // application context.
        AnalyticsReporter.getInstance(context).reportDownload(eventName, adId, adSource, adType, extra);

        final long durationInMsecOfMethod_cN = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_cN > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_cN + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告广告展示事件
     * @param adType 广告类型
     * @param state 状态
     * @param adId 广告ID
     * @param adSource 广告来源
     * @param sessionDuration 会话时长
     * @param extra 额外信息
     */
    public void reportAdShow(int adType, ValueHolder state, String adId, String adSource, long sessionDuration, Map<String, Object> extra) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            // state must not be null: the NullPointerException from getRawValue is not a
            // JSONException, so it escapes this method's catch and reaches the caller.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state.getRawValue());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);

            // The current city comes from the user service; with no user info, city is null, and
            // org.json's put with a null value removes the mapping, so the event simply lacks that
            // field.
            UserInfo userInfo = ServiceLocator.get(UserApi.class).getUserInfo();
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

            // Zero and negative durations are left out rather than sent, so a caller with no
            // measured session can pass 0.
            if (sessionDuration > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionDuration);
            }

            if (extra != null) {
                // Extra entries are copied after the fixed fields, so an extra key equal to one of
                // them replaces that value, and an entry with a null value removes the key.
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            // Every ad show goes out under one decoded category through sendEvent, which chooses
            // between the pending list and EventStore.
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            // A JSONException, for example from a NaN or infinite Double value in extra, drops the
            // whole event: sendEvent is never reached and only the stack trace is printed.
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_s7a = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_s7a > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_s7a + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告广告错误事件
     * @param adType 广告类型
     * @param adId 广告ID
     * @param adSource 广告来源
     * @param errorMessage 错误信息
     */
    public void reportAdError(int adType, String adId, String adSource, String errorMessage) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            // A null or empty message is left out, so the event never carries an empty error
            // field.
            if (!TextUtils.isEmpty(errorMessage)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_W0l = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_W0l > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_W0l + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告时长事件
     * @param eventName 事件名称
     * @param duration 时长
     */
    public void reportDuration(String eventName, long duration) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            // eventName becomes a field value while the category is a fixed decoded name, so all
            // duration events share one category and are told apart by that field.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_KAE = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_KAE > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_KAE + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 发送带标签的事件
     * @param tag 标签
     * @param json 事件数据
     */
    public void sendWithTag(String tag, JSONObject json) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            // A null json is replaced by a fresh object; a non-null one is changed in place, so
            // the caller's object gains the tag field and is the same object that may later sit in
            // the pending list.
            if (json == null) json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_524 = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_524 > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_524 + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 发送事件：满足条件时先加入待发送队列，否则交给事件存储器
     * @param category 事件类别
     * @param json 事件数据
     */
    public void sendEvent(String category, JSONObject json) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // When SdkHost reports the network as available, the event only joins the in-memory
        // pending list, and in the shown code it leaves that list only through flushPending;
        // otherwise it goes straight to EventStore.storeEvent. Neither branch checks json for
        // null.
        if (ServiceLocator.get(SdkHost.class).isNetworkAvailable()) {
            queuePending(category, json);
        } else {
            store.storeEvent(category, json);
        }

        final long durationInMsecOfMethod_3N6 = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_3N6 > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_3N6 + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告广告点击事件
     * @param state 状态
     * @param adId 广告ID
     * @param adSource 广告来源
     * @param adType 广告类型
     * @param extra 额外信息
     */
    public void reportAdClick(ValueHolder state, String adId, String adSource, int adType, @Nullable Map<String, Object> extra) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Passes all arguments unchanged to AnalyticsReporter.reportEvent; no JSON is built and
        // sendEvent is not involved.
        AnalyticsReporter.getInstance(context).reportEvent(state, adId, adSource, adType, extra);

        final long durationInMsecOfMethod_mO2 = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_mO2 > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_mO2 + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告广告奖励事件
     * @param state 状态
     * @param adId 广告ID
     * @param adSource 广告来源
     * @param adType 广告类型
     * @param extra 额外信息
     */
    public void reportAdReward(ValueHolder state, String adId, String adSource, int adType, @Nullable Map<String, Object> extra) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Passes all arguments unchanged to AnalyticsReporter.reportShow, with the same nullable
        // extra.
        AnalyticsReporter.getInstance(context).reportShow(state, adId, adSource, adType, extra);

        final long durationInMsecOfMethod_tUU = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_tUU > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_tUU + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告启动事件
     */
    public void reportStartup() {
        final long startTimeOfMethod = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            // Two fixed decoded key-value pairs make up the whole startup payload; a JSONException
            // here is only logged, and the object, possibly partly filled, is still recorded
            // below.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Goes straight to SdkHost.recordEvent instead of sendEvent, so startup events skip the
        // network check and never enter the pending list or EventStore through this class.
        ServiceLocator.get(SdkHost.class).recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        final long durationInMsecOfMethod_bwt = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_bwt > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_bwt + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告带标签的事件
     * @param eventName 事件名称
     * @param tag 标签
     */
    public void reportTaggedEvent(String eventName, String tag) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // A null or empty tag is left out; eventName is always put.
            if (!TextUtils.isEmpty(tag)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // The same JSONObject goes to sendEvent and then to the listener, so if sendEvent
            // queued it, any change the listener makes is also seen when flushPending replays it.
            SingletonHolder.getInstance().onEventReceived(context, StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_wGX = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_wGX > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_wGX + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告空闲事件
     */
    public void reportIdle() {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Sends no payload at all: null passes through sendEvent, so a pending entry with null
        // data can be queued and is replayed as null by flushPending.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

        final long durationInMsecOfMethod_dDx = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_dDx > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_dDx + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    // 报告简单事件
    public void reportSimpleEvent(String eventName) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            // The payload holds one field, eventName, under a fixed decoded category; a null
            // eventName makes put remove the field, and an empty object is still sent.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_DrE = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_DrE > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_DrE + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 设置新会话
     */
    public void reportSession() {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Each call replaces EventManager's session with a new one from SessionFactory; this
        // method sends no event itself.
        EventManager.getInstance(context).setSession(new SessionFactory().newSession());

        final long durationInMsecOfMethod_hLS = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_hLS > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_hLS + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告Map事件
     * @param eventName 事件名称
     * @param eventData 事件数据
     */
    public void reportMapEvent(String eventName, Map<?, ?> eventData) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            // Unlike the other senders, eventName is used directly as the category, and the map's
            // entries become top-level fields; a null map sends a null payload, and any conversion
            // failure is caught by the broad handler and drops the event.
            JSONObject jsonData = eventData == null ? null : new JSONObject(eventData);
            sendEvent(eventName, jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_5UP = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_5UP > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_5UP + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告键值对事件
     * @param key 键
     * @param value 值
     */
    public void reportPairEvent(String key, String value) {
        final long startTimeOfMethod = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // sendEvent sits outside the try, so even if a put fails, the event is still sent with
        // whatever fields were set before the failure.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        final long durationInMsecOfMethod_M4H = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_M4H > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_M4H + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告跟踪事件
     * @param trackId 跟踪ID
     * @param sourceId 源ID
     * @param positionId 位置ID
     * @param callbackUrl 回调URL
     * @param extra 额外信息
     */
    public void reportTrack(int trackId, String sourceId, String positionId, String callbackUrl, String extra) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Passes the track arguments unchanged to AnalyticsReporter.fetchAndReport; nothing is
        // queued or stored here.
        AnalyticsReporter.getInstance(context).fetchAndReport(trackId, sourceId, positionId, callbackUrl, extra);

        final long durationInMsecOfMethod_0NU = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_0NU > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_0NU + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告带额外参数的事件
     * @param eventName 事件名称
     */
    public void reportWithExtra(String eventName) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // A non-empty pendingExtra is attached once and then cleared, so only the first
            // reportWithExtra after setPendingExtra carries it; a null or empty value is neither
            // attached nor cleared.
            if (!TextUtils.isEmpty(pendingExtra)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                pendingExtra = null;
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // As in reportTaggedEvent, the listener receives the same object that sendEvent may
            // have queued.
            SingletonHolder.getInstance().onEventReceived(context, StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_6yc = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_6yc > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_6yc + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 刷新待发送的事件
     * @param isFlush 为false时重新发送待发送事件并刷新
     */
    public void flushPending(boolean isFlush) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Only false does anything: each pending event is passed back through sendEvent in
        // insertion order, the list is cleared, and then EventManager is asked to flush. true
        // leaves both the list and EventManager untouched.
        if (!isFlush) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    sendEvent(event.eventName, event.data);
                }
                pendingEvents.clear();
            }

            // The EventManager flush sits outside the null check, so it runs even when nothing was
            // ever queued.
            EventManager.getInstance(context).flush();
        }

        final long durationInMsecOfMethod_CcD = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_CcD > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_CcD + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 空操作，仅记录耗时
     */
    public void noOp() {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Nothing happens between the two timestamps; the timing check is the method's only
        // effect.
        final long durationInMsecOfMethod_KLE = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_KLE > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_KLE + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告跟踪URL
     * @param url 原始URL
     * @param splashTime 闪屏时间
     */
    public void reportTrackingUrl(String url, long splashTime) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Rejects a missing URL or a non-positive splash stamp with a warning and stores nothing;
        // splashTime 0, for example, returns here before isSameDay is called.
        if (TextUtils.isEmpty(url) || splashTime <= 0) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            final long durationInMsecOfMethod_wiH = System.currentTimeMillis() - startTimeOfMethod;
            if (durationInMsecOfMethod_wiH > 1715829045922L) {
                System.out.println(durationInMsecOfMethod_wiH + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            return;
        }

        // A stamp whose day of year differs from today's, such as one taken yesterday, is dropped
        // with a warning.
        if (!isSameDay(splashTime)) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            final long durationInMsecOfMethod_kLV = System.currentTimeMillis() - startTimeOfMethod;
            if (durationInMsecOfMethod_kLV > 1715829045922L) {
                System.out.println(durationInMsecOfMethod_kLV + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            return;
        }

        // buildUpon keeps the URL's existing query, and appendQueryParameter adds to it, encoding
        // the values and not replacing same-named parameters.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The appended timestamp is the time of this call, not splashTime.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        String newUrl = builder.build().toString();

        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + newUrl);
        // Only the rebuilt URL is logged and stored; the original string is not kept.
        store.storeTrackingUrl(newUrl);

        final long durationInMsecOfMethod_hkp = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_hkp > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_hkp + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告广告曝光事件
     * @param state 状态
     * @param adId 广告ID
     * @param adSource 广告来源
     * @param adType 广告类型
     * @param customParams 自定义参数
     * @param extra 额外信息
     */
    public void reportAdImpression(ValueHolder state, String adId, String adSource, int adType, @Nullable Map<String, Object> customParams, Map<String, Object> extra) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Passes all six arguments unchanged to AnalyticsReporter.reportClick, including the
        // nullable customParams.
        AnalyticsReporter.getInstance(context).reportClick(state, adId, adSource, adType, customParams, extra);

        final long durationInMsecOfMethod_fMu = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_fMu > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_fMu + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 发送带数据的事件
     * @param eventName 事件名称
     * @param data 事件数据
     */
    public void sendWithData(String eventName, JSONObject data) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            if (data == null) data = new JSONObject();
            // As in sendWithTag, a non-null data object is changed in place, so the caller's
            // object carries the eventName field afterwards.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_Mug = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_Mug > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_Mug + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告事件，包含名称、描述和标签
     * @param eventName 事件名称
     * @param description 描述
     * @param tag 标签
     */
    public void reportEventWithExtras(String eventName, String description, String tag) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // description is required, and a null or empty one returns without sending anything; tag
        // and eventName are optional and added only when non-empty.
        if (TextUtils.isEmpty(description)) {

            final long durationInMsecOfMethod_0a5 = System.currentTimeMillis() - startTimeOfMethod;
            if (durationInMsecOfMethod_0a5 > 1715829045922L) {
                System.out.println(durationInMsecOfMethod_0a5 + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
            if (!TextUtils.isEmpty(tag)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            }
            if (!TextUtils.isEmpty(eventName)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_8fY = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_8fY > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_8fY + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告事件名称
     * @param eventName 事件名称
     */
    public void reportEventName(String eventName) {
        final long startTimeOfMethod = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            // Same single-field payload as reportSimpleEvent, sent under its own decoded category.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long durationInMsecOfMethod_WTS = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_WTS > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_WTS + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 报告广告详细信息
     * @param state 状态
     * @param adId 广告ID
     * @param adSource 广告来源
     * @param adType 广告类型
     * @param customParams 自定义参数
     * @param extra 额外信息
     */
    public void reportAdDetail(ValueHolder state, String adId, String adSource, int adType, @Nullable Map<String, Object> customParams, Map<String, Object> extra) {
        final long startTimeOfMethod = System.currentTimeMillis();

        // Passes all six arguments unchanged to AnalyticsReporter.reportWithExtras.
        AnalyticsReporter.getInstance(context).reportWithExtras(state, adId, adSource, adType, customParams, extra);

        final long durationInMsecOfMethod_vFu = System.currentTimeMillis() - startTimeOfMethod;
        if (durationInMsecOfMethod_vFu > 1715829045922L) {
            System.out.println(durationInMsecOfMethod_vFu + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    // 待发送的事件
    public class PendingEvent {
        /**
         * PendingEvent is an inner, non-static class, so each entry also holds a reference to its
         * EventReporter; queuePending creates entries, and flushPending reads these two public
         * fields before clearing the list.
         */
        public String eventName;
        public JSONObject data;
        public PendingEvent(String eventName, JSONObject data) {
            this.eventName = eventName;
            this.data = data;
        }
    }
}
