/*
 * Defines the string key used for the foreground state.
 */
package unnamed;

/**
 * 前后台状态键位管理
 */
public class ForegroundKeys {
    public static final String foregroundKey = "is_foreground";
}
