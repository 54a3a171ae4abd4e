/*
 * Singleton that keeps two values in an MMKV store from MmkvProvider: a cached token under
 * cacheKey and the elapsed-realtime mark of the last successful fetch under timeKey. loadAndReport
 * posts a token and a second parameter. On success it fires a BuyService token request, stores the
 * token and reports success with the response. fetchData instead records
 * SystemClock.elapsedRealtime() on success, and getRemainingTime turns that mark into whole
 * seconds left in a 60-second window. Both error paths end in reportError. Every method times
 * itself with System.currentTimeMillis and prints only above a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 接口缓存管理
 */
public class TimedCacheManager {
    // 静态内部类实现单例模式
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the JVM does once and
         * thread-safely, so every getInstance call returns this same object.
         */
        private static final TimedCacheManager INSTANCE = new TimedCacheManager();

        private SingletonHolder() {
        }

        /**
         * INSTANCE is returned inside try so the finally block still runs its timing check after
         * the value is chosen.
         */
        public static TimedCacheManager getInstance() {
            // 记录方法开始时间
            long attResWs = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                // 记录方法结束时间
                long attResWe = System.currentTimeMillis();
                // 计算方法执行时间
                long attResTime = attResWe - attResWs;
                // 如果执行时间超过阈值，打印执行时间
                if (attResTime > 1715829046470L) {
                    System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    // 获取单例
    public static TimedCacheManager getInstance() {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        try {
            // Delegates to the holder, whose class initialization and thus construction happen
            // only on the first call.
            return SingletonHolder.getInstance();
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
    // 保存接口上一次请求时间key
    private static final String timeKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    // 保存缓存值key
    private static final String cacheKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 是否存在缓存值
     * @return 是否存在缓存值
     */
    public boolean hasCachedValue() {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        // getCachedValue falls back to an empty string for a missing key, and TextUtils.isEmpty
        // also treats null as empty. A missing, null or empty stored token therefore all count as
        // no cached value.
        try {
            // 检查缓存值是否存在于MMKV中
            return !TextUtils.isEmpty(getCachedValue());
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 获取缓存值
     *
     * @return 缓存值
     */
    public String getCachedValue() {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        // 从MMKV中获取缓存值
        String ret = MmkvProvider.getStore(StringDecoder.decode(new byte[] {}, new byte[] {})).decodeString(cacheKey, "");
        // 记录方法结束时间
        long attResWe = System.currentTimeMillis();
        // 计算方法执行时间
        long attResTime = attResWe - attResWs;
        // 如果执行时间超过阈值，打印执行时间
        if (attResTime > 1715829046470L) {
            // Unlike the other methods, this timing uses no try/finally, so an exception from the
            // MMKV read skips the check entirely.
            System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Holds the token last written by fetchAndNotify, or the empty default when nothing was
        // stored.
        return ret;
    }

    /**
     * 获取剩余时间
     *
     * @return 剩余时间
     */
    public long getRemainingTime() {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        // The window is fixed at 60 seconds here. computeRemainingSeconds maps the stored fetch
        // mark onto it.
        try {
            // 计算剩余时间，默认间隔60秒
            return computeRemainingSeconds(60L);
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    // 私有构造方法，防止外部实例化
    private TimedCacheManager() {
    }

    /**
     * 加载数据并上报
     * @param token 请求token
     * @param даParam 请求参数
     * @param callback 结果回调接口
     */
    public void loadAndReport(String token, String даParam, AdCacheRequester.ResultCallback callback) {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        // Success is routed to fetchAndNotify with the original token, and failure goes to
        // onRequestError. Both keep the caller's callback, which may be null.
        try {
            // 新建接口基础类，发起请求
            JsonApiClient myApi = new JsonApiClient(AppBootstrap.getApplication());
            myApi.postJsonWithTwoParams(token, даParam,
                    response -> fetchAndNotify(token, callback, response),
                    error -> onRequestError(callback, error));
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 获取数据并通知回调
     * @param token 请求token
     * @param callback 结果回调接口
     * @param response 响应JSON对象
     */
    private void fetchAndNotify(String token, AdCacheRequester.ResultCallback callback, JSONObject response) {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        try {
            // 异步添加属性
            ServiceLocator.get(BuyService.class).requestToken(token, new SuccessCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    long attResWs = System.currentTimeMillis();
                    long attResTime = System.currentTimeMillis() - attResWs;
                    if (attResTime > 1715829046470L) {
                        System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            },

                    new ResultCallback5() {
                        @Override
                        public void onResult(ErrorInfo errorInfo) {
                            long attResWs = System.currentTimeMillis();
                            long attResTime = System.currentTimeMillis() - attResWs;
                            if (attResTime > 1715829046470L) {
                                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    }
            );
            // 获取MMKV存储实例并保存缓存key
            MMKV mmkv2 = MmkvProvider.getStore(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Written right after issuing the BuyService call without waiting for it, so the token
            // is cached even if that request later fails. It replaces any earlier cached token.
            mmkv2.encode(cacheKey, token);
            // 如果回调不为空，通知回调
            if (callback != null) {
                // Success carries two decoded strings and the raw server response. With a null
                // callback the response is dropped after caching.
                callback.onResult(
                        true,
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        response
                );
            }
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 处理请求错误
     *
     * @param callback 结果回调接口
     * @param error VolleyError对象
     */
    private void onRequestError(AdCacheRequester.ResultCallback callback, VolleyError error) {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        // Shares reportError with fetchData's error path, so failures from both requests reach the
        // callback in the same shape.
        try {
            // 报告错误并通知回调
            reportError(error, callback);
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 主动拉取数据
     *
     * @param token 用户令牌
     * @param callback 结果回调接口
     */
    public void fetchData(String token, AdCacheRequester.ResultCallback callback) {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        try {
            // 创建JSON请求客户端
            JsonApiClient myApi = new JsonApiClient(AppBootstrap.getApplication());
            // 发送带参数的POST请求
            myApi.postJsonWithParam(
                    token,
                    response -> {
                        // 记录方法开始时间
                        long attResWs1 = System.currentTimeMillis();
                        // Unlike loadAndReport, success here records only the fetch time and
                        // leaves the cached token untouched.
                        try {
                            // 获取MMKV存储实例并保存当前时间
                            MMKV store = MmkvProvider.getStore(StringDecoder.decode(new byte[] {}, new byte[] {}));
                            // elapsedRealtime counts from device boot. computeRemainingSeconds
                            // reads the mark against the same clock, so the mark is only
                            // comparable until a restart.
                            store.encode(timeKey, android.os.SystemClock.elapsedRealtime());
                            // 如果回调不为空，通知成功回调
                            if (callback != null) {
                                callback.onResult(
                                        true,
                                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                                        response
                                );
                            }
                        } finally {
                            long attResWe = System.currentTimeMillis();
                            // Compares against attResWs1 from this lambda, not the outer attResWs,
                            // so only the response handling is timed.
                            long attResTime = attResWe - attResWs1;
                            if (attResTime > 1715829046470L) {
                                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    },
                    error -> notifyError(callback, error)
            );
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 报告错误并通知回调
     *
     * @param error VolleyError对象
     * @param callback 结果回调接口
     */
    private void reportError(VolleyError error, AdCacheRequester.ResultCallback callback) {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        try {
            // 初始化错误码和错误消息
            String errorCode = StringDecoder.decode(new byte[] {}, new byte[] {});
            String errorMessage = StringDecoder.decode(new byte[] {}, new byte[] {});

            // 如果VolleyError是YGServerError类型，获取实际的错误码和错误消息
            if (error instanceof YGServerError) {
                YGServerError serverError = (YGServerError) error;
                // The numeric code is turned into a string so both error kinds reach the callback
                // with the same types.
                errorCode = String.valueOf(serverError.getErrorCode());
                // Throwable.getMessage can return null, and that null is passed on unchanged.
                errorMessage = serverError.getMessage();
            }

            // 如果回调不为空，通知错误回调
            if (callback != null) {
                // Failures carry a new empty JSONObject rather than null, so a callback can read
                // the payload without a null check.
                callback.onResult(
                        false,
                        errorCode,
                        errorMessage,
                        new JSONObject()
                );
            }
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 通知错误回调
     * @param callback 结果回调接口
     * @param error VolleyError对象
     */
    private void notifyError(AdCacheRequester.ResultCallback callback, VolleyError error) {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        try {
            // Behaves exactly like onRequestError. Both forward the same arguments to reportError.
            reportError(error, callback);
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    // 计算剩余秒数
    private long computeRemainingSeconds(long интервалSeconds) {
        // 记录方法开始时间
        long attResWs = System.currentTimeMillis();
        try {
            // 如果转入的秒数小于等于0，默认设置为60秒
            if (интервалSeconds <= 0) {
                интервалSeconds = 60;
            }
            // 获取MMKV存储实例
            MMKV mmkv = MmkvProvider.getStore(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // 从MMKV存储中获取上一次保存时间，默认为0
            long attResLast = mmkv.decodeLong(timeKey, 0);
            // 如果上一次保存时间为0，直接返回0
            if (attResLast == 0) {
                return 0L;
            }
            // 计算从上一次保存到现在经过的实际时间
            long attResElapsed = android.os.SystemClock.elapsedRealtime() - attResLast;
            // 如果经过的实际时间小于等于0，返回0
            if (attResElapsed <= 0) {
                return 0L;
            }
            // 间隔时间
            double attResIntervalMillis = интервалSeconds * 1000.0;
            // 计算剩余的间隔时间并转化为秒（向上取整）
            double attResRemain = attResIntervalMillis - attResElapsed;
            // The ceiling rounds partial seconds up. With a 60 s window and 12,300 ms elapsed,
            // 47,700 ms remain, which gives 48 seconds.
            long attResRemainPecs = (long) Math.ceil(attResRemain / 1000.0);
            // 如果剩余秒数小于0，将其设置为0
            if (attResRemainPecs < 0) {
                // Once the window has passed, the remainder is negative. For example, 70,000 ms
                // elapsed gives -10, which is clamped to 0.
                attResRemainPecs = 0;
            }
            // 返回剩余秒数
            return attResRemainPecs;
        } finally {
            // 记录方法结束时间
            long attResWe = System.currentTimeMillis();
            // 计算方法执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829046470L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
