/*
 * Assembles device and app attributes into JSON objects for requests, along with wrapper objects,
 * channel lookups and concatenated sign strings. buildDeviceInfo builds a fresh object on every
 * call unless setCacheEnabled(true) was called. In that case it delegates to
 * buildCachedDeviceInfo, which fills a shared static object once and then refreshes its
 * identifier, environment, font-scale, timestamp and MD5 signature entries on each call before
 * returning a copy. Identifier values come from getOaidCompat and getOaid2, both gated by an
 * AppPrefs boolean and, in debug mode, overridable from MediaStorePropertyStore. Channel helpers
 * read ChannelSource and fall back to SdkConstants defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    /**
     * Encoded identifier memoized by buildCachedDeviceInfo: it is set only while empty and a
     * non-empty raw identifier exists, then reused on later calls even if the raw value changes,
     * until clearCachedOaid resets it to "".
     */
    private static String cachedOaid;
    /**
     * Shared object created on the first buildCachedDeviceInfo call with a non-null context;
     * nothing in this class sets it back to null, and only that synchronized method mutates it.
     */
    private static JSONObject cachedDeviceJson;
    /**
     * Selects the cached path in buildDeviceInfo; it defaults to false, so fresh objects are built
     * until setCacheEnabled(true) runs.
     */
    private static boolean cacheEnabled;
    private static StringBuilder logBuilder;

    /**
     * Nests root under a decoded key next to two integer entries; the second is 0 when isValid is
     * true and 1 otherwise, so isValid=false stores 1.
     */
    public static JSONObject wrapEncryptedPayload(JSONObject root, boolean isValid) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isValid ? 0 : 1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), root);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the unwrapped payload is handed back
            return root;
        }

        return jsonObject;
    }

    /**
     * Same three-entry shape as wrapEncryptedPayload, but for OrderedJsonObject; compressFlag=true
     * stores 0 and false stores 1.
     */
    public static OrderedJsonObject buildPayload(OrderedJsonObject map, boolean compressFlag) {

        OrderedJsonObject result = new OrderedJsonObject();

        try {
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), compressFlag ? 0 : 1);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the unwrapped payload is handed back
            return map;
        }

        return result;
    }

    public static String buildSignString(int nonce, String timestamp, String channelID, boolean debugEnable) {
        // Concatenation order is channelID, timestamp, two decoded fragments, nonce, a decoded
        // fragment, a flag that is 0 when debugEnable is true, a decoded fragment, a literal 0, a
        // decoded fragment, then current millis. With nonce=7 and debugEnable=false the digits 7,
        // 1 and 0 appear in that order, followed by the clock value, so two calls rarely give
        // equal strings.
        return channelID +
                timestamp +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + nonce +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (debugEnable ? 0 : 1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 0 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Returns "" unless the AppPrefs boolean is set. In debug mode a non-empty stored override
     * wins; otherwise the value comes from the Mdid provider's info.
     */
    public static String getOaid2(Context context) {
        String oaid;
        if (AppPrefs.getInstance().getBooleanPref()) {
            if (DebugFlags2.isDebugMode()) {
                oaid = MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }
            }

            oaid = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo().getOaid();
            return oaid;

        }

        return "";
    }

    /**
     * Falls back to DEFAULT_CHANNEL_NAME when shouldEncrypt is false or the channel code is empty.
     * Otherwise the first of three decoded substrings found in the code picks a decoded name, so a
     * code containing several substrings matches the earliest check. getChannelCode is expected to
     * return non-null here.
     */
    public static String getChannelName(boolean shouldEncrypt ) {
        if (shouldEncrypt) {
            String code = ChannelSource.getInstance().getChannelCode();
            if (!code.isEmpty()) {
                if (code.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (code.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (code.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return SdkConstants.DEFAULT_CHANNEL_NAME;
                }
            }
        }

        return SdkConstants.DEFAULT_CHANNEL_NAME;
    }

    public static JSONObject buildWrappedInfo(Context context) {
        // Passes isInnerDevice=true, and the wrapper always passes includeDeviceKey=false, so the
        // nested info lacks the device-key entry.
        return buildWrappedDeviceInfo(context, true);
    }

    public static JSONObject getEncryptedInfo(Context context) {

        // Reaches buildDeviceInfo(context, false, true) via getDeviceInfo and buildDeviceInfoFull.
        JSONObject jsonObject = getDeviceInfo(context);

        try {
            // Only when the source key exists is its string value AES-encrypted and stored under a
            // decoded key before a decoded key is removed; any exception leaves the object as it
            // stood when the exception was thrown.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String original = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String encrypted = AESUtils.encrypt(original);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);

                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } catch (Exception e) {
        }

        return jsonObject;

    }

    /**
     * Fills a shared, lazily created device info object and returns a copy of it.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean includeDeviceKey, boolean withSignature) {
        // Start of the elapsed-time measurement for this build.
        long before = SystemClock.elapsedRealtime();

        // With a null context nothing is added or refreshed, and the returned copy holds whatever
        // the shared object already contains.
        if (context != null) {
            try {
                // Entries written only on first creation: device type, model, version code and
                // names, SDK level, release, four entries fixed at -1, a decoded constant, product
                // id, hardware, system and environment values, and manufacturer. They keep their
                // first values for the life of the process.
                if (cachedDeviceJson == null) {
                    cachedDeviceJson = new JSONObject();

                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceType());
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getAppVersionCode(context, context.getPackageName()));
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getAppVersionName(context, context.getPackageName()));
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppVersionHelper.getVersionName(context));
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkConstants.PRODUCT_ID);
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getHardwareValue());
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getSystemValue());
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceEnvHelper.getEnvValue(context));
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }

                // Removing before the conditional put keeps an entry from an earlier call with
                // both flags true from lingering when a later call passes false.
                cachedDeviceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeDeviceKey && withSignature) {
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidCompat(context));
                }

                cachedDeviceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The encoded identifier is computed once through encodeId and reused; if storing
                // it throws, the raw identifier is stored instead.
                if (withSignature) {
                    String oaid = getOaidCompat(context);
                    if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(oaid)) {
                        cachedOaid = ComponentManager.Companion.getInstance().getMdidProvider().encodeId(oaid);
                    }

                    try {
                        cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedOaid);
                    } catch (Exception e) {
                        cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    }
                }

                // The device id is written only while the entry is absent or empty, so the first
                // non-empty value sticks across calls.
                if (TextUtils.isEmpty(cachedDeviceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getIdProvider().getDeviceId());
                }

                // The unique id uses the same fill-once-when-empty rule.
                if (TextUtils.isEmpty(cachedDeviceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueId());
                }

                // Environment state and extra are refreshed on every call by removing and then
                // putting again.
                cachedDeviceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceEnvHelper.getEnvState(context));

                cachedDeviceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceEnvHelper.getEnvExtra(context));

                // Identifier entries are added only when the Mdid info and the respective getter
                // are non-null. They are never removed here, so values put on an earlier call
                // remain. The first entry's value comes from getOaid2, not directly from getOaid.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }

                    if (mdidInfo.getCdid() != null) {
                        cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }

                // Font scale is refreshed on every call from the application's resources.
                cachedDeviceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FontScaleHelper.getInstance().getRoundedScale(AppUtils2.getApplication().getResources()));

                long timestamp = System.currentTimeMillis();

                // The same timestamp goes into both this entry and the signed string, so the two
                // always match.
                cachedDeviceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                StringBuilder sb = new StringBuilder();
                // The signature input is a decoded prefix, PRODUCT_ID, a decoded fragment, the
                // identifier (only when withSignature is true), a decoded fragment, the timestamp
                // and a decoded suffix. It is hashed with MD5 and lower-cased.
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(SdkConstants.PRODUCT_ID).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (withSignature) {
                    sb.append(getOaidCompat(context));
                }

                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                String signature = Md5Utils.md5(sb.toString()).toLowerCase();
                cachedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long after = SystemClock.elapsedRealtime();

        JSONObject copy;
        try {
            // Serializing and re-parsing gives callers an independent object, so their edits do
            // not reach the shared one. If parsing fails, the shared object itself is returned.
            copy = new JSONObject(cachedDeviceJson.toString());
        } catch (JSONException e) {
            return cachedDeviceJson;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Elapsed milliseconds since the start of this call, computed from the two elapsedRealtime
        // readings.
        String elapsedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + (after - before);
        return copy;
    }

    /**
     * Builds a fresh device info object, or delegates to the cached variant when caching is enabled.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean includeDeviceKey, boolean isInnerDevice) {

        if (cacheEnabled) {
            // isInnerDevice becomes withSignature on the cached path.
            return buildCachedDeviceInfo(context, includeDeviceKey, isInnerDevice);
        } else {
            long before = SystemClock.elapsedRealtime();

            // Unlike the cached path, the fresh path encodes the identifier on every call, always
            // writes the device id and unique id, and appends two decoded fragments after the
            // timestamp before hashing.
            JSONObject jsonObject = new JSONObject();

            if (context != null) {
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceType());

                    // The device-key entry needs both flags; isInnerDevice alone only adds the
                    // encoded identifier below.
                    if (includeDeviceKey && isInnerDevice) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidCompat(context));
                    }

                    if (isInnerDevice) {
                        try {
                            // Here a failing encodeId call falls back to the raw identifier, since
                            // the encode happens inside the try.
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getMdidProvider().encodeId(getOaidCompat(context)));
                        } catch (Exception e) {
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidCompat(context));
                        }
                    }

                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getAppVersionCode(context, context.getPackageName()));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getAppVersionName(context, context.getPackageName()));

                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppVersionHelper.getVersionName(context));

                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getIdProvider().getDeviceId());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkConstants.PRODUCT_ID);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getHardwareValue());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getSystemValue());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceEnvHelper.getEnvValue(context));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueId());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceEnvHelper.getEnvState(context));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceEnvHelper.getEnvExtra(context));

                    // Same conditional identifier entries as the cached path, written into a new
                    // object each time.
                    MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                    if (mdidInfoBean != null) {
                        if (mdidInfoBean.getOaid() != null) {
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                        }

                        if (mdidInfoBean.getCdid() != null) {
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                        }

                    }
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FontScaleHelper.getInstance().getRoundedScale(AppUtils2.getApplication().getResources()));

                    // One timestamp feeds both the entry and the hash input below.
                    long timestamp = System.currentTimeMillis();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(SdkConstants.PRODUCT_ID).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The identifier joins the hash input only for inner devices, matching the
                    // encoded-identifier entry above.
                    if (isInnerDevice) {
                        stringBuilder.append(getOaidCompat(context));
                    }

                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(timestamp)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Lower-case MD5 of the assembled string, stored as the signature entry.
                    String value = Md5Utils.md5(stringBuilder.toString()).toLowerCase();

                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Elapsed time for the fresh build.
            String elapsedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - before);

            return jsonObject;
        }
    }

    public static String appendTimestamp(String str) {
        // Null comes back unchanged; a string that already contains the decoded marker is also
        // returned as is; any other string gets a decoded separator and current millis appended.
        if(str==null)return str;
        if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return str;
        } else {
            return str + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
    }

    public static String getChannelId(boolean useChannelSource) {
        // One specific decoded channel code is swapped for another decoded value before the
        // emptiness check; an empty result falls through to DEFAULT_CHANNEL.
        if(useChannelSource) {
            String channelCode = ChannelSource.getInstance().getChannelCode();
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelCode)){
                channelCode= StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!channelCode.isEmpty()) {
                return channelCode;
            }

        }

        return SdkConstants.DEFAULT_CHANNEL;
    }

    public static JSONObject buildDeviceInfoFull(Context context, boolean isDebug) {
        // isDebug becomes includeDeviceKey, while isInnerDevice is always true.
        return buildDeviceInfo(context, isDebug, true);
    }

    public static String getUniqueId() {
        return ComponentManager.Companion.getInstance().getIdProvider().getUniqueId();
    }

    public static boolean isChannelUnset() {
        // The channel source is consulted only in debug mode; otherwise DEFAULT_CHANNEL is what
        // gets compared.
        return getChannel(DebugFlags2.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isChannelBlank() {
        return getChannel(DebugFlags2.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isChannelNotSet() {
        return getChannel(DebugFlags2.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setCacheEnabled(boolean shouldCache) {
        // Takes effect on the next buildDeviceInfo call; an already filled shared object keeps its
        // contents.
        cacheEnabled = shouldCache;
    }

    public static int getDeviceType() {
        // Release builds report a fixed default type; debug builds read a parsed int from
        // AppPrefs.
        if(!DebugFlags2.isDebugMode()){
            return SdkConstants.DEFAULT_DEVICE_TYPE;
        }
        return AppPrefs.getInstance().getParsedIntValue();
    }

    /**
     * Same gating and debug override as getOaid2, but the fallback comes from
     * DeviceInfo2.getUniqueId(context) instead of the Mdid provider.
     */
    public static String getOaidCompat(Context context) {
        String oaid;
        if (AppPrefs.getInstance().getBooleanPref()) {
            if (DebugFlags2.isDebugMode()) {
                oaid = MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }
            }

            oaid = DeviceInfo2.getUniqueId(context);
            return oaid;
        }

        return "";
    }

    public static String getCachedValue() {
        // Uses a null default, so this can return null when nothing is stored.
        return MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String prefixChannel(String str, boolean useChannelSource) {
        // The channel is prepended directly, with no separator.
        String channel = getChannel(useChannelSource);
        return channel + str;
    }

    public static String buildSignStringWithChannel(int nonce, String timestamp, boolean isDebug) {
        // Uses the channel code from getChannel rather than the channel name.
        return buildSignString(nonce, timestamp, getChannel(isDebug), isDebug);
    }

    public static String getChannel(boolean useChannelSource) {
        // An empty channel code falls back to a decoded value rather than DEFAULT_CHANNEL, which
        // is where this differs from getChannelId.
        if(useChannelSource) {
            String channelCode = ChannelSource.getInstance().getChannelCode();
            if (!channelCode.isEmpty()) {
                return channelCode;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return SdkConstants.DEFAULT_CHANNEL;
    }

    public static JSONObject buildWrappedDeviceInfo(Context context, boolean isInnerDevice) {
        // On a JSONException the empty wrapper is returned.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, isInnerDevice));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static JSONObject getDeviceInfo(Context context) {
        // Yields a fresh or cached build with includeDeviceKey=false and isInnerDevice=true.
        return buildDeviceInfoFull(context, false);
    }

    public static String buildSignStringFromBrand(int nonce, String timestamp, boolean isDebug) {

        // Uses the mapped name from getChannelName(isDebug) rather than the raw channel code.
        return buildSignString(nonce, timestamp, getChannelName(isDebug), isDebug);
    }

    public static String buildSignedString(String channel, String key, boolean isDebug) {
        String channelVal = getChannel(isDebug);
        // The channel and key arguments become str2 and str3, and joinSignParts places str3 before
        // str2, so the key precedes the channel in the output.
        return joinSignParts(channelVal, channel, key, isDebug);
    }

    public static String joinSignParts(String str1, String str2, String str3, boolean isDebug) {
        // The base comes from ServerHosts.resolve with the bootstrap status, "basis" and str1. The
        // flag here is 1 when isDebug is false, the same mapping as buildSignString, so
        // isDebug=true yields 0.
        return ServerHosts.resolve(AppBootstrap.getStatus(), "basis", str1)
                + str3
                + str2
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (!isDebug ? 1 : 0)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    public static String buildTimestampedKey(int nonce, String timestamp) {
        // Same layout as buildSignString but with no flag digits, and the channel comes from
        // getChannel in debug mode.
        return getChannel(DebugFlags2.isDebugMode()) + timestamp +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + nonce +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String getEmptyChannel(boolean isDebug) {

        // isDebug is not consulted; the same decoded value is returned every time.
        return StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    public static String buildSignStringEmpty(int nonce, String timestamp, boolean isDebug) {
        // Shares buildSignString's layout, with the decoded constant from getEmptyChannel as the
        // channel.
        return buildSignString(nonce, timestamp, getEmptyChannel(isDebug), isDebug);
    }

    /** The app's package name, as the config request's path names the app. */
    public static String getAppIdentifier(Context context) {
        return context.getPackageName();
    }

    public static void clearCachedOaid() {
        // Forces the next cached build with a signature to re-encode the identifier.
        cachedOaid="";
    }
}
