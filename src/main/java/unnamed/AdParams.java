/*
 * Pulls three string values out of a parameter map by key and exposes them through getters.
 * toString joins the three values with separator text from StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AdParams {

    private String primaryValue;

    private String tertiaryValue;

    private String secondaryValue;

    public AdParams(Map<String, String> params) {
        // A null map leaves all three values null.
        if (params == null) {
            return;
        }
        // Each entry is checked against the three keys in order and fills at most one field.
        // Entries matching no key are ignored. TextUtils.equals treats two nulls as equal.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (TextUtils.equals(param.getKey(), StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                primaryValue = param.getValue();
            } else if (TextUtils.equals(param.getKey(), StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                secondaryValue = param.getValue();
            } else if (TextUtils.equals(param.getKey(), StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                tertiaryValue = param.getValue();
            }
        }
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public String getTertiaryValue() {
        return tertiaryValue;
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    /**
     * The values appear in primary, tertiary, secondary order, unlike the field order, and a
     * missing value prints as "null".
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {}) +
                primaryValue +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                tertiaryValue +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                secondaryValue +
                StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
