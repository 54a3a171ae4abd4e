package unnamed;

/** 
 * 编译配置常量类
 * 用于存放应用的基础配置信息、版本信息以及功能开关等常量
 */
public final class BuildInfo2 {

    /**
     * 空字符串常量
     */
    public static final String EMPTY_STRING_A = "";

    /** 空字符串常量 */
    public static final String EMPTY_STRING_B = "";

    /**
     * 应用调试模式开关（当前为false）
     */
    public static final boolean DEBUG = false;

    /** 应用版本名称 */
    public static final String VERSION_NAME = "1.0";

    /**
     * 构建类型（当前为release）
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 版本号
     */
    public static final int VERSION_CODE = 1;
}
