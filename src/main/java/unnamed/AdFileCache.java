/*
 * Resolves the cache file for an ad request and tidies the directory that holds it. The directory
 * is a child named by dirName under the app's external cache directory, or under the internal
 * cache when there is no external one. getFile and getFileForItem differ only in which static
 * decorator builds the file name from the request key. Each call schedules a background task that
 * deletes every plain file in that directory except the one about to be returned.
 */
package unnamed;

import java.io.File;

public class AdFileCache extends BaseFileCache {

    /**
     * Subdirectory name under the cache root, passed to getCacheDir2 on every lookup.
     */
    private final String dirName;

    public AdFileCache(String dirName) {
        this.dirName = dirName;
    }

    @Override
    public File getFile(AdRequest2 adRequest) {
        //清理之前缓存目录中的素材
        File dir = prepareDir(decorateKey(adRequest.getKey()));
        // Makes sure the directory exists before the File is handed out; the result is ignored,
        // since it is false when the directory already exists.
        dir.mkdirs();
        // The name here must be the same string passed to prepareDir, or the cleanup task would
        // delete the file being returned.
        File cacheFile = new File(dir, decorateKey(adRequest.getKey()));
        return cacheFile;
    }

    @Override
    public File getFileForItem(AdRequest2 adRequest) {
        //清理之前缓存目录中的素材
        File dir = prepareDir(decorateName(adRequest.getKey()));
        dir.mkdirs();
        File cacheFile = new File(dir, decorateName(adRequest.getKey()));
        return cacheFile;
    }

    //--静态方法区-----------------------------------------------------------------------

    public static String decorateName(String adRequestKey) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestKey;
    }

    public static String decorateKey(String adRequestKey) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestKey;
    }

    public static File getCacheDir2(String filesDirName) {
        File sdcardDir = AppUtils2.getApplication().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        File root = (sdcardDir == null ? AppUtils2.getApplication().getCacheDir() : sdcardDir);
        return new File(root.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), filesDirName);
    }

    /**
     * Runs the cleanup asynchronously, so it may run before or after the caller's mkdirs;
     * listFiles returns null for a missing directory, which the task allows for.
     */
    private File prepareDir(String validFileName) {
        final File dir = getCacheDir2(dirName);
        //异步删除目录中除当前文件以外的其他文件
        TaskExecutor3
                .executeTask(() -> {
                    final File[] files = dir.listFiles();
                    if (files != null) {
                        for (File sub : files) {
                            // Subdirectories are kept, and each task spares only the single name
                            // it was given; the result of delete is ignored.
                            if (!sub.isDirectory() && !sub.getName().equals(validFileName)) {
                                sub.delete();
                            }
                        }
                    }
                });
        return dir;
    }
}
