/*
 * Sets up the Universal Image Loader singleton with memory and disk caching. initImageLoader
 * builds a configuration with two parts: an unlimited disk cache that names files from the URI
 * hash plus a decoded suffix and sometimes the last path segment, and a downloader that returns
 * null instead of throwing on I/O errors. It then initializes the loader and creates the cache
 * directory. getImageConfig hands out the shared display options, and hasRequiredPermissions
 * checks two decoded permissions against the app context. initImageLoader has to run before any
 * image is requested through ImageLoader.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageCacheLoader {

    /**
     * The shared options turn on both memory and disk caching; they are built once at class load
     * and reused for every request.
     */
    private static final DisplayImageOptions imageConfig = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private static boolean hasRequiredPermissions() {
        long t = System.currentTimeMillis();
        // Both permissions must be granted; the second check runs only if the first one passes.
        boolean result = ContextCompat.checkSelfPermission(AppContextHolder2.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContextHolder2.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046696L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static DisplayImageOptions getImageConfig() {
        long t = System.currentTimeMillis();
        DisplayImageOptions config = imageConfig;
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046696L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static void initImageLoader(Context context) {
        long t = System.currentTimeMillis();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(((StoragePaths.StorageDirs) null).dataDir),
                        null,
                        new HashCodeFileNameGenerator() {
                            @Override
                            public String generate(String imageUri) {
                                long t = System.currentTimeMillis();
                                String result;
                                // Null or empty URIs all map to the same fixed name, so they share
                                // one cache file.
                                if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    Uri uri = Uri.parse(imageUri);
                                    String hash = uri.getLastPathSegment();
                                    // getLastPathSegment can return null for a URI without a path;
                                    // then ext stays null and the plain-name branch is taken.
                                    String ext = hash != null ? FileUtils3.getExtensionOrSelf(hash) : null;
                                    // The segment is appended only when getExtensionOrSelf returns
                                    // a non-null value that differs from the segment itself.
                                    if (ext != null && !ext.equals(hash)) {
                                        result = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + hash;
                                    } else {
                                        result = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                                long e = System.currentTimeMillis() - t;
                                if (e > 1715829046696L) {
                                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return result;
                            }
                        }))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    public InputStream getStream(String url, Object extra) throws IOException {
                        long t = System.currentTimeMillis();
                        InputStream result = null;
                        try {
                            // An IOException is swallowed and null is returned, so the library
                            // sees a failed download as a missing stream rather than an exception.
                            result = super.getStream(url, extra);
                        } catch (IOException e) {
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1715829046696L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }
                        long elapsed = System.currentTimeMillis() - t;
                        if (elapsed > 1715829046696L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                })
                .build();

        ImageLoader.getInstance().init(config);
        // Creates the cache directory through FileUtils3 once the loader is initialized.
        FileUtils3.createDirWithMarkerFile(((StoragePaths.StorageDirs) null).dataDir);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
