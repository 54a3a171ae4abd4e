package unnamed;

import org.json.JSONObject;

/**
 * 用于广告缓存的请求接口。
 */
public interface AdCacheRequester extends AppContextProvider {

    /**
     * 请求单个广告的缓存数据
     *
     * @param token    请求参数
     * @param callback 回调函数
     */
    void requestAd(String token, ResultCallback callback);

    /**
     * 请求多个广告的缓存数据
     *
     * @param sceneId  场景ID
     * @param tokens   请求参数
     * @param callback 回调函数
     */
    void requestAdForPosition(String sceneId, String tokens, ResultCallback callback);

    /**
     * 判断是否可用。
     */
    boolean isReady();

    /**
     * 获取广告位ID
     *
     * @return 广告位ID
     */
    String getPositionId();

    /**
     * 获取广告缓存时间戳
     *
     * @return 广告缓存时间戳
     */
    long getCacheTimestamp();

    /**
     * 请求结果回调。
     */
    interface ResultCallback {
        /**
         * @param success    请求是否成功
         * @param adData     广告数据
         * @param errorMsg   错误描述
         * @param resultJson 结果数据
         */
        void onResult(boolean success, String adData, String errorMsg, JSONObject resultJson);
    }
}
