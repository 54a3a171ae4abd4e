/*
 * Opens input streams from app assets for URL-style requests, optionally limited to asset paths
 * found by scanning a base directory. getInstance gives the shared object; init must run with a
 * Context first, then the base path and whitelist mode may be set. In whitelist mode preload fills
 * the path set on a background thread and openStream serves only requests ending with a recorded
 * path; otherwise openStream opens the requested path under the base directory. reset asks a scan
 * to stop and empties the set.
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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 资源加载工具
 */
public class AssetLoader {
    private static volatile AssetLoader instance;
    private String basePath = "";
    /**
     * Paths relative to basePath; copy-on-write so openStream can iterate while the scan thread
     * adds entries. Null until init runs.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private Context context;
    private boolean stopped = false;
    private boolean whitelistMode = false;

    /**
     * 扫描指定目录下所有资源文件路径
     * @param rootPath 根目录
     */
    private AssetLoader scanDirectory(String rootPath) {
        // Walks the tree breadth first. An entry whose list is empty is recorded as a file, so
        // empty folders are recorded too; other entries are queued. With root web holding
        // index.html and folder js, index.html is recorded and web/js is queued. An IOException
        // ends the walk, keeping what was recorded so far.
        try {
            LinkedList<String> queue = new LinkedList<>();
            String[] secondLevelPaths = context.getAssets().list(rootPath);
            for (String secondLevelPath : secondLevelPaths) {
                String currentPath = rootPath + File.separator + secondLevelPath;
                String[] thirdLevelPaths = context.getAssets().list(currentPath);
                if (thirdLevelPaths.length == 0) {
                    recordAssetPath(currentPath);
                } else {
                    queue.add(currentPath);
                }
            }
            // The stop flag is checked only here, so the first level always completes and reset
            // takes effect before the next queued directory.
            while (!queue.isEmpty() && !stopped) {
                String path = queue.removeFirst();
                String[] filenames = context.getAssets().list(path);
                if (filenames.length == 0) {
                    recordAssetPath(path);
                } else {
                    for (String filename : filenames) {
                        AssetManager assets = context.getAssets();
                        String[] files = assets.list(path + File.separator + filename);
                        if (files.length == 0) {
                            recordAssetPath(path + File.separator + filename);
                        } else {
                            queue.add(path + File.separator + filename);
                        }
                    }
                }
            }
        } catch (IOException e) {
        }
        return this;
    }

    /**
     * Gives the URL's path, dropping its first character if it starts with the decoded prefix and
     * is longer than one character; a malformed URL gives an empty string, for which openStream
     * returns null.
     */
    private String toAssetPath(String filepath) {
        String assetPath = "";
        try {
            URL url = new URL(filepath);
            assetPath = url.getPath();
            if (assetPath.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (assetPath.length() == 1) {
                    return assetPath;
                }
                return assetPath.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return assetPath;
    }

    public static AssetLoader scanAssets(AssetLoader instance, String path) {
        return instance.scanDirectory(path);
    }

    public static String getBasePath(AssetLoader instance) {
        return instance.basePath;
    }

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Cuts through the first basePath/ so entries line up with request paths: with basePath web,
     * web/js/app.js becomes js/app.js.
     */
    private void recordAssetPath(String path) {
        String tag = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int index = path.indexOf(tag);
            if (index >= 0) {
                path = path.substring(index + tag.length());
            }
        }
        this.assetPaths.add(path);
    }

    public InputStream openStream(String url) {
        String path = toAssetPath(url);
        if (TextUtils.isEmpty(path)) return null;
        if (!this.whitelistMode) {
            if (TextUtils.isEmpty(this.basePath)) {
                return openAsset(path);
            }
            return openAsset(this.basePath + File.separator + path);
        }
        CopyOnWriteArraySet<String> assetPaths = this.assetPaths;
        if (assetPaths != null) {
            Iterator<String> it = assetPaths.iterator();
            while (it.hasNext()) {
                String assetPath = it.next();
                // The first entry in insertion order that the request path ends with wins; a file
                // the scan has not reached yet gives null.
                if (path.endsWith(assetPath)) {
                    if (TextUtils.isEmpty(this.basePath)) {
                        return openAsset(assetPath);
                    }
                    return openAsset(this.basePath + File.separator + assetPath);
                }
            }
        }
        return null;
    }

    /**
     * Replaces the set with a new empty one and clears the stop flag, dropping earlier scan
     * results.
     */
    public AssetLoader init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet<>();
        this.stopped = false;
        return this;
    }

    public void reset() {
        this.stopped = true;
        CopyOnWriteArraySet<String> assetPaths = this.assetPaths;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    public AssetLoader setWhitelistMode(boolean enabled) {
        this.whitelistMode = enabled;
        return this;
    }

    /**
     * Returns null on any IOException, such as a missing file; the caller owns a returned stream
     * and must close it.
     */
    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public AssetLoader setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * Does nothing outside whitelist mode or once the set has entries, and throws
     * NullPointerException if init hasn't run. It returns before the new thread records anything.
     */
    public AssetLoader preload() {
        if (!whitelistMode) return this;
        if (this.assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetLoader loader = AssetLoader.this;
                    scanAssets(loader, getBasePath(loader));
                }
            }).start();
        }
        return this;
    }
}
