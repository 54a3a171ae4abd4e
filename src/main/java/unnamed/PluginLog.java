package unnamed;

import android.util.Log;

/**
 * 插件日志工具类
 * <p>
 * 该类提供了一个简单的日志记录机制，用于记录插件的运行状态、错误信息等。
 * 日志功能可以通过 {@link #enabled} 标志进行全局开关控制，支持错误日志和调试日志两种级别。
 * </p>
 * <p>
 * 该类使用静态方法设计，无需实例化即可直接调用。
 * </p>
 *
 */
public final class PluginLog {

	// 日志开关标志，默认为开启状态
	public static boolean enabled = true;

	// 日志标签常量
	private static final String tag = "UpdatePluginLog";

	/**
	 * 记录错误日志
	 * <p>
	 * 使用格式化字符串和可变参数构造错误信息，并结合异常对象一起记录到日志中。
	 * 仅当日志开关开启时才执行记录操作。
	 * </p>
	 *
	 * @param throwable 异常对象，用于记录错误堆栈信息
	 * @param format 格式化字符串，用于构造日志消息
	 * @param args 可变参数，用于填充格式化字符串中的占位符
	 * @see Log#e(String, String, Throwable)
	 */
	public static void error(Throwable throwable, String format, Object... args) {
		if (!enabled) return;
		Log.e(tag, String.format(format, args), throwable);
	}

	/**
	 * 记录调试日志
	 * <p>
	 * 使用格式化字符串和可变参数构造调试信息并记录到日志中。
	 * 仅当日志开关开启时才执行记录操作。
	 * </p>
	 *
	 * @param format 格式化字符串，用于构造日志消息
	 * @param args 可变参数，用于填充格式化字符串中的占位符
	 * @see Log#d(String, String)
	 */
	public static void debug(String format, Object... args) {
		if (!enabled) return;
		Log.d(tag, String.format(format, args));
	}
}
