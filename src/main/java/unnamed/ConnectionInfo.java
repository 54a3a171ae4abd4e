/*
 * Holds one mutable bundle of sixteen configuration values (a settings object, four ints, two
 * booleans, five strings, a counter, a view-state holder, an Android Context and an optional
 * listener registry), exposed through plain getters and setters. Callers fill an instance through
 * setters, since the only constructor is the implicit no-argument one and every field starts at 0,
 * false or null. The instance can then be duplicated with a shallow copy, compared field by field,
 * hashed and rendered as text. The nested Counter keeps a count that is raised under a lock, next
 * to a limit, a token and a timestamp, and the same Counter object is shared between an instance
 * and its copies. Every accessor reads the wall clock before and after its body and prints a line
 * only when the measured difference exceeds a fixed constant; the value returned or stored is the
 * same either way.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Setters do no validation, so any int, any null reference or any string is stored as given. The
 * sixteen fields are handled in every place that lists fields: equals, hashCode, copy and
 * toString. Because hashCode reads the current field values, changing any field after an instance
 * has been put into a hash-based collection changes its hash, and the collection will not find it
 * under the new hash.
 */
public class ConnectionInfo {

    /**
     * Compared with its own equals in equals and hashed with its own hashCode; copy shares this
     * reference rather than building a new one.
     */
    private AdLoadController2 settings;
    /**
     * All four default to 0 until set, and equals compares them with ==, so two instances differ
     * here as soon as one int differs.
     */
    private int version, size, priority, mode;
    /**
     * Both default to false; hashCode folds true in as 79 and false as 97, so the two states add
     * different amounts.
     */
    private boolean enabled, visible;
    /**
     * Any of these may be null; equals treats two nulls as equal and a null against a non-null as
     * unequal.
     */
    private String title, description, label, tag, url;
    /**
     * Shared by reference in copy, so an increment made through a copy's counter is seen through
     * the original's counter as well. Since Counter.equals includes the current count, equality
     * between two instances holding different Counter objects can change as those counts move.
     */
    private Counter counter;
    private ViewStateHolder endpoint;
    /**
     * Stored exactly as passed to setContext, with no conversion to an application context.
     */
    private Context context;
    /**
     * The only field marked nullable, matching the annotations on its getter and setter; equals,
     * hashCode and toString all accept a null here.
     */
    @Nullable
    private AdListenerRegistry listener;

    /**
     * Every accessor in this class follows the same shape: take a time reading, read or write one
     * field, take a second reading, and print through System.out only when the difference exceeds
     * the constant.
     */
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        // Copied into a local before the second time reading so the returned value does not depend
        // on the timing branch.
        Context result = this.context;
        // Uses the difference of two wall-clock readings, so a clock set backwards in between
        // yields a negative value, which never passes the comparison.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returns whatever was last passed to setContext, or null if it was never called.
        return result;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        // Returns 0 until setPriority has been called.
        int result = this.priority;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        // Returns null until setUrl has been called.
        String result = this.url;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public AdLoadController2 getSettings() {
        long startTime = System.currentTimeMillis();
        AdLoadController2 result = this.settings;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = this.label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Plain assignment; nothing else is recomputed, so a value derived earlier from hashCode goes
     * stale when the flag changes.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public Counter getCounter() {
        long startTime = System.currentTimeMillis();
        // Returns the shared Counter itself, so callers can increment it and the change shows in
        // this instance's equals, hashCode and toString.
        Counter result = this.counter;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setMode(int mode) {
        long startTime = System.currentTimeMillis();
        this.mode = mode;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds a shallow copy by assigning each of the sixteen fields directly. Primitive and String
     * fields end up equal in value, while settings, listener, context, endpoint and counter point
     * at the same objects as in this instance. Right after the call, copy().equals(this) is true
     * and both hash codes match, as long as neither side is changed in between.
     */
    public ConnectionInfo copy() {
        long startTime = System.currentTimeMillis();
        // The no-argument constructor first leaves every field at its default; each one is then
        // overwritten from this instance.
        ConnectionInfo connectionInfo = new ConnectionInfo();
        connectionInfo.settings = this.settings;
        connectionInfo.version = this.version;
        connectionInfo.title = this.title;
        connectionInfo.description = this.description;
        connectionInfo.listener = this.listener;
        connectionInfo.context = this.context;
        connectionInfo.endpoint = this.endpoint;
        connectionInfo.label = this.label;
        connectionInfo.size = this.size;
        connectionInfo.tag = this.tag;
        connectionInfo.enabled = this.enabled;
        connectionInfo.url = this.url;
        connectionInfo.visible = this.visible;
        connectionInfo.mode = this.mode;
        connectionInfo.priority = this.priority;
        // Sharing the Counter here means later increments made through either instance are seen
        // through both.
        connectionInfo.counter = this.counter;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return connectionInfo;
    }

    public int getSize() {
        long startTime = System.currentTimeMillis();
        int result = this.size;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = this.tag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Checks run in a fixed order: identity, type, the canEqual handshake, the six primitive
     * fields, then the ten reference fields with null-safe comparison. The first mismatch returns
     * false at once. Each return path passes through its own timing block before leaving.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // The same instance is equal to itself without reading any field.
        if (o == this) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        // Rejects null as well, since instanceof is false for null.
        if (!(o instanceof ConnectionInfo)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final ConnectionInfo other = (ConnectionInfo) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to refuse plain ConnectionInfo objects makes the comparison false in both directions and
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The primitive fields are compared before any reference field, so a cheap int or boolean
        // mismatch avoids calling equals on nested objects.
        if (this.getVersion() != other.getVersion()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getMode() != other.getMode()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // Reference fields are read through their getters, which makes the other instance's
        // getters part of the comparison.
        Object this$settings = this.getSettings();
        Object other$settings = other.getSettings();
        // Both null counts as a match and exactly one null as a mismatch; otherwise the result is
        // whatever the field's own equals returns.
        if (this$settings == null ? other$settings != null : !this$settings.equals(other$settings)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Object this$description = this.getDescription();
        Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Object this$listener = this.getListener();
        Object other$listener = other.getListener();
        if (this$listener == null ? other$listener != null : !this$listener.equals(other$listener)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Object this$context = this.getContext();
        Object other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Object this$endpoint = this.getEndpoint();
        Object other$endpoint = other.getEndpoint();
        if (this$endpoint == null ? other$endpoint != null : !this$endpoint.equals(other$endpoint)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Object this$label = this.getLabel();
        Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Object this$tag = this.getTag();
        Object other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Object this$url = this.getUrl();
        Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Object this$counter = this.getCounter();
        Object other$counter = other.getCounter();
        // Delegates to Counter.equals, so two instances whose counters have the same limit, token
        // and timestamp but different current counts are unequal.
        if (this$counter == null ? other$counter != null : !this$counter.equals(other$counter)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046300L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // Reached only when all sixteen fields matched.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds that
     * field's hash. Ints add their own value, booleans add 79 or 97, a null reference adds 43 and
     * a non-null one adds its hashCode. Every field that equals compares is folded in here, so
     * equal instances get equal hashes. For an instance with all defaults the first steps give
     * 1*59+0 = 59, then 59*59+0 = 3481, then 3481*59+97 = 205476 for enabled being false. Int
     * overflow in the multiplications wraps silently, which is expected for a hash.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        result = result * 59 + this.getVersion();
        result = result * 59 + this.getSize();
        // The two distinct constants keep true and false from contributing the same amount.
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getPriority();
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + this.getMode();
        final Object $settings = this.getSettings();
        // A fixed 43 stands in for null so that null fields still shift the running result.
        result = result * 59 + ($settings == null ? 43 : $settings.hashCode());
        final Object $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        final Object $description = this.getDescription();
        result = result * 59 + ($description == null ? 43 : $description.hashCode());
        final Object $listener = this.getListener();
        result = result * 59 + ($listener == null ? 43 : $listener.hashCode());
        final Object $context = this.getContext();
        result = result * 59 + ($context == null ? 43 : $context.hashCode());
        final Object $endpoint = this.getEndpoint();
        result = result * 59 + ($endpoint == null ? 43 : $endpoint.hashCode());
        final Object $label = this.getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        final Object $tag = this.getTag();
        result = result * 59 + ($tag == null ? 43 : $tag.hashCode());
        final Object $url = this.getUrl();
        result = result * 59 + ($url == null ? 43 : $url.hashCode());
        final Object $counter = this.getCounter();
        // Includes the Counter's current count through Counter.hashCode, so each increment on the
        // shared counter changes this instance's hash.
        result = result * 59 + ($counter == null ? 43 : $counter.hashCode());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = this.visible;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns null whenever no listener registry has been set, so callers must check before use.
     */
    @Nullable public AdListenerRegistry getListener() {
        long startTime = System.currentTimeMillis();
        AdListenerRegistry result = this.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True for any ConnectionInfo, including subclasses. It is public and non-final so a subclass
     * can narrow it, and equals calls it on the other object to keep the relation symmetric.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof ConnectionInfo;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setSettings(AdLoadController2 settings) {
        long startTime = System.currentTimeMillis();
        this.settings = settings;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setCounter(Counter counter) {
        long startTime = System.currentTimeMillis();
        this.counter = counter;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setEndpoint(ViewStateHolder endpoint) {
        long startTime = System.currentTimeMillis();
        this.endpoint = endpoint;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public ViewStateHolder getEndpoint() {
        long startTime = System.currentTimeMillis();
        ViewStateHolder result = this.endpoint;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = this.description;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setVersion(int version) {
        long startTime = System.currentTimeMillis();
        this.version = version;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Accepts null to clear the listener registry.
     */
    public void setListener(@Nullable AdListenerRegistry listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getVersion() {
        long startTime = System.currentTimeMillis();
        int result = this.version;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046299L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setSize(int size) {
        long startTime = System.currentTimeMillis();
        this.size = size;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = this.mode;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds the text by joining a decoded piece before each field and one after the last, with
     * the fields in a fixed order. Each field is converted by Java string concatenation, so a null
     * reference prints as null and nested objects print through their own toString. The counter
     * appears through Counter.toString, which shows its current count.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSettings()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getVersion()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTitle()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getDescription()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getListener()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getContext()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getEndpoint()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLabel()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSize()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTag()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isEnabled()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getUrl()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPriority()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isVisible()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getMode()
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCounter()
            + StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046300L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Holds a count that starts at 0 and grows through increment, together with a limit, a token
     * and a timestamp that are each stored through a setter. Only count is volatile and only
     * increment takes the instance lock; the other three fields are plain, so values set on one
     * thread have no ordering promise for readers on another.
     */
    public static class Counter {
        /**
         * Volatile so getCount sees the latest written value without taking the lock. That alone
         * does not make ++ atomic, which is why increment is synchronized.
         */
        private volatile int count = 0;
        /**
         * Defaults to 0. It is read through getLimit and is part of equality, hashing and text
         * output.
         */
        private int limit;
        /**
         * May be null; equals and hashCode handle a null token.
         */
        private ValueHolder token;
        /**
         * Defaults to 0 and is folded to an int in hashCode rather than truncated.
         */
        private long timestamp;

        /**
         * Private, so only code inside ConnectionInfo can call it. It writes the volatile field
         * directly without taking the monitor that increment holds.
         */
        private void setCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setToken(ValueHolder token) {
            long startTime = System.currentTimeMillis();
            this.token = token;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setTimestamp(long timestamp) {
            long startTime = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setLimit(int limit) {
            long startTime = System.currentTimeMillis();
            this.limit = limit;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public long getTimestamp() {
            long startTime = System.currentTimeMillis();
            long result = this.timestamp;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        public int getLimit() {
            long startTime = System.currentTimeMillis();
            int result = this.limit;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        /**
         * Compares count, limit and timestamp first, then the token with null-safe equals,
         * returning false at the first mismatch. Count is read through the volatile getter at the
         * moment of the call, so concurrent increments can make two calls on the same pair give
         * different answers.
         */
        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();
            if (o == this) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046299L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
            if (!(o instanceof Counter)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046299L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Counter other = (Counter) o;
            // The same canEqual handshake as in ConnectionInfo.equals keeps the comparison
            // symmetric if a subclass narrows canEqual.
            if (!other.canEqual((Object) this)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046299L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            if (this.getCount() != other.getCount()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046299L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            if (this.getLimit() != other.getLimit()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046299L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            if (this.getTimestamp() != other.getTimestamp()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046299L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Object this$token = this.getToken();
            final Object other$token = other.getToken();
            // Two null tokens match; otherwise the result is the token's own equals.
            if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046299L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }

        /**
         * Follows the same 59-multiplier scheme as the outer hashCode, in the same field order as
         * equals. Because the live count is included, the hash changes after every increment.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getCount();
            result = result * 59 + this.getLimit();
            final long $timestamp = this.getTimestamp();
            // Folds the 64-bit timestamp into 32 bits by XOR-ing its high half onto its low half;
            // >>> binds tighter than ^. For a timestamp of (1L << 32) | 5, the shift gives 1, the
            // XOR gives (1L << 32) | 4, and the cast keeps the low 32 bits, so 4 is added.
            result = result * 59 + (int)($timestamp >>> 32 ^ $timestamp);
            final Object $token = this.getToken();
            result = result * 59 + ($token == null ? 43 : $token.hashCode());
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        /**
         * True for any Counter, including subclasses. It is used by equals on the other object so
         * a subclass can refuse to compare equal to a plain Counter.
         */
        public boolean canEqual(Object other) {
            long startTime = System.currentTimeMillis();
            boolean result = other instanceof Counter;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        /**
         * Synchronized so concurrent callers do not lose updates; two threads each calling once
         * from 0 always leave 2. Going past Integer.MAX_VALUE wraps to Integer.MIN_VALUE with no
         * check against the limit.
         */
        public synchronized void increment() {
            long startTime = System.currentTimeMillis();
            // Read-modify-write on the volatile field, done under the instance monitor that this
            // method holds.
            ++this.count;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public ValueHolder getToken() {
            long startTime = System.currentTimeMillis();
            ValueHolder result = this.token;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        /**
         * Not synchronized; the volatile read returns the most recent completed write, which may
         * already be outdated once an increment runs on another thread.
         */
        public int getCount() {
            long startTime = System.currentTimeMillis();
            int result = this.count;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        /**
         * Joins decoded pieces with count, limit, token and timestamp in that order; a null token
         * prints as null, and the count shown is the one read at call time.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLimit()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getToken()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTimestamp()
                + StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046299L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }
}
