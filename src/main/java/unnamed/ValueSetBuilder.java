/*
 * Builds int-keyed value sets for the openvk proto API: the builder fills a SparseArray and build
 * wraps that same array in SparseValueSet without copying, so later puts on the builder also
 * change sets already built. The typed getters unwrap ValueGetter entries and fall back to a
 * default unless the stored boxed type matches exactly. DefaultBridge answers every call with
 * zero, false or null for the requested type and exposes the shared empty set.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueGetter;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {

    /**
     * Built from a builder that is then discarded, so nothing can add entries to this shared set.
     */
    public static final ValueSet EMPTY_VALUES = withCapacity(0).build();
    public static final Bridge EMPTY_BRIDGE = new DefaultBridge();
    private final SparseArray<Object> values;

    public static final ValueSetBuilder withCapacity(int initialCapacity) {
        return new ValueSetBuilder(new SparseArray<>(initialCapacity));
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    /**
     * Copies entries one by one; a null or empty set gives an empty builder.
     */
    public static final ValueSetBuilder from(ValueSet set) {
        SparseArray<Object> vals;
        if (set != null && !set.isEmpty()) {
            vals = new SparseArray(set.size());
            for (int key : set.keys()) {
                if (set instanceof SparseValueSet) {
                    // For a SparseValueSet the raw entry is copied, so ValueGetter entries stay
                    // unevaluated.
                    vals.put(key, SparseValueSet.getArray((SparseValueSet) set).get(key));
                } else {
                    // Other implementations supply whatever their objectValue returns for
                    // Object.class.
                    vals.put(key, set.objectValue(key, Object.class));
                }
            }
            return new ValueSetBuilder(vals);
        }
        return new ValueSetBuilder(new SparseArray<>());
    }

    private ValueSetBuilder(SparseArray<Object> vals) {
        values = vals;
    }

    public ValueSet build() {
        return new SparseValueSet(values);
    }

    /**
     * SparseArray.put replaces any existing value for the key, and primitives are stored boxed, so
     * the matching getter must be used.
     */
    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putFloat(int key, float value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putDouble(int key, double value) {
        values.put(key, value);
        return this;
    }

    /**
     * Example: after putInt(1, 5), intValue(1) gives 5 but longValue(1) gives 0, because the
     * stored Integer is not a Long.
     */
    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public static final class SparseValueSet implements ValueSet {

        private final SparseArray<Object> array;

        /**
         * Lets from read raw entries without going through the typed getters.
         */
        public static SparseArray getArray(SparseValueSet set) {
            return set.array;
        }

        /**
         * Does not unwrap ValueGetter; returns the stored array only when its component type fits
         * typeClz, so an int[] asked for as Integer.class gives null.
         */
        @Override
        public <T> T[] arrayValue(int key, Class<T> typeClz) {
            Object value = array.get(key);
            if (value == null) {
                return null;
            }
            Class<?> clz = value.getClass();
            return clz.isArray() && typeClz.isAssignableFrom(clz.getComponentType()) ?
                    (T[]) value : null;
        }

        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public boolean containsKey(int key) {
            // True even when the key maps to null.
            return (array.indexOfKey(key) >= 0);
        }

        @Override
        public double doubleValue(int key) {
            Object value = array.get(key);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }
            // Only a Double counts; a stored Float or Integer gives 0.
            return value instanceof Double ? ((Double) value).doubleValue() : 0.0f;
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0.0f);
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public boolean isEmpty() {
            // A set whose array is null reports size 0 and is empty.
            return size() <= 0;
        }

        @Override
        public Set<Integer> keys() {
            // Returns a fresh HashSet on each call, so changing it does not touch the set.
            int size = this.array.size();
            HashSet<Integer> set = new HashSet();
            for (int i = 0; i < size; i++) {
                set.add(this.array.keyAt(i));
            }
            return set;
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0);
        }

        @Override
        public <T> T objectValue(int key, Class<T> typeClz) {
            Object value = this.array.get(key);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }
            // Any instance of typeClz qualifies, so an Integer read as Number.class is returned.
            return typeClz.isInstance(value) ? (T) value : null;
        }

        @Override
        public int size() {
            return this.array == null ? 0 : this.array.size();
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        private SparseValueSet(SparseArray<Object> array) {
            this.array = array;
        }

        @Override
        public boolean booleanValue(int key, boolean defaultValue) {
            Object value = this.array.get(key);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }
            return (value instanceof Boolean) ? ((Boolean) value).booleanValue() : defaultValue;
        }

        @Override
        public float floatValue(int key, float defaultValue) {
            Object value = this.array.get(key);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }
            return value instanceof Float ? ((Float) value).floatValue() : defaultValue;
        }

        @Override
        public int intValue(int key, int defaultValue) {
            Object value = this.array.get(key);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }
            return value instanceof Integer ? ((Integer) value).intValue() : defaultValue;
        }

        @Override
        public long longValue(int key, long defaultValue) {
            Object value = this.array.get(key);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }
            return (value instanceof Long) ? ((Long) value).longValue() : defaultValue;
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            Object value = this.array.get(key);
            String str = null;
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }
            // Only a String qualifies; an Integer returns the default rather than its text.
            if (value instanceof String) {
                str = value.toString();
            } else {
                str = defaultValue;
            }
            return str;
        }
    }

    public static final class DefaultBridge implements Bridge {

        private DefaultBridge() {
        }

        @Override
        public <T> T call(int type, ValueSet values, Class<T> callType) {
            return (T) defaultResult(callType);
        }

        @Override
        public ValueSet values() {
            return ValueSetBuilder.EMPTY_VALUES;
        }

        /**
         * Matches both the primitive and the boxed class, so int.class and Integer.class both give
         * 0; any other type gives null.
         */
        private Object defaultResult(Class type) {
            if (type == Boolean.TYPE || type == Boolean.class) {
                return Boolean.FALSE;
            }
            if (type == Integer.TYPE || type == Integer.class) {
                return new Integer(0);
            }
            if (type == Long.TYPE || type == Long.class) {
                return new Long(0);
            }
            if (type == Double.TYPE || type == Double.class) {
                return new Double(0.0d);
            }
            if (type == Float.TYPE || type == Float.class) {
                return new Float(0.0f);
            }
            return null;
        }
    }
}
