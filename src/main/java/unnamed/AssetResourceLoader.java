/*
 * Lazily created singleton that opens files from the app's assets for URL strings, using only the
 * path part of each URL. Call getInstance, then init with a Context before any other method,
 * because context and cachedPaths stay null until then. Without preload, open2 opens the URL path
 * directly under basePath. With preload, preload starts a background thread that scans basePath
 * breadth-first and stores every file path relative to basePath in cachedPaths. open2 then matches
 * requests against those entries. release sets a flag that stops the scan between directories and
 * clears the cache.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetResourceLoader {
    /**
     * Volatile is required for double-checked locking, so another thread never sees a partly
     * constructed instance.
     */
    private static volatile AssetResourceLoader instance;
    private Context context;
    /**
     * A copy-on-write set lets the scan thread add entries while open2 iterates, without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArraySet<String> cachedPaths;
    private String basePath = "";
    /**
     * Checked by the scan loop before each queued directory; set by release and cleared by init.
     */
    private boolean released = false;
    private boolean preloadEnabled = false;

    //逐层扫描 assets 目录，把所有文件路径加入缓存
    private AssetResourceLoader scanAssets(String dir) {
        // AssetManager.list returns an empty array for a file, so a path with no children is
        // cached as a file; any IOException ends the scan quietly and keeps the entries already
        // added.
        try {
            LinkedList linkedList = new LinkedList();
            for (String name : this.context.getAssets().list(dir)) {
                String path = dir + File.separator + name;
                //检查路径是否为目录
                if (this.context.getAssets().list(path).length == 0) {
                    addCacheEntry(path);
                } else {
                    linkedList.add(path);
                }
            }
            //遍历目录队列
            while (!linkedList.isEmpty() && !this.released) {
                String dirPath = (String) linkedList.removeFirst();
                String[] list = this.context.getAssets().list(dirPath);
                if (list.length == 0) {
                    addCacheEntry(dirPath);
                } else {
                    for (String childName : list) {
                        AssetManager assets = this.context.getAssets();
                        String separator = File.separator;
                        if (assets.list(dirPath + separator + childName).length == 0) {
                            addCacheEntry(dirPath + separator + childName);
                        } else {
                            linkedList.add(dirPath + separator + childName);
                        }
                    }
                }
            }
        } catch (IOException unused) {
        }

        return this;
    }

    //提取路径信息
    private String extractPath(String urlString) {
        // Stays empty for a malformed URL, which open2 then answers with null.
        String path = "";
        try {
            URL url = new URL(urlString);
            //提取URL路径
            path = url.getPath();
            // A URL path of /img/a.png yields img/a.png; a lone slash is returned unchanged.
            if (path.startsWith("/")) {
                if (path.length() != 1) {
                    return path.substring(1);
                }
                return path;
            }
            return path;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return path;
        }
    }

    public static AssetResourceLoader scanAssetsFrom(AssetResourceLoader assetResourceLoader, String dir) {

        return assetResourceLoader.scanAssets(dir);
    }

    //这部分代码通过方法来获取基础资源路径。
    public static String getBasePath(AssetResourceLoader assetResourceLoader) {
        return assetResourceLoader.basePath;
    }

    // 双重检查加锁的懒加载单例
    public static AssetResourceLoader getInstance() {

        if (instance == null) {
            synchronized (AssetResourceLoader.class) {
                if (instance == null) {
                    instance = new AssetResourceLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the path relative to basePath by cutting everything up to and including the first
     * basePath plus separator. For example, basePath web and web/img/a.png give img/a.png.
     */
    private void addCacheEntry(String path) {
        String basePrefix = this.basePath + File.separator;

        if (!TextUtils.isEmpty(this.basePath)) {
            int indexOf = path.indexOf(basePrefix);
            if (indexOf >= 0) {
                path = path.substring(indexOf + basePrefix.length());
            }
        }
        this.cachedPaths.add(path);
    }

    //根据 URL 的路径打开对应的 asset 文件
    public InputStream open2(String urlString) {

        // In the cached branch, a request arriving before the scan has added a matching entry gets
        // null, with no direct fallback.
        String extractPath = extractPath(urlString);

        if (TextUtils.isEmpty(extractPath)) {
            return null;
        }
        if (!this.preloadEnabled) {
            if (TextUtils.isEmpty(this.basePath)) {
                return openAsset(extractPath);
            }
            return openAsset(this.basePath + File.separator + extractPath);
        }
        CopyOnWriteArraySet<String> copyOnWriteArraySet = this.cachedPaths;
        if (copyOnWriteArraySet != null) {
            for (String cachedPath : copyOnWriteArraySet) {
                //请求路径等于某个缓存路径或以 "/" 加该缓存路径结尾时，加载该缓存路径对应的文件
                if (extractPath.equals(cachedPath) || extractPath.endsWith("/" + cachedPath)) {
                    if (TextUtils.isEmpty(this.basePath)) {
                        return openAsset(cachedPath);
                    }
                    return openAsset(this.basePath + File.separator + cachedPath);
                }
            }
        }
        return null;
    }

    /**
     * Replaces the cache with a new empty set and clears the released flag, so an instance can be
     * used again after release.
     */
    public AssetResourceLoader init(Context context) {
        this.context = context;
        this.cachedPaths = new CopyOnWriteArraySet<>();
        this.released = false;
        return this;
    }

    public void release() {
        this.released = true;
        CopyOnWriteArraySet<String> copyOnWriteArraySet = this.cachedPaths;
        if (copyOnWriteArraySet != null && copyOnWriteArraySet.size() > 0) {
            this.cachedPaths.clear();
        }
    }

    public AssetResourceLoader setPreloadEnabled(boolean enabled) {

        this.preloadEnabled = enabled;

        return this;
    }

    //打开 assets 中的文件，失败时返回 null
    public InputStream openAsset(String path) {
        try {
            return this.context.getAssets().open(path);
        } catch (IOException unused) {
            return null;
        }
    }

    public AssetResourceLoader setBasePath(String basePath) {

        this.basePath = basePath;

        return this;
    }


    //缓存为空时在后台线程扫描 basePath 下的 assets
    public AssetResourceLoader preload() {

        if (!this.preloadEnabled) {
            return this;
        }
        if (this.cachedPaths.size() == 0) {
            new Thread(new Runnable() {

                @Override
                public void run() {

                    AssetResourceLoader assetResourceLoader = AssetResourceLoader.this;
                    AssetResourceLoader.scanAssetsFrom(assetResourceLoader, AssetResourceLoader.getBasePath(assetResourceLoader));
                }
            }).start();
        }
        return this;
    }
}
