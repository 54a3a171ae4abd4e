/*
 * Plain mutable holder of per-source settings: an enabled flag, a debug flag, an AdProvider and an
 * Activity class.
 */
package unnamed;

import android.app.Activity;

/**
 * 记录各个源的一些信息
 */
public class AdSourceConfig {
    public boolean enabled;
    public boolean debugEnabled;
    public AdProvider adProvider;
    public Class<? extends Activity> activityClass;
}
