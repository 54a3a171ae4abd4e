/*
 * Issues JSON requests through the session builder inherited from NetworkClient and supplies the
 * two values that NetworkClient asks subclasses for. postJsonRequest wraps the caller's string in
 * a one-entry JSONObject, points a new session at the address from encryptDefault, attaches both
 * callbacks, allows one retry and sends it encrypted, while getKey and getIv return the overridden
 * values.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 网络API请求封装类
 * 继承自NetworkClient，提供具体业务接口调用的实现。
 * 负责发起JSON请求，处理响应回调。
 */
public class ApiRequest extends NetworkClient {
    
    /**
     * 构造函数
     * @param context 上下文环境
     */
    public ApiRequest(Context context) {
        super(context);
    }

    /**
     * 发起JSON格式的请求
     * @param reqData 请求数据字符串
     * @param callback 成功回调
     * @param errorListener 错误回调
     */
    public void postJsonRequest(String reqData, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorCallback errorListener) {
        long l1 = System.currentTimeMillis();
        String defaultKey = encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqData);
            // Every builder step runs before build(), and setMaxRetries(1) caps this request at
            // one retry.
            ApiRequest2.Builder newSession = createSession();
            ApiRequest2.Builder urlSession = newSession.setUrl(defaultKey);
            ApiRequest2.Builder bodySession = urlSession.setParams(jSONObject);
            ApiRequest2.Builder callbackSession = bodySession.setSuccessListener(callback);
            ApiRequest2.Builder missingError = callbackSession.setErrorListener(errorListener);
            ApiRequest2.Builder connector2 = missingError.setMaxRetries(1);
            connector2.build().sendEncrypted();
            
        } catch (Exception e) {
            // Exceptions thrown while building or sending are only printed here; this method does
            // not pass them to errorListener.
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046397L) {
            String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str7);
        }
    }

    /**
     * 根据当前运行状态返回对应的地址
     * @return 地址字符串
     */
    @Override
    public String getKey() {
        String aesKey;
        long l1 = System.currentTimeMillis();
        // Status 0 picks the first value and any other status picks the second; the chosen value
        // is then passed, with the status and the literal "api", to ServerHosts.resolve, and its
        // result is returned.
        if (AppBootstrap.getStatus() == 0) {
            aesKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            aesKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046397L) {
            String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str6);
        }
        return ServerHosts.resolve(AppBootstrap.getStatus(), "api", aesKey);
    }

    /**
     * 获取接口名称
     * @return 接口名称
     */
    @Override
    public String getIv() {
        long l1 = System.currentTimeMillis();
        // The same fixed decoded value is returned on every call.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046397L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return str;
    }
}
