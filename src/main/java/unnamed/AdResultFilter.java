/*
 * Answers handleConfig for a name and a JSON response using its own rules: the response fields,
 * whether the name is in the host's test device id list, and a comparison against three fixed
 * names. When none of these rules returns true, it asks the wrapped ConfigParser, and a null
 * delegate then gives false.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdResultFilter implements ConfigParser {
    private final ConfigParser delegate;

    public AdResultFilter(ConfigParser delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handleConfig(String str, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        List<String> southAggregationSdkTestDeviceId = ServiceLocator.getService(SdkHost.class).getTestDeviceIds();
        int code = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = false;
        // optInt and optBoolean return 0 and false for missing keys, so a response lacking both
        // fields counts as a code match.
        boolean codeMatched = code == 0 && !jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isTestDevice = false;
        if (southAggregationSdkTestDeviceId != null && southAggregationSdkTestDeviceId.size() > 0
                && southAggregationSdkTestDeviceId.contains(str)) {
            isTestDevice = true;
        }
        // A missing status field reads as 0, which differs from 200, so for a test device it
        // counts as a match.
        boolean statusMatched = isTestDevice && jSONObject.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{})) != 200;
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str);
        boolean equals1 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str);
        boolean equals2 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str);
        // A name equal to none of the three fixed names returns true at once when it is a test
        // device. Otherwise each fixed name needs its own condition, and any case that does not
        // return here falls through to the delegate.
        if (!equals1 && !equals2 && !equals) {
            if (isTestDevice) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045933L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } else if (equals1 && codeMatched || equals2 && statusMatched || equals && isTestDevice) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829045933L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        ConfigParser delegate = this.delegate;
        if (delegate != null && delegate.handleConfig(str, jSONObject)) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045933L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
