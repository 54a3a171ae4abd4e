package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * 简化版JSONArray，支持数组的json操作
 */
public class JsonArray {
    private final List<Object> values;

    /** Creates a {@code JSONArray} with no values. */
    public JsonArray() {
        values = new ArrayList<>();
    }

    /**
     * Creates a new {@code JSONArray} with values from the given JSON tokener.
     *
     * @param readFrom a JSON-encoded string containing an array.
     * @throws JSONException if the parse fails or doesn't yield an {@code JSONArray}.
     */
    public JsonArray(JsonTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonArray) {
            this.values = ((JsonArray) object).values;
        } else {
            throw JsonValues.typeMismatchError(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new {@code JSONArray} with values from the given JSON string.
     *
     * @param json a JSON-encoded string containing an array.
     * @throws JSONException if the parse fails or doesn't yield an {@code JSONArray}.
     */
    public JsonArray(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    /**
     * Creates a new {@code JSONArray} with values from the given collection.
     *
     * @param copyFrom a collection whose values are wrapped before being added.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Iterator it = copyFrom.iterator(); it.hasNext(); ) {
                put(OrderedJsonObject.wrap(it.next()));
            }
        }
    }

    /**
     * Creates a new {@code JSONArray} with values from the given array.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Object array) throws JSONException {
        if (array.getClass().isArray()) {
            int arrayLength = Array.getLength(array);
            values = new ArrayList<>(arrayLength);
            for (int i = 0; i < arrayLength; ++i) {
                put(OrderedJsonObject.wrap(Array.get(array, i)));
            }
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
    }
    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray put(boolean value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @param value a finite value. May not be {@link Double#isNaN() NaNs} or {@link Double#isInfinite()
     * infinities}.
     * @return this array.
     */
    public JsonArray put(double value) throws JSONException {
        values.add(JsonValues.checkFiniteDouble(value));
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray put(int value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray put(long value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray put(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if that value is the
     * {@code null} reference. This method returns normally if the value is {@link OrderedJsonObject#NULL}.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} if it exists.
     *
     * @return the value, or {@code null} if no such value exists.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Returns the value of the element at {@code index}.
     *
     * @throws JSONException if not value exists, if the value cannot be coerced to a boolean, or if
     * the given index is out of range.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonValues.toBoolean(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to a
     * boolean.
     *
     * @return false if no such value exists
     */
    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to a
     * boolean.
     *
     * @return fallback if no such value exists
     */
    public boolean optBoolean(int index, boolean fallback) {
        Object object = opt(index);
        Boolean result = JsonValues.toBoolean(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value of the element at {@code index}.
     *
     * @throws JSONException if no value exists, if the value cannot be coerced to a {@code double}, or
     * if the given index is out of range.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonValues.toDouble(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to a {@code
     * double}.
     *
     * @return {@code NaN} if no such value exists
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to a {@code
     * double}.
     *
     * @return fallback if no such value exists
     */
    public double optDouble(int index, double fallback) {
        Object object = opt(index);
        Double result = JsonValues.toDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value of the element at {@code index}.
     *
     * @throws JSONException if no value exists, if the value cannot be coerced to a {@code long}, or
     * if the given index is out of range.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonValues.toLong(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to a {@code
     * long}.
     *
     * @return 0L if no such value exists
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to a {@code
     * long}.
     *
     * @return fallback if no such value exists
     */
    public long optLong(int index, long fallback) {
        Object object = opt(index);
        Long result = JsonValues.toLong(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value of the element at {@code index}.
     *
     * @throws JSONException if no such value exists or if the given index is out of range.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonValues.toInteger(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to a {@code
     * int}.
     *
     * @return 0 if no such value exists
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to an {@code
     * int}.
     *
     * @return fallback if no such value exists
     */
    public int optInt(int index, int fallback) {
        Object object = opt(index);
        Integer result = JsonValues.toInteger(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value of the element at {@code index}.
     *
     * @throws JSONException if no such value exists or if the given index is out of range.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonValues.toStringValue(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to a {@code
     * String}.
     *
     * @return the empty string if no such value exists
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value of the element at {@code index} if it exists and can be coerced to a {@code
     * String}.
     *
     * @return fallback if no such value exists
     */
    public String optString(int index, String fallback) {
        Object object = opt(index);
        String result = JsonValues.toStringValue(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the {@code JSONArray} at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or is not a {@code JSONArray}
     */
    public JsonArray getJSONArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        } else {
            throw JsonValues.valueMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the {@code JSONArray} at {@code index} if it exists and is a {@code JSONArray}.
     *
     * @return null if no such value exists, or if the value at {@code index} is not a {@code
     * JSONArray}
     */
    public JsonArray optJSONArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns the {@code JSONObject} at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or is not a {@code JSONObject}
     */
    public OrderedJsonObject getJSONObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof OrderedJsonObject) {
            return (OrderedJsonObject) object;
        } else {
            throw JsonValues.valueMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the {@code JSONObject} at {@code index} if it exists and is a {@code JSONObject}.
     *
     * @return null if no such value exists, or if the value at {@code index} is not a {@code
     * JSONObject}
     */
    public OrderedJsonObject optJSONObject(int index) {
        Object object = opt(index);
        return object instanceof OrderedJsonObject ? (OrderedJsonObject) object : null;
    }

    /**
     * Returns a new object whose values are the values in this array, and whose names are the values
     * in {@code names}. Names and values are paired up by index from 0 through to the shorter array's
     * length. Names that are not strings will be coerced to strings. This method returns null if
     * either array has no elements.
     */
    public OrderedJsonObject toJSONObject(JsonArray names) throws JSONException {
        OrderedJsonObject result = new OrderedJsonObject();
        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonValues.toStringValue(names.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    /**
     * Returns a new string by alternating this array's values with {@code separator}. This array's
     * string values are quoted and have their special characters escaped.
     *
     * <p>Warning: This method assumes that the data structure is acyclical.
     *
     * @throws JSONException if a value cannot be written.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        int length = values.size();
        for (int i = 0; i < length; ++i) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        JSONStringer.Scope scope = JSONStringer.Scope.NULL;
        stringer.close(scope, scope, "");
        return stringer.out.toString();
    }

    /**
     * Encodes this array as a compact JSON string, such as: {@code [94043,90210]}.
     *
     * @return the encoded string, or null if encoding fails
     */
    @Override public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            write(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a human readable JSON string for debugging, such as: <code>
     * [
     *     94043,
     *     90210
     * ]</code>
     *
     * @param indentSpaces the number of spaces to indent for each level of nesting.
     * @throws JSONException for various reasons.
     */
    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        write(stringer);
        return stringer.toString();
    }

    public void write(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array to the required
     * length if necessary. If a value already exists at {@code index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, boolean value) throws JSONException {
        return put(index, (Object) value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array to the required
     * length if necessary. If a value already exists at {@code index}, it will be replaced.
     *
     * @param value a finite value. May not be {@link Double#isNaN() NaNs} or {@link Double#isInfinite()
     * infinities}.
     * @return this array.
     */
    public JsonArray put(int index, double value) throws JSONException {
        return put(index, (Object) value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array to the required
     * length if necessary. If a value already exists at {@code index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, int value) throws JSONException {
        return put(index, (Object) value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array to the required
     * length if necessary. If a value already exists at {@code index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, long value) throws JSONException {
        return put(index, (Object) value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array to the required
     * length if necessary. If a value already exists at {@code index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkFiniteDouble(((Number) value).doubleValue());
        }
        while (this.values.size() <= index) {
            this.values.add(null);
        }
        this.values.set(index, value);
        return this;
    }

    public Object remove(int index) {
        if (index >= 0 && index < values.size()) {
            return values.remove(index);
        }
        return null;
    }

    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == OrderedJsonObject.NULL;
    }

    /**
     * Appends {@code value} to the end of this array; numbers must be finite.
     */
    public void addValue(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkFiniteDouble(((Number) value).doubleValue());
        }
        put(value);
    }


    @Override public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray) o).values.equals(values);
    }

    @Override public int hashCode() {
        return values.hashCode();
    }
}
