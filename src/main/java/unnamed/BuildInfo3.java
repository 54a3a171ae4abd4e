/*
 * Holds build constants: three decoded strings computed once at class load, a debug flag set to
 * false and a fixed version code.
 */
package unnamed;

/**
 * 编译配置
 */
public final class BuildInfo3 {
    public static final String configValueA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValueB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValueC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3010318;
}
