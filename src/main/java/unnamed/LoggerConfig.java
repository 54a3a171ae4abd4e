package unnamed;

/**
 * 日志组件配置类
 * 提供默认日志配置参数
 */
public final class LoggerConfig {

    /**
     * 日志标签前缀
     */
    public static final String TAG_PREFIX = "";

    /**
     * 是否启用调试日志
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * 无效索引常量
     */
    public static final int INVALID_INDEX = -1;

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 包名常量
     */
    public static final String LOGGER_PACKAGE = "com.orhanobut.logger";

    /**
     * 默认日志标签后缀
     */
    public static final String TAG_SUFFIX = "";
}
