/*
 * Requests a page of content items through ContentSdk for an AdKeyValue and keeps the returned
 * InfoLoader for each URL. loadInfo builds InfoParams from the key's url and title, with a 5000
 * timeout and 20 items per page. The listener moves to the main thread, stores the loader under
 * the url and passes the list to the optional callback, or passes null on failure. getLoader later
 * returns the stored loader.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.info.InfoListener;
import com.talratra.guang.content.base.info.InfoLoader;
import com.talratra.guang.content.base.info.InfoParams;
import com.talratra.guang.content.core.ContentSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

// 加载信息到信息流
public class InfoLoaderRegistry {
    /**
     * Keyed by adKey.url. A later successful load for the same URL replaces the loader.
     */
    private final Map<String, InfoLoader> loaders = new HashMap<>();

    // 静态内部类单例
    public static class SingletonHolder {
        private static final InfoLoaderRegistry INSTANCE = new InfoLoaderRegistry();

        private SingletonHolder() {
        }

        public static InfoLoaderRegistry getInstance() {
            return INSTANCE;
        }
    }

    public static InfoLoaderRegistry getInstance() {
        return SingletonHolder.getInstance();
    }

    public void loadInfo(@Nullable Context context, AdKeyValue adKey, @Nullable Function1<? super List<String>, Unit> callback) {
        InfoParams.Builder builder = InfoParams.newBuilder(adKey.url);
        builder.baiduSubChannelId(adKey.title);
        builder.requestTimeout(5000);
        builder.pageSize(20);
        InfoParams params = builder.listener(new InfoListener() {
            public void Il1l11(@NonNull InfoLoader loader, @androidx.annotation.Nullable List<String> data) {
                ThreadUtils2.runOnMainThread(() -> doWork(loader, data));
            }

            private void doWork(InfoLoader loader, List<String> data) {
                loaders.put(adKey.url, loader);
                if (callback != null) {
                    callback.invoke(data);
                }
            }

            // Failure path. The message is dropped and the callback receives null, which callers
            // must tell apart from an empty list.
            public void liiilIIi(String message) {
                ThreadUtils2.runOnMainThread(() -> {
                    if (callback != null) {
                        callback.invoke(null);
                    }
                });
            }
        }).build();
        ContentSdk.api().load(context, params);
    }

    public InfoLoader getLoader(String url) {
        // Returns null for a URL with no stored loader.
        return loaders.containsKey(url) ? loaders.get(url) : null;
    }
}
