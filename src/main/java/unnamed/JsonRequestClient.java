package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * JSON请求网络客户端
 * 单例模式，封装带通用参数的JSON POST请求
 */

public class JsonRequestClient {

    /**
     * 单例实例：饿汉式单例，类初始化时创建实例
     * final修饰，防止外部修改单例引用
     */
    private static final JsonRequestClient INSTANCE = new JsonRequestClient();

    /**
     * Volley请求队列，使用应用上下文获取
     */
    public RequestQueue requestQueue = VolleyQueues.getContextQueue(AppUtils2.getApplication());

    /**
     * 获取JsonRequestClient全局单例
     *
     * @return JsonRequestClient 单例实例
     */
    public static JsonRequestClient getInstance() {
        return INSTANCE;
    }

    /**
     * 发送JSON POST请求
     * 1. 获取DeviceInfoHelper中的通用请求参数
     * 2. 将自定义参数合并到通用参数后提交
     *
     * @param url 请求接口的URL地址
     * @param param 自定义的请求参数（JSON格式字符串，会合并到通用参数中，解析失败时忽略）
     * @param rsListener 响应成功回调接口（接收JSONObject格式的响应体）
     * @param errorListener 错误回调接口
     * @return Call 网络请求调用对象
     * @throws Exception 请求构建过程中的异常
     */
    public Call postJson(String url, String param, RequestCallbacks.SuccessCallback<JSONObject> rsListener, RequestCallbacks.ErrorCallback errorListener) throws Exception {
        // 第一步：获取通用参数，构建JSON对象
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(AppUtils2.getApplication());

        // 第二步：合并自定义参数
        try {
            JSONObject extParamJSON = new JSONObject(param);
            Iterator<String> keys = extParamJSON.keys();
            while (keys.hasNext()) {
                String ke = keys.next();
                Object e = extParamJSON.get(ke);
                params.put(ke, e);
            }
        } catch (Exception ignored) {}

        // 通过请求助手发起请求
        return JsonRequestHelper.requestEncrypted(url, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebugEnabled()), rsListener, errorListener);
    }

}
