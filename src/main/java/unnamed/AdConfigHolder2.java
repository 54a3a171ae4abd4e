package unnamed;

/**
 * 配置持有者
 * 单例模式实现，用于全局保存一个 DeviceInfoProvider 实例
 * 设计特点：
 *  1. 单例实例由静态内部类InstanceHolder创建
 *  2. 私有化无参构造方法
 */

public class AdConfigHolder2 {


    /**
     * 单例实例
     * 通过调用静态内部类InstanceHolder获取
     */
    private static final AdConfigHolder2 INSTANCE = InstanceHolder.getInstance();

    /**
     * 持有的 DeviceInfoProvider 实例
     */

    public DeviceInfoProvider configLoader;

    /**
     * 获取单例实例
     * @return AdConfigHolder2 实例
     */
    public static  AdConfigHolder2 getInstance() {
        return INSTANCE;
    }

    /**
     * 设置 DeviceInfoProvider 实例
     * @param remoteConfigLoader 要保存的实例
     */
    public void setConfigLoader(DeviceInfoProvider remoteConfigLoader) {
        this.configLoader = remoteConfigLoader;
    }

    /**
     * 获取 DeviceInfoProvider 实例
     * @return 已保存的实例（如果未设置则返回null）
     */
    public DeviceInfoProvider getConfigLoader() {
        return this.configLoader;
    }

    /**
     * 私有构造方法（防止外部通过new关键字实例化）
     */
    private AdConfigHolder2() {}

    /**
     * 单例持有者内部类
     */
    public static class InstanceHolder {
        /**
         * 单例实例（静态字段初始化时创建）
         */
        private static final AdConfigHolder2 INSTANCE = new AdConfigHolder2();

        /**
         * 获取单例实例
         * @return AdConfigHolder2 实例
         */
        public static AdConfigHolder2 getInstance() {
            return INSTANCE;
        }

        /**
         * 私有构造方法（禁止实例化内部类）
         */
        private InstanceHolder() {
        }
    }
}
