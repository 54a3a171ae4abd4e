/*
 * Builds a fixed map of device and app details and uploads events as JSON through a
 * JsonRequestSender, all through one shared instance held by SingletonHolder. The public track and
 * report methods reach dispatchEvent, directly or through sendEvent. dispatchEvent queues the
 * event while SdkState reports deferred mode, or else builds a payload and posts it. If the
 * instance was made while deferred, deviceId and commonParams stay unset until
 * updateDeferredState(false) fills them and sends the queued events. A JsonStore keeps extra
 * parameters that are merged into one kind of payload, and every access to it locks on the store.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {
   /**
    * Tag passed to DebugLog3 when reading the package version fails in buildCommonParams.
    */
   private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Persistent extra parameters; every read and write here happens inside synchronized (cache),
    * so the read-modify-write steps of the public cache methods do not interleave.
    */
   private final JsonStore cache;
   /**
    * Unmodifiable map from buildCommonParams; it is replaced as a whole by updateDeferredState,
    * never edited.
    */
   private Map<String, Object> commonParams;
   private String deviceId = null;
   /**
    * Created on first use in isSameDate and reused after that.
    */
   private SimpleDateFormat dateFormat;
   /**
    * Created on first queueEvent; both queueing and flushing lock on the list itself.
    */
   private List<PendingEvent> pendingEvents;
   /**
    * Source of the stored date string that isSameDate compares with the event time.
    */
   private final TimedStore sessionStore;
   private JsonRequestSender sender;

   /**
    * Only SingletonHolder calls this, once; device-dependent fields are filled here only when
    * SdkState is not deferred.
    */
   private EventReporter5() {
      if (!SdkState.getInstance().isDeferred()) {
         this.deviceId = DeviceInfo2.getDeviceId(AppBootstrap.getApplication());
         this.commonParams = this.buildCommonParams();
      }
      this.cache = new JsonStore();
      this.sessionStore = new TimedStore();
   }

   /**
    * The JVM initializes SingletonHolder on first access, so the instance is built lazily and only
    * once, even under concurrent first calls.
    */
   public static EventReporter5 getInstance() {
      long start = System.currentTimeMillis();
      EventReporter5 instance = EventReporter5.SingletonHolder.getInstance();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715829046467L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return instance;
   }

   /**
    * Routes by type: one type gets the full payload (common, cached and caller data) and goes to
    * postEventData, two other types send only the caller data, and any other type sends nothing.
    */
   private void dispatchEvent(String type, String page, JSONObject data, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorCallback errorListener) {
      long start = System.currentTimeMillis();
      // While deferred, events are kept until updateDeferredState(false) flushes them
      if (SdkState.getInstance().isDeferred()) {
         this.queueEvent(type, page, data);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715829046467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }

      try {
         if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            // Start from the common parameters, then copy the cached parameters and the caller's
            // data onto the payload in that order.
            JSONObject payload = new JSONObject(this.commonParams);
            synchronized (this.cache) {
               DeviceReportHelper.copyJson(this.cache.readJson(), payload);
            }
            DeviceReportHelper.copyJson(data, payload);
            String status = DeviceInfo2.getNetworkType(AppBootstrap.getApplication());
            // Stores whether the network type equals a fixed value, and then the raw network type
            // itself.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            long now = System.currentTimeMillis();
            // Flag from isSameDate for the current time; it is true when no date has been stored.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.isSameDate(now));
            // The payload is patched from commonParams only when both checks pass.
            if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  && this.commonParams.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.commonParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Null callbacks: in this branch the caller gets no result even if it passed
            // listeners.
            sender().postEventData(page, payload, null, null);
         } else {
            // These two types carry only the caller's data, with no common or cached parameters.
            JSONObject payload = new JSONObject();
            DeviceReportHelper.copyJson(data, payload);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
               sender().postJsonWithFlag(payload, callback, errorListener);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
               sender().postJson(payload, callback, errorListener);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715829046467L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /** The client that uploads the events, made on the first upload. */
   private JsonRequestSender sender() {
      if (this.sender == null) {
         this.sender = new JsonRequestSender(AppBootstrap.getApplication());
      }
      return this.sender;
   }

   /**
    * Stores the call's arguments unchanged; payload building waits until the flush, so it uses the
    * commonParams current at that time.
    */
   private void queueEvent(String type, String page, JSONObject data) {
      long start = System.currentTimeMillis();
      if (this.pendingEvents == null) {
         this.pendingEvents = new ArrayList<>();
      }
      try {
         synchronized (this.pendingEvents) {
            this.pendingEvents.add(new PendingEvent(type, page, data));
         }
      } finally {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715829046467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Returns true when nothing is stored; otherwise it formats timeMillis with the date pattern in
    * the default locale and compares the result with the stored string.
    */
   private boolean isSameDate(long timeMillis) {
      long start = System.currentTimeMillis();
      String storedDate = this.sessionStore.read();
      if (TextUtils.isEmpty(storedDate)) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715829046467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return true;
      }
      if (this.dateFormat == null) {
         this.dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
      }
      boolean same = storedDate.equals(this.dateFormat.format(Long.valueOf(timeMillis)));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715829046467L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return same;
   }

   /**
    * Same as dispatchEvent without callbacks, used by every path except postReportWithCallback.
    */
   private void sendEvent(String type, String page, JSONObject data) {
      long start = System.currentTimeMillis();
      this.dispatchEvent(type, page, data, null, null);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715829046467L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Each field is added on its own, so a failure in one step leaves only that key out or replaces
    * it with a fallback value.
    */
   private Map<String, Object> buildCommonParams() {
      long start = System.currentTimeMillis();
      Map<String, Object> params = new HashMap<>();
      params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

      // If the host service lookup or a getter throws, the channel and version keys are all left
      // out; the version code is stored under two keys.
      try {
         SdkHost host = ServiceLocator.getService(SdkHost.class);
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), host.getChannel());
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), host.getSDKVersionCode());
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), host.getSDKVersionCode());
      } catch (Exception e) {
      }

      String releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      String release = Build.VERSION.RELEASE;
      // Falls back to a fixed value so the key is always present.
      if (release == null) {
         release = StringDecoder.decode(new byte[]{}, new byte[]{});
      }

      params.put(releaseKey, release);
      params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReportHelper.getManufacturer());
      String model = Build.MODEL;
      // An empty or null model gets a fixed value; otherwise the surrounding whitespace is
      // trimmed.
      if (TextUtils.isEmpty(model)) {
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
      }

      // On failure the error is logged and the version key is left out.
      try {
         PackageInfo packageInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
      } catch (Exception e) {
         String tag = logTag;
         DebugLog3.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         DebugLog3.logException(tag, e);
      }

      // These metrics are the starting values, and they are kept if the display lookup fails.
      DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
      int widthPixels = displayMetrics.widthPixels;
      int heightPixels = displayMetrics.heightPixels;

      try {
         Display defaultDisplay = ((WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
         int rotation = defaultDisplay.getRotation();
         // On API 17 and above getRealSize gives the full physical size of the display, replacing
         // the metrics values.
         if (Build.VERSION.SDK_INT >= 17) {
            Point realSize = new Point();
            defaultDisplay.getRealSize(realSize);
            widthPixels = realSize.x;
            heightPixels = realSize.y;
         }
         // DeviceReportHelper receives the rotation, width and height, and its results are stored
         // under the two keys.
         params.put(StringDecoder.decode(new byte[]{9, 68, 90, 66, 83, 82, 87, 103, 65, 92, 73, 67, 81}, new byte[]{}), DeviceReportHelper.chooseOtherValue(rotation, widthPixels, heightPixels));
         params.put(StringDecoder.decode(new byte[]{9, 68, 90, 66, 83, 82, 87, 103, 94, 80, 68, 80, 81, 68}, new byte[]{}), DeviceReportHelper.chooseValue(rotation, widthPixels, heightPixels));
      } catch (Exception e) {
         // Fallback when the display lookup throws: the raw metrics go under the fallback keys.
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), widthPixels);
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), heightPixels);
      }

      // The device id key is added only when an id was obtained.
      if (!TextUtils.isEmpty(this.deviceId)) {
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
      }

      Map<String, Object> result = Collections.unmodifiableMap(params);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715829046467L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Sends with an empty data object, so the payload holds only what dispatchEvent adds.
    */
   public void trackEvent(String name) {
      long start = System.currentTimeMillis();
      this.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), name, new JSONObject());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715829046467L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * The only public path whose callbacks reach dispatchEvent; no page is passed.
    */
   public void postReportWithCallback(JSONObject data, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorCallback errorListener) {
      long start = System.currentTimeMillis();
      this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, callback, errorListener);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715829046467L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void postReport(JSONObject data) {
      long start = System.currentTimeMillis();
      this.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715829046467L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Reads, edits and writes back under the cache lock, so a concurrent putCachedParams cannot
    * lose this removal.
    */
   public void removeCachedParam(String key) {
      long start = System.currentTimeMillis();
      try {
         synchronized (this.cache) {
            JSONObject params = this.cache.readJson();
            params.remove(key);
            this.cache.writeJson(params);
         }
      } finally {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715829046467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * A null argument is ignored; otherwise params is merged into the stored object, which is then
    * written back.
    */
   public void putCachedParams(JSONObject params) {
      long start = System.currentTimeMillis();
      try {
         if (params == null) {
            return;
         }
         synchronized (this.cache) {
            JSONObject stored = this.cache.readJson();
            DeviceReportHelper.mergeJsonIgnoreCase(params, stored);
            this.cache.writeJson(stored);
         }
      } finally {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715829046467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Writes an empty object, so later payloads carry no cached parameters.
    */
   public void clearCachedParams() {
      long start = System.currentTimeMillis();
      try {
         synchronized (this.cache) {
            this.cache.writeJson(new JSONObject());
         }
      } finally {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715829046467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   public void trackEventWithParams(String name, JSONObject data) {
      long start = System.currentTimeMillis();
      this.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), name, data);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715829046467L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Passing true does nothing here; false recomputes the device id and commonParams before
    * flushing, so the queued events are built with fresh values.
    */
   public void updateDeferredState(boolean deferred) {
      long start = System.currentTimeMillis();
      try {
         if (!deferred) {
            this.deviceId = DeviceInfo2.getDeviceId(AppBootstrap.getApplication());
            this.commonParams = this.buildCommonParams();
            List<PendingEvent> events = this.pendingEvents;
            if (events != null) {
               // Send everything that was queued while deferred
               synchronized (events) {
                  // Sends in queue order while holding the list lock, so queueEvent cannot add to
                  // the list during the flush.
                  for (PendingEvent event : this.pendingEvents) {
                     this.sendEvent(event.type, event.page, event.data);
                  }
                  // Cleared only after every queued event has been dispatched.
                  this.pendingEvents.clear();
               }
            }
         }
      } finally {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715829046467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Returns the result of readJson taken under the cache lock.
    */
   public JSONObject getCachedParams() {
      long start = System.currentTimeMillis();
      try {
         synchronized (this.cache) {
            return this.cache.readJson();
         }
      } finally {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715829046467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   public static interface ConfigKeys {
      String appKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
      String channelKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
      String versionKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Holds the arguments of one call made while deferred, until updateDeferredState replays it.
    */
   public class PendingEvent {
      public JSONObject data;
      public String page;
      public String type;

      public PendingEvent(String type, String page, JSONObject data) {
         this.type = type;
         this.page = page;
         this.data = data;
      }
   }

   /**
    * Holder class whose static initializer creates the single EventReporter5.
    */
   public static class SingletonHolder {
      private static final EventReporter5 instance = new EventReporter5();

      private SingletonHolder() {
      }

      public static EventReporter5 getInstance() {
         long start = System.currentTimeMillis();
         EventReporter5 reporter = instance;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715829046467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return reporter;
      }
   }
}
