/*
 * Abstract base for an ad placement: subclasses supply the position key and the loading work in
 * doLoad, while this class holds an enabled flag and a volatile loading flag that startLoading and
 * finishLoading toggle. loadAd runs doLoad and then reports isLoading() to the callback, so what
 * the callback sees depends on whether the subclass left the flag set. The other concrete methods
 * are overridable defaults, such as priority 0, no ad info and never expired. Each concrete method
 * times its own body and prints the duration only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告槽位基类
 * 广告槽位代表一个广告展示位置，包含位置标识、状态管理等通用功能
 */
public abstract class BaseAdSlot {

    // 槽位是否启用
    public boolean enabled = true;
    
    /**
     * Volatile, so a value written by startLoading or finishLoading on one thread is seen by
     * isLoading on another; there is no lock, so a check followed by a set is not atomic.
     */
    private volatile boolean loading;
    
    // 广告加载回调接口
    public interface LoadCallback {
        void onLoadResult(boolean success, String errorMessage);
    }
    
    // 获取广告位标识符
    public abstract String getPositionKey();

    // 检查是否正在加载
    public boolean isLoading() {
        // Same timing wrapper as every concrete method here: measure the body and print only if
        // the elapsed milliseconds exceed the threshold.
        long startTime = System.currentTimeMillis();
        boolean result = this.loading;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 结束加载
    public void finishLoading() {
        long startTime = System.currentTimeMillis();
        
        this.loading = false;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // 开始加载
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        
        this.loading = true;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 获取广告位名称
    public String getPositionName() {
        long startTime = System.currentTimeMillis();
        // Defaults to the position key, so name and key are identical unless a subclass overrides
        // this.
        String result = getPositionKey();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 获取广告权重，默认 0
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
    
    // 输出广告位日志
    public void reportEvent(boolean success) {
        long startTime = System.currentTimeMillis();
        
        // Writes a warning made of the position key and a decoded suffix; the success argument
        // does not enter the message.
        DebugLog3.logWarn(null, this.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 广告事件回调，默认不处理
    public void onEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 获取广告额外信息，默认返回 null
    public String getAdInfo() {
        long startTime = System.currentTimeMillis();
        
        // 子类根据需要重写
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 绑定 Activity，默认不处理
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 检查广告是否失效，默认返回 false
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        
        // 子类根据实际情况重写
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With this default a slot never counts as expired unless a subclass overrides it.
        return false;
    }
    
    // 默认返回 false
    @Deprecated
    public boolean isBlocked(int status) {
        long startTime = System.currentTimeMillis();
        
        // 子类根据实际情况重写
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every status value.
        return false;
    }

    // 默认返回 true
    @Deprecated
    public boolean checkAvailable(int status) {
        long startTime = System.currentTimeMillis();
        
        // 子类根据实际情况重写
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true for every status value.
        return true;
    }

    // 执行广告加载操作
    public abstract void doLoad(Context context, AdConfig adConfig);
    
    // 加载广告并回调结果
    public void loadAd(Context context, AdConfig adConfig, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        
        // doLoad runs synchronously inside this call and the callback fires as soon as it returns,
        // so if doLoad only starts work elsewhere, the callback reports the state at that moment
        // rather than a final result.
        doLoad(context, adConfig);
        if (callback != null) {
            // success is the loading flag right after doLoad, for example true if doLoad called
            // startLoading and not yet finishLoading; errorMessage is always null here, and a null
            // callback is skipped.
            callback.onLoadResult(isLoading(), null);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046324L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
