/*
 * Builds the JSON that describes this device and SDK setup, and picks server addresses from the
 * host settings. buildDeviceInfoJson reads the SdkHost and UserApi from ServiceLocator and fills a
 * flat object. putDeviceInfo adds that object to a caller's object and then wraps the result one
 * more level deep. The getStateToken methods pass the host's getScreenHeight value to
 * ServerHosts.resolve. Every method reads the clock on entry and exit and prints the elapsed time
 * only when it exceeds a fixed long constant. Errors are printed or dropped, never thrown, so
 * callers always get a value back.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder
{
    /**
     * Shares the int value 0 with the deprecated STATE_UNKNOWN, so a comparison against either
     * name matches the same value.
     */
    public static final int STATE_IDLE = 0;
    /** @deprecated */
    @Deprecated
    public static final int STATE_UNKNOWN = 0;
    
    /**
     * Changes the caller's object in place by adding the device info under a decoded key, then
     * returns a new wrapper around it. If the put throws a JSONException, the error is only
     * printed, and the object is still wrapped and returned without the device entry.
     */
    public static JSONObject putDeviceInfo(final JSONObject jsonObject, final Context context) {
        final long stringDecoderA = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), buildDeviceInfoJson(context));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Wrapping comes after the put, so the device entry sits inside the wrapper's nested
        // object and not on the outer level.
        final JSONObject result = wrapInObject(jsonObject);
        final long stringDecoderB = System.currentTimeMillis();
        // Start and end times come from System.currentTimeMillis. The message is printed only when
        // the difference is larger than the constant, so in normal runs nothing is printed. The
        // same check closes every method below.
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    /**
     * Puts the array under one decoded key in a fresh object. Any exception is dropped silently,
     * so the caller may get an empty object back instead of an error.
     */
    public static JSONObject wrapArray(final JSONArray jsonArray) {
        final long stringDecoderA = System.currentTimeMillis();
        final JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonArray);
        }
        catch (Exception ex) {}
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    /**
     * Picks one of four decoded strings by the host's getScreenHeight value: 0, 2, 3, or any other
     * value, which includes 1 and negatives. It then calls resolve with the raw value, the tag "a"
     * and the chosen string. For example, a value of 2 takes the second branch and calls
     * resolve(2, "a", second string).
     */
    public static String getStateTokenA() {
        final long stringDecoderA = System.currentTimeMillis();
        final SdkHost sdkHost = fetchSdkConfig();
        String stringDecoder;
        if (sdkHost.getScreenHeight() == 0) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 2) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 3) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The raw getScreenHeight value is passed, not the branch that was taken, so resolve sees
        // 1 and 7 as different even though both took the last branch here.
        return ServerHosts.resolve(sdkHost.getScreenHeight(), "a", stringDecoder);
    }
    
    /**
     * Returns null for a null input. Otherwise org.json's optJSONObject returns null when the key
     * is missing or its value is not a JSON object, so callers must check for null either way.
     */
    @Nullable
    public static JSONObject optNestedObject(final JSONObject jsonObject) {
        final long stringDecoderA = System.currentTimeMillis();
        final JSONObject result = (jsonObject == null) ? null : jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    // Returns the input itself if it cannot be wrapped.
    public static JSONObject wrapInObject(final JSONObject jsonObject) {
        final long stringDecoderA = System.currentTimeMillis();
        JSONObject result = jsonObject;
        final JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonObject);
            // Assigned only after the put succeeds, so a throwing put leaves result pointing at
            // the caller's object.
            result = wrapper;
        }
        catch (Exception ex) {}
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    /**
     * Same branch selection as getStateTokenA; only the tag "b" passed to resolve is different. A
     * change to the branch values must be made in all seven token methods to keep them in step.
     */
    public static String getStateTokenB() {
        final long stringDecoderA = System.currentTimeMillis();
        final SdkHost sdkHost = fetchSdkConfig();
        String stringDecoder;
        if (sdkHost.getScreenHeight() == 0) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 2) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 3) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ServerHosts.resolve(sdkHost.getScreenHeight(), "b", stringDecoder);
    }
    
    /**
     * Same selection as the other token methods, with the tag "c".
     */
    public static String getStateTokenC() {
        final long stringDecoderA = System.currentTimeMillis();
        final SdkHost sdkHost = fetchSdkConfig();
        String stringDecoder;
        if (sdkHost.getScreenHeight() == 0) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 2) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 3) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ServerHosts.resolve(sdkHost.getScreenHeight(), "c", stringDecoder);
    }
    
    /**
     * Same selection as the other token methods, with the tag "d".
     */
    public static String getStateTokenD() {
        final long stringDecoderA = System.currentTimeMillis();
        final SdkHost sdkHost = fetchSdkConfig();
        String stringDecoder;
        if (sdkHost.getScreenHeight() == 0) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 2) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 3) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ServerHosts.resolve(sdkHost.getScreenHeight(), "d", stringDecoder);
    }
    
    /**
     * Looks up the host on every call, so the token methods see the current registration and keep
     * no cached copy. The result is not checked, so if the lookup returned null, the callers would
     * throw a NullPointerException at their first getScreenHeight call.
     */
    private static SdkHost fetchSdkConfig() {
        final long stringDecoderA = System.currentTimeMillis();
        final SdkHost sdkHost = ServiceLocator.get(SdkHost.class);
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sdkHost;
    }
    
    /**
     * Returns the host's brand when it is set. TextUtils.isEmpty treats both null and "" as unset,
     * and in that case the value comes from DeviceInfo.getUserAgent. This is the same fallback
     * that buildDeviceInfoJson uses in its offline branch.
     */
    public static String getDeviceIdOrFallback(final Context context) {
        final long stringDecoderA = System.currentTimeMillis();
        final String brand = ServiceLocator.get(SdkHost.class).getBrand();
        String userAgent;
        if (TextUtils.isEmpty(brand)) {
            userAgent = DeviceInfo.getUserAgent(context);
        }
        else {
            userAgent = brand;
        }
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return userAgent;
    }
    
    /**
     * Same selection as the other token methods, with the tag "e".
     */
    public static String getStateTokenE() {
        final long stringDecoderA = System.currentTimeMillis();
        final SdkHost sdkHost = fetchSdkConfig();
        String stringDecoder;
        if (sdkHost.getScreenHeight() == 0) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 2) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 3) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ServerHosts.resolve(sdkHost.getScreenHeight(), "e", stringDecoder);
    }
    
    /**
     * Same selection as the other token methods, with the tag "f".
     */
    public static String getStateTokenF() {
        final long stringDecoderA = System.currentTimeMillis();
        final SdkHost sdkHost = fetchSdkConfig();
        String stringDecoder;
        if (sdkHost.getScreenHeight() == 0) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 2) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 3) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ServerHosts.resolve(sdkHost.getScreenHeight(), "f", stringDecoder);
    }
    
    /**
     * Same selection as the other token methods, with the tag "g".
     */
    public static String getStateTokenG() {
        final long stringDecoderA = System.currentTimeMillis();
        final SdkHost sdkHost = fetchSdkConfig();
        String stringDecoder;
        if (sdkHost.getScreenHeight() == 0) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 2) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (sdkHost.getScreenHeight() == 3) {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else {
            stringDecoder = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ServerHosts.resolve(sdkHost.getScreenHeight(), "g", stringDecoder);
    }
    
    /**
     * Joins the three parts with StringBuilder, which writes a null argument as the text "null".
     * It then appends one of two decoded strings, chosen by whether a decoded marker already
     * occurs in the joined text. Last come a decoded separator and the current time in
     * milliseconds.
     */
    public static String joinWithTimestamp(final String s, final String s2, final String s3) {
        final long stringDecoderA = System.currentTimeMillis();
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        // indexOf searches the whole joined text, so a marker inside any of the three parts
        // counts, not only one in the first.
        if (sb.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {})) == -1) {
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        else {
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The appended timestamp comes from a fresh clock read, not from the start time, so two
        // calls with the same arguments almost always give different strings.
        final String string = sb.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(System.currentTimeMillis()).toString();
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }
    
    // Collects device and SDK parameters; failures are logged and the partly filled object is returned.
    public static JSONObject buildDeviceInfoJson(final Context context) {
        final long stringDecoderA = System.currentTimeMillis();
        // With a null context the code skips all collection and returns this empty object rather
        // than null.
        final JSONObject jsonObject = new JSONObject();
        // The host is used without a null check, while userApi is checked before use further down.
        final SdkHost sdkHost = ServiceLocator.get(SdkHost.class);
        final UserApi userApi = ServiceLocator.get(UserApi.class);
        if (context != null) {
            try {
                String s;
                // When the network is available, a fixed decoded string is used. Otherwise the
                // host's brand is used, falling back to the user agent when the brand is empty.
                if (sdkHost.isNetworkAvailable()) {
                    s = StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                else {
                    s = sdkHost.getBrand();
                    if (TextUtils.isEmpty(s)) {
                        s = DeviceInfo.getUserAgent(context);
                    }
                }
                try {
                    // Both fields are written as "" when the value is empty. This block has its
                    // own catch, so a failure in StringCodec or Convert prints the error and
                    // collection goes on with the IMEI.
                    final String encoded = !TextUtils.isEmpty(s) ? StringCodec.encodeText(s) : "";
                    jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encoded);
                    final String converted = !TextUtils.isEmpty(s) ? Convert.convertString(s) : "";
                    jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), converted);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    // Kept in its own try so that a failing IMEI read or encode only leaves this
                    // field out. An empty IMEI is still written as "".
                    final String imei = DeviceInfo.getImei(context);
                    final String encodedImei = !TextUtils.isEmpty(imei) ? StringCodec.encodeText(imei) : "";
                    jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encodedImei);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                // From here on, every put shares the outer try. The first exception skips all
                // later fields, so a field added below the first one that fails may never be sent.
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), SdkConstants.PRODUCT_ID);
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkHost.getChannel());
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfoHelper.getChannelName(DebugFlags2.getContext()));
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkHost.getSdkVersionName());
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkHost.getSDKVersionCode());
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppUtils4.getVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkHost.getAppVersionCode());
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ConfigKeys.sdkName);
                // The OAID key is added only when a value exists, so it is missing rather than
                // empty. This differs from the IMEI key, which is always written when no exception
                // occurs.
                try {
                    final String oaid = sdkHost.getOaid();
                    if (!TextUtils.isEmpty(oaid)) {
                        jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringCodec.encodeText(oaid));
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                final String userId = sdkHost.getUserId();
                // The user ID is URL-encoded with a charset name that is decoded at runtime. An
                // UnsupportedEncodingException jumps to the outer catch and skips every field
                // after this one.
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), TextUtils.isEmpty(userId) ? "" : URLEncoder.encode(userId, StringDecoder.decode(new byte[] {}, new byte[] {})));
                // The Build fields are platform constants, so they read the same for every call in
                // a process.
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.BRAND);
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.VERSION.RELEASE);
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
                // The region is written only when it is set. getRegion is called twice, once for
                // the check and once for the value.
                if (!TextUtils.isEmpty(sdkHost.getRegion())) {
                    jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkHost.getRegion());
                }
                // The user ID from UserApi is added only when both the API and its UserInfo are
                // present. This key is separate from the host's user ID written above.
                if (userApi != null) {
                    final UserInfo userInfo = userApi.getUserInfo();
                    if (userInfo != null) {
                        jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userInfo.getUserId());
                    }
                }
                // The device type is the last field, so any earlier failure in the outer try
                // leaves it out.
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfoHelper.getDeviceType());
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
            catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The elapsed time covers all of the collection above, including the service lookups and
        // the device reads.
        final long stringDecoderB = System.currentTimeMillis();
        if (stringDecoderB - stringDecoderA > 1715829046692L) {
            System.out.println(stringDecoderB - stringDecoderA + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return jsonObject;
    }
}
