package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.ExecutorDelivery;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Volley请求队列管理器工具类
 * <p>
 * 该类用于统一管理应用中使用的Volley请求队列，提供线程安全的单例获取方式。
 * 
 * 特性：
 * 1. 线程安全的懒加载单例模式
 * 2. 支持磁盘缓存配置
 * 3. 基于OkHttp客户端的网络栈
 * 4. 可配置的工作线程数量
 * 5. 统一的传递器配置
 * <p>
 *
 */
public class VolleyQueues {

	private static RequestQueue cachedQueue; // 应用级队列实例
    private static RequestQueue contextQueue; // 上下文相关队列实例

    private VolleyQueues() { } // 私有构造函数，防止外部实例化

    /**
     * 获取应用级别的请求队列
     * <p>
     * 首次调用时使用Application创建队列，之后返回同一个实例。
     * 
     * @return RequestQueue 应用级请求队列
     * @see #getContextQueue(Context) 获取基于传入上下文创建的请求队列
     */
    public static synchronized RequestQueue getAppQueue() {
        // 获取可用处理器数量，用于计算线程池大小
        int numWorkers = Runtime.getRuntime().availableProcessors();
        if (cachedQueue == null) {
            Application application = AppUtils2.getApplication();
            // 创建新队列，工作线程数不超过4
            cachedQueue = createQueue(application, Math.max(1, Math.min(4, numWorkers - 1)));
        }
        // 返回已存在的队列实例
        return cachedQueue;
    }

    /**
     * 获取基于传入上下文创建的请求队列
     * <p>
     * 首次调用时使用传入的上下文创建队列，之后返回同一个实例。
     * 
     * @param context 用于创建队列的上下文对象
     * @return RequestQueue 请求队列
     * @see #getAppQueue() 获取应用级请求队列
     */
    public static synchronized RequestQueue getContextQueue(Context context) {
        // 获取可用处理器数量，用于计算线程池大小
        int numWorkers = Runtime.getRuntime().availableProcessors();
        return contextQueue == null ?
                // 创建新队列，工作线程数至少为6
                (contextQueue = createQueue(context,
                        Math.max(6, numWorkers - 1)))
                // 返回已存在的队列实例
                : contextQueue;
    }

    /**
     * 创建自定义配置的Volley请求队列
     * <p>
     * 用于创建具有特定配置的请求队列实例并启动。
     * 
     * @param context 关联的上下文对象，用于获取缓存目录路径
     * @param maxWorkers 工作线程数，影响请求处理并发度
     * @return RequestQueue 配置好的新请求队列实例
     * @see DiskBasedCache 磁盘缓存实现
     * @see BasicNetwork 网络实现
     * @see OkHttpStack 基于OkHttp的网络栈
     */
    public static RequestQueue createQueue(Context context, int maxWorkers) {
        // 指定缓存文件夹名称
        File cacheDir = new File(new File(context.getCacheDir(), "volley-okhttp"), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 构建OkHttp客户端实例
        OkHttpClient client = new OkHttpClient.Builder().build();
        // 创建基于OkHttp的HTTP栈
        OkHttpStack stack = new OkHttpStack(client);
        // 创建网络实现
        BasicNetwork network = new BasicNetwork(stack);
        // 创建请求队列，使用串行执行器进行结果分发
        RequestQueue queue = new RequestQueue(
                new DiskBasedCache(cacheDir), // 磁盘缓存实例
                network, // 网络实现
                maxWorkers, // 工作线程数
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR) // 结果传递器
        );
        // 启动队列
        queue.start();
        return queue; // 返回配置好的队列
    }
}
