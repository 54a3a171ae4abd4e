/*
 * Launches a web screen from a JSON payload. The payload is parsed, checked for the expected
 * action and a params object, and then many params fields are copied into an Intent that starts
 * YGSdkWebActivity. Missing string fields become empty strings, and missing boolean fields take
 * the fallback given at each call. NotificationRouter then adds more extras from the same params.
 * The method returns true only once startActivity has been called without throwing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * Only canHandle is overridden, and it both tests the payload and performs the launch in the same
 * call, so a true result means the screen was already started.
 */
public class JsonWebLauncher extends ChainHandler2 {
    @Override
    public boolean canHandle(Context context, String content) {
        // The time is taken before parsing so the finally block measures the whole call, including
        // rejected and failed payloads.
        long startTime = System.currentTimeMillis();
        try {
            // The JSONObject constructor throws on text that is not a JSON object, and the catch
            // below turns that into false.
            JSONObject jsonObject = new JSONObject(content);
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // All three checks must pass: an absent or empty action, a different action, or params
            // that are missing or not an object each reject the payload without side effects.
            if (TextUtils.isEmpty(action) || !action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || params == null) {
                return false;
            }
            // optInt yields 0 when the key is absent or not numeric.
            int intExtra = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intExtra);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Stored under three different extras below
            String sharedValue = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sharedValue);
            // This boolean falls back to true when the key is absent, unlike most of the flags
            // below, which fall back to false.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
           intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            String firstExtra = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String secondExtra = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExtra);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtra);
            // sharedValue is reused here and again in putPushExtras, so three extras carry the
            // same params string.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sharedValue);
            // NEW_TASK is set because context need not be an Activity, and starting an activity
            // from a non-Activity context requires this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The one-argument optBoolean falls back to false.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            NotificationRouter.putExtraFromJson(intent, params);
            NotificationRouter.putPushExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), sharedValue);
            // setClass makes the Intent explicit, so it can only resolve to YGSdkWebActivity.
            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
            return true;
        } catch (Exception pExc) {
            // Any failure, including one thrown by startActivity, is logged and reported as not
            // handled.
            pExc.printStackTrace();
            return false;
        }finally {
            // This runs on every exit path, so the elapsed time covers early returns and
            // exceptions too.
            long date = System.currentTimeMillis() - startTime;
            if(date > 1715829046362L){
                System.out.println(date + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
