/*
 * Holds one record's source callback, title, label and unit strings, count, nullable score,
 * enabled flag, integer status and a map of named double metrics. Values are read through instance
 * getters and written through static setters that take the target record and return the value
 * written. Records are assembled through the nested builder: newBuilder() gives an empty builder,
 * the with-methods fill it and return it for chaining, and build() copies the fields onto a new
 * record through those static setters. The status drives isActive and the two metric-presence
 * checks, while static helpers test and label the integer type codes 0 to 3.
 */
package unnamed;

import java.util.Map;

public class MetricRecord {

    /**
     * Written only through setSource, which build() calls; stays null when the builder never
     * received a source.
     */
    private PositionConfigCallback source;

    private String title;

    private String label;

    private String unit;

    /**
     * Primitive, so a record built without withCount holds 0.
     */
    private int count;

    /**
     * The four type codes are compared by isTypeOne and typeLabel; isActive tests status against
     * the literal 1, which equals TYPE_ONE.
     */
    public static final int TYPE_ZERO = 0;

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    /**
     * Only the value 1 makes isActive return true; the default 0 and any other value give false.
     */
    private int status;

    /**
     * Boxed, so it can be null, which is the value when the builder never received a score.
     */
    private Double score;

    private boolean enabled;

    /**
     * May be null or empty; isActiveWithoutMetrics and isActiveWithMetrics treat both cases alike
     * as having no metrics.
     */
    private Map<String, Double> metrics;

    public String getTitle() {
        // Each method follows the same pattern: it reads the wall clock, does its work, subtracts
        // to get the elapsed milliseconds and prints only when that difference exceeds the fixed
        // constant. The computed result is returned whether or not the print happens.
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public PositionConfigCallback getSource() {
        long startTime = System.currentTimeMillis();
        PositionConfigCallback result = this.source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getScore() {
        long startTime = System.currentTimeMillis();
        Double result = this.score;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored map reference itself, so a caller that changes the map changes the
     * metrics this record holds.
     */
    public Map<String, Double> getMetrics() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = metrics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isActiveWithoutMetrics() {
        long startTime = System.currentTimeMillis();
        // For example, status 1 with metrics null gives true, status 1 with {"a": 1.0} gives
        // false, and status 0 gives false whatever the map holds. The null test must come first,
        // because || short-circuits and skips size() on a null map.
        boolean result = isActive() && (getMetrics() == null || getMetrics().size() == 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isActiveWithMetrics() {
        long startTime = System.currentTimeMillis();
        // Within active records this is the exact opposite of isActiveWithoutMetrics; for an
        // inactive record both return false. The != null test must precede size() so a null map
        // yields false instead of a NullPointerException.
        boolean result = isActive() && getMetrics() != null && getMetrics().size() != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        // For example, status 2 gives false and status 1 gives true.
        boolean result = status == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getStatus() {
        long startTime = System.currentTimeMillis();
        int result = status;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getUnit() {
        long startTime = System.currentTimeMillis();
        String result = unit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 是否为状态类型 1
     */
    public static boolean isTypeOne(int type) {
        long startTime = System.currentTimeMillis();
        // Tests any int the caller passes rather than a record's status, so it applies the same
        // comparison as isActive without needing an instance.
        boolean result = type == TYPE_ONE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回 TypeLabel 的方法
     */
    public static String typeLabel(int index) {
        long startTime = System.currentTimeMillis();
        // Each of the four type codes returns its own string from StringDecoder.decode; the
        // branches differ only in which constant they match.
        if (index == TYPE_ZERO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (index == TYPE_ONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (index == TYPE_TWO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (index == TYPE_THREE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Any code outside 0 to 3, such as -1 or 4, falls through here and gets an empty
            // string rather than an exception.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * The setters are static and reach the private field directly because they belong to the same
     * class. Passing a null record throws a NullPointerException at the assignment, and each
     * setter returns the value it was given, not the previous value.
     */
    public static int setStatus(MetricRecord record, int value) {
        long startTime = System.currentTimeMillis();
        record.status = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setUnit(MetricRecord record, String value) {
        long startTime = System.currentTimeMillis();
        record.unit = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean setEnabled(MetricRecord record, boolean value) {
        long startTime = System.currentTimeMillis();
        record.enabled = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static Double setScore(MetricRecord record, Double value) {
        long startTime = System.currentTimeMillis();
        record.score = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int setCount(MetricRecord record, int value) {
        long startTime = System.currentTimeMillis();
        record.count = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static PositionConfigCallback setSource(MetricRecord record, PositionConfigCallback value) {
        long startTime = System.currentTimeMillis();
        record.source = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Takes a raw Map, so no check on key or value types happens here; it is stored as the
     * Map<String, Double> field unchanged.
     */
    public static Map setMetrics(MetricRecord record, Map value) {
        long startTime = System.currentTimeMillis();
        record.metrics = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setLabel(MetricRecord record, String value) {
        long startTime = System.currentTimeMillis();
        record.label = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setTitle(MetricRecord record, String value) {
        long startTime = System.currentTimeMillis();
        record.title = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The builder's constructor is private, so this method is the only way to obtain one.
     */
    public static MetricRecordBuilder newBuilder() {
        long startTime = System.currentTimeMillis();
        MetricRecordBuilder result = new MetricRecordBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fields mirror the record's; any field never set keeps its Java default (0, null or false)
     * and passes that default into build().
     */
    public static final class MetricRecordBuilder {
        private int status;

        private String label;

        private String unit;

        private boolean enabled = false;

        private Map<String, Double> metrics;

        private String title;

        private Double score;

        private PositionConfigCallback source;

        private int count;

        /**
         * Private so that builders are created only through MetricRecord.newBuilder().
         */
        private MetricRecordBuilder() {
        }

        /**
         * Each with-method overwrites the previous value, so the last call for a field wins, and
         * returns the same builder so calls can be chained.
         */
        public MetricRecordBuilder withTitle(String value) {
            long startTime = System.currentTimeMillis();
            this.title = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public MetricRecordBuilder withSource(PositionConfigCallback value) {
            long startTime = System.currentTimeMillis();
            this.source = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public MetricRecordBuilder withCount(int value) {
            long startTime = System.currentTimeMillis();
            this.count = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public MetricRecordBuilder withLabel(String value) {
            long startTime = System.currentTimeMillis();
            this.label = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public MetricRecordBuilder withMetrics(Map<String, Double> value) {
            long startTime = System.currentTimeMillis();
            this.metrics = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public MetricRecord build() {
            long startTime = System.currentTimeMillis();
            // A fresh record is created on every call, so one builder can produce several records.
            // Later with-calls do not change records already built, but the source and metrics
            // references are shared between the builder and every record it produced.
            MetricRecord record = new MetricRecord();
            // Each setter writes a different field, so the order of these calls does not affect
            // the result.
            setSource(record, source);
            setScore(record, score);
            setMetrics(record, metrics);
            setCount(record, count);
            setLabel(record, title);
            setTitle(record, unit);
            setUnit(record, label);
            setStatus(record, status);
            setEnabled(record, enabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return record;
        }

        /**
         * Accepts null, which leaves the built record's score null.
         */
        public MetricRecordBuilder withScore(Double value) {
            long startTime = System.currentTimeMillis();
            this.score = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public MetricRecordBuilder withUnit(String value) {
            long startTime = System.currentTimeMillis();
            this.unit = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Any int is accepted; only 1 makes the built record report isActive as true.
         */
        public MetricRecordBuilder withStatus(int value) {
            long startTime = System.currentTimeMillis();
            this.status = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public MetricRecordBuilder withEnabled(boolean value) {
            long startTime = System.currentTimeMillis();
            this.enabled = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
