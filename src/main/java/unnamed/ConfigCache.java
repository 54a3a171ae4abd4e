/*
 * Singleton holding the splash race's two settings, exposed through getters only.
 */
package unnamed;

/**
 * 开屏竞速用的两项设置：加载总超时（毫秒），展示后自动关闭的秒数（-1 为不自动关闭）。
 * 未下发时加载超时取广告类型配置的默认超时。
 */
public class ConfigCache {
    private static final ConfigCache INSTANCE = new ConfigCache();

    /**
     * The default is taken once, when the singleton is created.
     */
    private int timeoutMillis = AdConfig3.PositionAdTypeConfig.createDefault().overTime;
    private int cachedValue = -1;

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getCachedValue() {
        return cachedValue;
    }
}
