/*
 * A final class with no members other than its private constructor.
 */
package unnamed;

public final class AdUtils {
    private AdUtils(){
        // 私有构造函数防止实例化
    }
}
