/*
 * Reads three values from a string map by fixed keys, then splits one of them, paramString, into
 * pieces and picks out four values by prefix, optionally trimming a leading and trailing marker
 * from each. Any value whose key or prefix is absent stays null, and a null map or a missing
 * paramString ends construction early. The getters return the parsed fields as stored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class KeyValueConfig {

    private String primaryValue;
    private String paramString;
    private String auxiliaryValue;

    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;

    public KeyValueConfig(Map<String, String> map, boolean cleanSpecialChar) {
        if (map == null) {
            return;
        }

        // 初始化取值
        for (String key : map.keySet()) {
            // Keys are checked one by one against the three decoded names; if the map has none of
            // them, all three fields stay null.
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                primaryValue = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                paramString = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                auxiliaryValue = map.get(key);
            }
        }

        // 针对“paramString”项解析
        if (paramString == null) {
            return;
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces.
        String[] paramArray = paramString.split(StringDecoder.decode(new byte[]{11}, new byte[]{}));
        for (String property : paramArray) {
            // The else-if chain gives a piece to the first prefix it starts with; when two pieces
            // share a prefix, the later one wins.
            if (property.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                firstValue = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), property), cleanSpecialChar);
            } else if (property.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                secondValue = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), property), cleanSpecialChar);
            } else if (property.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                thirdValue = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), property), cleanSpecialChar);
            } else if (property.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fourthValue = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), property), cleanSpecialChar);
            }
        }
    }


    /**
     * Precondition: property starts with originStr. Returns what follows the prefix, or an empty
     * string when property equals it.
     */
    private String stripPrefix(String originStr, String property) {
        int prefixLength = originStr.length();
        int valueLength = property.length();
        return property.substring(prefixLength, valueLength);
    }

    private String cleanValue(String originValue, boolean cleanSpecialChar) {
        // Cleaning is skipped when disabled and for null or empty values, which are returned as
        // given.
        if (!cleanSpecialChar || TextUtils.isEmpty(originValue)) {
            return originValue;
        }

        if (originValue.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // replaceFirst reads its first argument as a regular expression.
            originValue = originValue.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }

        if (originValue.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Removes exactly one character, whatever the length of the suffix tested above.
            originValue = originValue.substring(0, originValue.length() - 1);
        }

        return originValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public String getParamString() {
        return paramString;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getAuxiliaryValue() {
        return auxiliaryValue;
    }

    public String getFourthValue() {
        return fourthValue;
    }

    @Override
    public String toString() {
        // Includes only the third, primary and auxiliary values and paramString, not the other
        // three parsed values.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + auxiliaryValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
