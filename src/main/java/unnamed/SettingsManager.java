/*
 * Lazily created singleton over BaseSettings. The private constructor blocks outside
 * instantiation, and the nested holder builds the one instance when first accessed.
 */
package unnamed;

/** 设置管理类 */
public class SettingsManager extends BaseSettings {

    private SettingsManager() {
    }

    /** 获取设置管理类实例 */
    public static SettingsManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final SettingsManager instance = new SettingsManager();

        private InstanceHolder() {
        }

        public static SettingsManager getInstance() {
            return instance;
        }
    }
}
