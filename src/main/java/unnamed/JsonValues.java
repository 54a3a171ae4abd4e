/*
 * Converts loosely typed values to Boolean, Double, Integer, Long or String, returning null when a
 * value cannot be converted. Two helpers check for non-finite doubles and two throw JSONException
 * for type mismatches.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String valueString = (String) value;
            // Strings are matched against the two literals ignoring case. Any other string yields
            // null, as do null and any value that is neither Boolean nor String.
            if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equalsIgnoreCase(valueString)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equalsIgnoreCase(valueString)) {
                return false;
            }
        }
        return null;
    }

    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            // Wider numbers are narrowed, so a Long of 4294967297 becomes 1.
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                // Strings are parsed as double and truncated toward zero, so "3.9" gives 3 and
                // "-2.7" gives -2. A value beyond int range saturates, so "1e10" gives
                // Integer.MAX_VALUE, and "NaN" gives 0.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                // Uses the same double parse and truncation as toInteger, so "2.5" gives 2L.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            return String.valueOf(value);
        } else {
            return null;
        }
    }

    public static double checkFiniteDouble(double value) throws JSONException {
        // NaN and both infinities are rejected, and every other value, including -0.0, is returned
        // unchanged.
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        return value;
    }

    /**
     * Never returns normally. A null value throws one message, and a non-null value throws one
     * that includes the value, its runtime class name and the expected class.
     */
    public static JSONException typeMismatchError(Object value, String expectedClass) throws JSONException {
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedClass);
        }
    }

    /**
     * Works like typeMismatchError, but the message also includes name. A null value gets a
     * message that mentions only name.
     */
    public static JSONException valueMismatchError(Object name, Object value, String expectedClass) throws JSONException {
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedClass);
        }
    }
}
