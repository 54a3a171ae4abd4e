/*
 * Holds a JSON object whose members keep insertion order, backed by a LinkedHashMap. Values enter
 * through the parsing constructors (via JsonTokener), the Map constructor (via wrap), or the put
 * family, and are read back through get, which throws when a key is absent, or opt, which returns
 * null. Typed getters and opt variants convert the raw value with JsonValues helpers and differ
 * only in throwing versus returning a fallback. An explicit JSON null is stored as the NULL
 * sentinel, while putting a Java null removes the key. write streams each entry in map order to a
 * JSONStringer, and both toString forms build on it.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class OrderedJsonObject {
    /**
     * Insertion order of this map is the serialization order; the parsing constructor adopts the
     * parsed object's map instead of filling a new one.
     */
    private final LinkedHashMap<String, Object> map;

    /**
     * Sentinel for JSON null; equals is true for itself and for Java null, so NULL.equals(null)
     * holds, which is why isNull compares with == instead.
     */
    public static final Object NULL = new Object() {
        @Override public boolean equals(Object o) {
            return o == this || o == null;
        }

        @Override public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    };

    /**
     * Boxed so numberToString can use Double.equals, which compares bit patterns: 0.0 is not equal
     * to -0.0 there, although 0.0 == -0.0 as primitives.
     */
    private static final Double NEGATIVE_ZERO = -0d;

    public OrderedJsonObject() {
        map = new LinkedHashMap<>();
    }

    public boolean has(String name) {
        return map.containsKey(name);
    }

    public int length() {
        return map.size();
    }

    public Iterator<String> keys() {
        return map.keySet().iterator();
    }

    /**
     * Returns the map's live key view, so removing a key through it removes the entry.
     */
    public Set<String> keySet() {
        return map.keySet();
    }

    public JsonArray names() {
        // An empty object yields null, not an empty array; otherwise the keys are copied into a
        // new list in insertion order.
        return map.isEmpty() ? null : new JsonArray(new ArrayList<String>(map.keySet()));
    }

    public OrderedJsonObject(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    public OrderedJsonObject(JsonTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        // Only a top-level object is accepted; an array or primitive from the tokener ends in a
        // type mismatch error.
        if (object instanceof OrderedJsonObject) {
            this.map = ((OrderedJsonObject) object).map;
        } else {
            throw JsonValues.typeMismatchError(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @RequiresApi(api = 19)
    public OrderedJsonObject(Map copyFrom) {
        map = new LinkedHashMap<String, Object>();
        // The raw Map is cast unchecked; a null key throws NullPointerException, and each value
        // goes through wrap, so nested maps and collections become OrderedJsonObject and
        // JsonArray, and whatever wrap returns, null included, is stored.
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) copyFrom).entrySet()) {
            String key = entry.getKey();
            if (key == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Object value = entry.getValue();
            map.put(key, wrap(value));
        }
    }

    public OrderedJsonObject(OrderedJsonObject copyFrom, String[] names) throws JSONException {
        this();
        // Names absent from copyFrom are skipped; present values are stored by reference, so
        // nested objects are shared with copyFrom.
        for (String name : names) {
            Object value = copyFrom.opt(name);
            if (value != null) {
                map.put(name, value);
            }
        }
    }

    @RequiresApi(api = 19)
    public static Object wrap(Object o) {
        // Checks run in order: null becomes NULL, existing JSON containers and the sentinel pass
        // through, collections and arrays become JsonArray, maps become OrderedJsonObject, boxed
        // primitives and String pass unchanged, and classes whose package name starts with a
        // decoded prefix become their toString. Anything else, or any exception thrown while
        // converting, yields null.
        if (o == null) {
            return NULL;
        }
        if (o instanceof JsonArray || o instanceof OrderedJsonObject) {
            return o;
        }
        if (o.equals(NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            } else if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                return new OrderedJsonObject((Map) o);
            }
            if (o instanceof Boolean ||
                    o instanceof Byte ||
                    o instanceof Character ||
                    o instanceof Double ||
                    o instanceof Float ||
                    o instanceof Integer ||
                    o instanceof Long ||
                    o instanceof Short ||
                    o instanceof String) {
                return o;
            }
            if (o.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public Object remove(String name) {
        return map.remove(name);
    }

    public boolean isNull(String name) {
        Object value = map.get(name);
        // True both for a key that is absent and for one holding the NULL sentinel.
        return value == null || value == NULL;
    }

    public Object get(String name) throws JSONException {
        Object result = map.get(name);
        // A stored NULL sentinel is non-null, so it is returned rather than thrown for.
        if (result == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        }
        return result;
    }

    public Object opt(String name) {
        return map.get(name);
    }

    public boolean getBoolean(String name) throws JSONException {
        // Each getX passes get's value to a JsonValues converter and treats a null result as a
        // mismatch; the matching optX returns its fallback instead: false, NaN, 0 or the empty
        // string when none is given.
        Object object = get(name);
        Boolean result = JsonValues.toBoolean(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    public boolean optBoolean(String name, boolean fallback) {
        Object object = opt(name);
        Boolean result = JsonValues.toBoolean(object);
        return result != null ? result : fallback;
    }

    public double getDouble(String name) throws JSONException {
        Object object = get(name);
        Double result = JsonValues.toDouble(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double optDouble(String name) {
        return optDouble(name, Double.NaN);
    }

    public double optDouble(String name, double fallback) {
        Object object = opt(name);
        Double result = JsonValues.toDouble(object);
        return result != null ? result : fallback;
    }

    public int getInt(String name) throws JSONException {
        Object object = get(name);
        Integer result = JsonValues.toInteger(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int optInt(String name) {
        return optInt(name, 0);
    }

    public int optInt(String name, int fallback) {
        Object object = opt(name);
        Integer result = JsonValues.toInteger(object);
        return result != null ? result : fallback;
    }

    public long getLong(String name) {
        // Unlike the other getters this never throws: an absent or unconvertible value yields 0
        // through optLong; getLongValue is the throwing form.
        return optLong(name, 0L);
    }

    public long getLongValue(String name) throws JSONException {
        Object object = get(name);
        Long result = JsonValues.toLong(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long optLong(String name, long fallback) {
        Object object = opt(name);
        Long result = JsonValues.toLong(object);
        return result != null ? result : fallback;
    }

    public String getString(String name) throws JSONException {
        Object object = get(name);
        String result = JsonValues.toStringValue(object);
        if (result == null) {
            throw JsonValues.valueMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String optString(String name) {
        return optString(name, "");
    }

    public String optString(String name, String fallback) {
        Object object = opt(name);
        String result = JsonValues.toStringValue(object);
        return result != null ? result : fallback;
    }

    public OrderedJsonObject getJSONObject(String name) throws JSONException {
        Object object = get(name);
        // No conversion is attempted: a stored NULL sentinel or a string holding JSON text still
        // ends in a mismatch error.
        if (object instanceof OrderedJsonObject) {
            return (OrderedJsonObject) object;
        }
        throw JsonValues.valueMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public OrderedJsonObject optJSONObject(String name) {
        Object object = opt(name);
        return object instanceof OrderedJsonObject ? (OrderedJsonObject) object : null;
    }

    public JsonArray getJSONArray(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonValues.valueMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonArray optJSONArray(String name) {
        Object object = opt(name);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    public OrderedJsonObject put(String name, Object value) throws JSONException {
        // A Java null deletes the key, so put never stores null; the value itself is stored
        // unwrapped.
        if (value == null) {
            this.map.remove(name);
            return this;
        }
        if (value instanceof Number) {
            // Every Number, whatever its boxed type, has its double value passed to
            // checkFiniteDouble before anything is stored.
            double doubleValue = ((Number) value).doubleValue();
            JsonValues.checkFiniteDouble(doubleValue);
        }
        this.map.put(checkName(name), value);
        return this;
    }

    public OrderedJsonObject putOpt(String name, Object value) throws JSONException {
        // Null name or value leaves the object unchanged, whereas put with a null value removes
        // the key.
        if (name == null || value == null) {
            return this;
        }
        return put(name, value);
    }

    public OrderedJsonObject accumulate(String name, Object value) throws JSONException {
        Object current = map.get(checkName(name));
        final JsonArray array;
        // Appends into an existing array in place, starts a new array when the key is absent, and
        // throws for any other existing value; accumulate("a",1) twice gives a:[1,2].
        if (current instanceof JsonArray) {
            array = (JsonArray) current;
        } else if (current != null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            array = new JsonArray();
            this.map.put(name, array);
        }
        array.addValue(value);
        return this;
    }

    public OrderedJsonObject append(String name, Object value) throws JSONException {
        Object current = map.get(checkName(name));
        // An absent key gets the bare value, not a one-element array: append("a",1) gives a:1,
        // then append("a",2) turns it into a:[1,2].
        if (current == null) {
            return put(name, value);
        }
        if (current instanceof JsonArray) {
            ((JsonArray) current).addValue(value);
        } else {
            JsonArray array = new JsonArray();
            array.addValue(current);
            array.addValue(value);
            map.put(name, array);
        }
        return this;
    }

    public String checkName(String name) throws JSONException {
        // Only null is rejected; an empty name is accepted.
        if (name == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public OrderedJsonObject putBoolean(String name, boolean value) throws JSONException {
        // The typed puts skip put's null removal and Number check; putDouble stores the value
        // returned by checkFiniteDouble.
        map.put(checkName(name), value);
        return this;
    }

    public OrderedJsonObject putDouble(String name, double value) throws JSONException {
        map.put(checkName(name), JsonValues.checkFiniteDouble(value));
        return this;
    }

    public OrderedJsonObject putInt(String name, int value) throws JSONException {
        map.put(checkName(name), value);
        return this;
    }

    public OrderedJsonObject putLong(String name, long value) throws JSONException {
        map.put(checkName(name), value);
        return this;
    }

    public JsonArray toJSONArray(JsonArray names) throws JSONException {
        JsonArray result = new JsonArray();
        // Null or empty names give null; otherwise the result keeps the order of names, with each
        // name read through toStringValue.
        if (names == null) {
            return null;
        }
        int length = names.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonValues.toStringValue(names.opt(i));
            result.put(opt(name));
        }
        return result;
    }

    public static String quote(String data) {
        if (data == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            // Opening and closing a NULL scope with an empty indent around one value makes the
            // stringer emit just the quoted, escaped string; a JSONException is not expected here,
            // so it becomes an AssertionError.
            JSONStringer stringer = new JSONStringer();
            stringer.open(JSONStringer.Scope.NULL, "");
            stringer.value(data);
            stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
            return stringer.toString();
        } catch (JSONException e) {
            throw new AssertionError();
        }
    }

    public void write(JSONStringer stringer) throws JSONException {
        stringer.object();
        // Entries are emitted in map order, each key followed by its value, between object and
        // endObject.
        for (Map.Entry<String, Object> entry : this.map.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    public String toString(int indentSpaces) throws JSONException {
        // Failures propagate here, while toString() catches the JSONException and returns null.
        JSONStringer stringer = new JSONStringer(indentSpaces);
        write(stringer);
        return stringer.toString();
    }

    @Override public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            write(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        double doubleValue = number.doubleValue();
        JsonValues.checkFiniteDouble(doubleValue);
        // Only a boxed Double -0.0 matches; a Float -0.0f falls through, its double -0.0 equals
        // the truncated long 0, and it prints as "0".
        if (number.equals(NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long truncated = number.longValue();
        // Integral values print without a fraction: 3.0 truncates to 3, 3.0 == 3 holds, giving
        // "3"; 2.5 truncates to 2, the test fails, and toString gives "2.5".
        if (doubleValue == truncated) {
            return Long.toString(truncated);
        }
        return number.toString();
    }
}
