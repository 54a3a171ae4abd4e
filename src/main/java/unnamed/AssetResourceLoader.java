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
    private static volatile AssetResourceLoader instance;
    private Context context;
    private CopyOnWriteArraySet<String> cachedPaths;
    private String basePath = "";
    private boolean released = false;
    private boolean preloadEnabled = false;

    //逐层扫描 assets 目录，把所有文件路径加入缓存
    private AssetResourceLoader scanAssets(String str) {
        try {
            LinkedList linkedList = new LinkedList();
            for (String str2 : this.context.getAssets().list(str)) {
                String str3 = str + File.separator + str2;
                //检查路径是否为目录
                if (this.context.getAssets().list(str3).length == 0) {
                    addCacheEntry(str3);
                } else {
                    linkedList.add(str3);
                }
            }
            //遍历目录队列
            while (!linkedList.isEmpty() && !this.released) {
                String str4 = (String) linkedList.removeFirst();
                String[] list = this.context.getAssets().list(str4);
                if (list.length == 0) {
                    addCacheEntry(str4);
                } else {
                    for (String str5 : list) {
                        AssetManager assets = this.context.getAssets();
                        String separator = File.separator;
                        if (assets.list(str4 + separator + str5).length == 0) {
                            addCacheEntry(str4 + separator + str5);
                        } else {
                            linkedList.add(str4 + separator + str5);
                        }
                    }
                }
            }
        } catch (IOException unused) {
        }

        return this;
    }

    //提取路径信息
    private String extractPath(String str) {
        String str2 = "";
        try {
            URL url = new URL(str);
            //提取URL路径
            str2 = url.getPath();
            if (str2.startsWith("/")) {
                if (str2.length() != 1) {
                    return str2.substring(1);
                }
                return str2;
            }
            return str2;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return str2;
        }
    }

    public static AssetResourceLoader scanAssetsFrom(AssetResourceLoader assetResourceLoader, String str) {

        return assetResourceLoader.scanAssets(str);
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

    private void addCacheEntry(String str) {
        String str2 = this.basePath + File.separator;

        if (!TextUtils.isEmpty(this.basePath)) {
            int indexOf = str.indexOf(str2);
            if (indexOf >= 0) {
                str = str.substring(indexOf + str2.length());
            }
        }
        this.cachedPaths.add(str);
    }

    //根据 URL 的路径打开对应的 asset 文件
    public InputStream open2(String str) {

        String extractPath = extractPath(str);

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
            for (String str2 : copyOnWriteArraySet) {
                //请求路径以某个缓存路径结尾时，加载该缓存路径对应的文件
                if (extractPath.endsWith(str2)) {
                    if (TextUtils.isEmpty(this.basePath)) {
                        return openAsset(str2);
                    }
                    return openAsset(this.basePath + File.separator + str2);
                }
            }
        }
        return null;
    }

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

    public AssetResourceLoader setPreloadEnabled(boolean z) {

        this.preloadEnabled = z;

        return this;
    }

    //打开 assets 中的文件，失败时返回 null
    public InputStream openAsset(String str) {
        try {
            return this.context.getAssets().open(str);
        } catch (IOException unused) {
            return null;
        }
    }

    public AssetResourceLoader setBasePath(String str) {

        this.basePath = str;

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
