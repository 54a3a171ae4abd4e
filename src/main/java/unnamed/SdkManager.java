/*
 * Singleton that starts a device-id SDK with the app key, asks it for a query id and reports the
 * result. init stops early and reports failure when the key is empty; otherwise it restores a
 * cached id, initialises the SDK and requests the id. The callback validates the id and retries
 * once if it is invalid. A valid, changed id is then used to fetch user info, or it is held as
 * pending until resumePending runs. The context set in init is used by every later step, so init
 * must run first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkManager {

   /**
    * volatile lets the double-checked locking in getInstance publish a fully built instance to
    * other threads.
    */
   private static volatile SdkManager instance;
   private Context context;
   private String pendingId;
   private int retryCount = 0;

   public static SdkManager getInstance() {
      if (instance == null) {
         synchronized (SdkManager.class) {
            if (instance == null) {
               instance = new SdkManager();
            }
         }
      }
      return instance;
   }

   public void init(Application application, AdConfig config) {

      String appKey = config.getAppKey();
      // An empty key reports false with a null id and returns before context is set, so no later
      // step has a context.
      if (TextUtils.isEmpty(appKey)) {
         StatusListener listener = config.getStatusListener();
         if (listener != null) {
            listener.onResult(false, null);
         }
         DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
         return;
      }

      context = application;

      PrefsStore store = new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String cachedId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // A previously stored id is applied before the SDK is initialised and queried.
      if (!TextUtils.isEmpty(cachedId)) {
         AppBootstrap.setProperty(cachedId);
      }

      Main.init(application, appKey);
      Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

      requestQueryId();
   }

   private void requestQueryId() {

      Main.getQueryID(context, AppBootstrap.getAppKey(), null, 1, queryId -> {
         onQueryId(queryId);
      });
   }

   private void onQueryId(String id) {

      // an id made only of '0' characters is treated as invalid
      boolean idValid = false;
      if (!TextUtils.isEmpty(id)) {
         for (char c : id.trim().toCharArray()) {
            if (c != '0') {
               idValid = true;
               break;
            }
         }
      }

      DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + id);

      if (!idValid) {
         String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
         DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);

         if (AppBootstrap.isFeatureOn() && DeviceInfo.isNetworkConnected(context)) {
            ToastUtils2.showToastAsync(context, errorMessage, true);
         }

         // retryCount is never reset, so only the first invalid result for this instance triggers
         // a retry: at count 1 it queries again, at count 2 it falls through to report failure.
         retryCount++;
         if (retryCount <= 1) {

            requestQueryId();
            return;
         }
      } else {

         DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
               StringDecoder.decode(new byte[]{}, new byte[]{}));
         handleDeviceId(id);
      }

      // Reached after a valid id or after the retry is spent; the reported id is read from the
      // holder, not taken from the argument.
      StatusListener listener = AppBootstrap.getConfig().getStatusListener();
      if (listener != null) {
         listener.onResult(idValid, AppBootstrap.getDeviceIdHolder().getDeviceId());
      }
      AdLogReporter.logDeviceId(idValid);
   }

   private void handleDeviceId(String newId) {

      // An id equal to the one already held is only logged, so a repeated result skips the
      // user-info request.
      if (!newId.equals(AppBootstrap.getDeviceIdHolder().getDeviceId())) {

         AppBootstrap.setProperty(newId);

         // With no user info yet, the id is kept in pendingId until resumePending sends it.
         if (ServiceLocator.get(UserApi.class).getUserInfo() == null) {
            pendingId = newId;
            DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else {
            fetchUserInfo(newId);
         }
      } else {
         DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
               StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void resumePending() {
      if (!TextUtils.isEmpty(pendingId)) {
         fetchUserInfo(pendingId);
         // Cleared after the request is sent, so a second call does not send it again.
         pendingId = null;
      }
   }

   private void fetchUserInfo(String devId) {
      UserApi userApi = ServiceLocator.get(UserApi.class);
      userApi.requestJsonWithParams(devId,
            response -> {
         handleUserInfo(devId, response);
      },
            error -> {
               DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                     StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
      });
   }

   private void handleUserInfo(String devId, JSONObject response) {

      PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The id is written to the store only on a successful response; the error path in
      // fetchUserInfo just logs.
      store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), devId);

      DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
}
