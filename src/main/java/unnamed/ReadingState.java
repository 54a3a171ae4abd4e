/*
 * Mutable holder of ten fields (two long times, page index, count, level, a title, a TrackedRecord
 * range and three flags) with one getter and one setter for each, plus value-based equals,
 * hashCode and toString built on those getters. Each method measures its own elapsed milliseconds
 * and prints them only when they pass a fixed threshold, and that check never changes what the
 * method returns or stores. equals and hashCode read the same ten fields, so states that compare
 * equal also hash alike. Changing any field after an instance goes into a hash-based collection
 * changes its hash.
 */
package unnamed;

public class ReadingState {
    /**
     * Compared and hashed as a whole long; hashCode folds its high and low 32 bits together with
     * XOR.
     */
    private long timestamp;
    private long startTime;
    private int pageIndex;
    private int count;
    private String title;
    /**
     * Nullable; equals delegates to TrackedRecord.equals and hashCode to TrackedRecord.hashCode,
     * and null matches only null.
     */
    private TrackedRecord range;
    /**
     * volatile makes a value written through setRunning visible to any thread that later calls
     * isRunning; the other fields carry no such guarantee, so reading them across threads needs
     * outside synchronization.
     */
    private volatile boolean running;
    private boolean enabled;
    private boolean visible;
    private int level;

    public boolean isEnabled() {
        long startedAt = System.currentTimeMillis();
        boolean result = enabled;
        // The elapsed time is taken after the field is copied into result, so the check sits
        // between the read and the return and cannot change the returned value.
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getTitle() {
        long startedAt = System.currentTimeMillis();
        String result = this.title;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getCount() {
        long startedAt = System.currentTimeMillis();
        int result = count;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setRunning(boolean running) {
        long startedAt = System.currentTimeMillis();
        this.running = running;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setVisible(boolean visible) {
        long startedAt = System.currentTimeMillis();
        this.visible = visible;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isVisible() {
        long startedAt = System.currentTimeMillis();
        boolean result = visible;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getPageIndex() {
        long startedAt = System.currentTimeMillis();
        int result = this.pageIndex;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getLevel() {
        long startedAt = System.currentTimeMillis();
        int result = this.level;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Any int is accepted; level is the last primitive term of the hash before title and range.
     */
    public void setLevel(int level) {
        long startedAt = System.currentTimeMillis();
        this.level = level;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean equals(Object o) {
        long startedAt = System.currentTimeMillis();
        if (o == this) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without touching any
        // field.
        if (!(o instanceof ReadingState)) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        ReadingState other = (ReadingState) o;
        // The other object's canEqual is asked about this one. If a subclass overrides canEqual to
        // demand its own type, a plain ReadingState and that subclass compare unequal from either
        // side, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The eight primitive fields are compared first, in a fixed order, and the first mismatch
        // returns false; title and range, whose equals calls may cost more, are reached only when
        // all eight match.
        if (getTimestamp() != other.getTimestamp()) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (getStartTime() != other.getStartTime()) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (getPageIndex() != other.getPageIndex()) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (getCount() != other.getCount()) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Reads running through isRunning on both sides, so each sees the latest volatile write.
        if (isRunning() != other.isRunning()) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (isVisible() != other.isVisible()) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        // Null-safe comparison: two null titles are equal, a null and a non-null title are not,
        // and otherwise String.equals decides, case-sensitively.
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        TrackedRecord thisRange = getRange();
        TrackedRecord otherRange = other.getRange();
        // Same null rule as title; for two non-null ranges the result is whatever
        // TrackedRecord.equals returns.
        if (thisRange == null ? otherRange != null : !thisRange.equals(otherRange)) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public int hashCode() {
        long startedAt = System.currentTimeMillis();
        long timestampValue = getTimestamp();
        long startTimeValue = getStartTime();
        // Starts from the folded timestamp plus 59, then for each later field multiplies by 59 and
        // adds that field's value, and int overflow wraps silently. For example, timestamp 1 gives
        // (int)(1 ^ 0) + 59 = 60, and startTime 0 then gives 60 * 59 + 0 = 3540. Each of the three
        // flags adds 79 when true and 97 when false; the visible term is written negated but maps
        // the same way.
        int result = ((((((((int) (timestampValue ^ timestampValue >>> 32) + 59) * 59 + (int) (startTimeValue >>> 32 ^ startTimeValue)) * 59 + getPageIndex())
                * 59 + getCount()) * 59 + (isRunning() ? 79 : 97)) * 59 + (isEnabled() ? 79 : 97)) * 59
                + (!isVisible() ? 97 : 79)) * 59 + getLevel();
        String titleValue = getTitle();
        // A null title adds 43 instead of calling hashCode, matching equals, where two null titles
        // are equal.
        int withTitle = result * 59 + (titleValue == null ? 43 : titleValue.hashCode());
        TrackedRecord rangeValue = getRange();
        // Same rule for range, so hashCode stays consistent with equals only as far as
        // TrackedRecord's own hashCode agrees with its equals.
        int withRange = withTitle * 59 + (rangeValue != null ? rangeValue.hashCode() : 43);
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return withRange;
    }

    /**
     * Any long is stored without a check, including negative values; equals and hashCode see the
     * new value at once.
     */
    public void setTimestamp(long timestamp) {
        long startedAt = System.currentTimeMillis();
        this.timestamp = timestamp;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPageIndex(int pageIndex) {
        long startedAt = System.currentTimeMillis();
        this.pageIndex = pageIndex;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Accepts null; equals, hashCode and toString each handle a null title.
     */
    public void setTitle(String title) {
        long startedAt = System.currentTimeMillis();
        this.title = title;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Public so subclasses can override it; equals calls it on the other object with this as the
     * argument. Returning true for any ReadingState, subclasses included, is what lets a base
     * instance equal a subclass instance.
     */
    public boolean canEqual(Object o) {
        long startedAt = System.currentTimeMillis();
        boolean result = o instanceof ReadingState;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getStartTime() {
        long startedAt = System.currentTimeMillis();
        long result = startTime;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setEnabled(boolean enabled) {
        long startedAt = System.currentTimeMillis();
        this.enabled = enabled;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public TrackedRecord getRange() {
        long startedAt = System.currentTimeMillis();
        TrackedRecord result = this.range;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getTimestamp() {
        long startedAt = System.currentTimeMillis();
        long result = this.timestamp;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setStartTime(long startTime) {
        long startedAt = System.currentTimeMillis();
        this.startTime = startTime;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the reference as given; if that TrackedRecord is mutable, later changes to it also
     * change this state's equals, hashCode and toString results.
     */
    public void setRange(TrackedRecord range) {
        long startedAt = System.currentTimeMillis();
        this.range = range;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCount(int count) {
        long startedAt = System.currentTimeMillis();
        this.count = count;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Volatile read; pairs with setRunning for cross-thread visibility.
     */
    public boolean isRunning() {
        long startedAt = System.currentTimeMillis();
        boolean result = running;
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046329L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String toString() {
        long startedAt = System.currentTimeMillis();
        // Joins each decoded label with the field after it in the order timestamp, startTime,
        // pageIndex, count, title, range, running, enabled, visible, level. A null title or range
        // prints as null through string concatenation, and a non-null range prints through its own
        // toString.
        String text = StringDecoder.decode(new byte[]{},
                new byte[]{}) + getTimestamp() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getStartTime() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getPageIndex() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getCount() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getRange() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRunning() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + isVisible() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046330L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }
}
