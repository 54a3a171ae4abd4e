/*
 * Final class whose only member is a private constructor, so it cannot be instantiated.
 */
package unnamed;

public final class ConstantsHolder2 {
    //定义一个私有的构造函数来防止实例化
    private ConstantsHolder2() {
    }
}
