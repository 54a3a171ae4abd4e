/*
 * Holds a tag string and a tri-state Boolean flag. An unset flag reads as false, and an empty or
 * null query tag never matches.
 */
package unnamed;

import android.text.TextUtils;

public class TaggedFlag {
    public String tag;
    public Boolean enabled;

    public boolean hasEnabled() {
        return enabled != null;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public boolean matchesTag(String tag) {
        if (TextUtils.isEmpty(tag)) return false;
        return TextUtils.equals(this.tag, tag);
    }

    public boolean isEnabled() {
        return enabled != null ? enabled : false;
    }
}
