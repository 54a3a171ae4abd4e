/*
 * Holds fixed app settings: a version code, a debug switch set to false, and three text values
 * decoded once when the class initializes.
 */
package unnamed;

public final class AppConstants {

    /**
     * 应用版本号
     */
    public static final int appVersionCode = 30042;

    // 调试模式
    public static final boolean debugMode = false;
    // 配置文字1
    public static final String configText1 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    // 配置文字2
    public static final String configText2 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    // 配置文字3
    public static final String configText3 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

}
