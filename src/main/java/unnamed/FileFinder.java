/*
 * Locates a file on disk that matches a URL. A lazily created shared instance is published through
 * a volatile field with double-checked locking. findFile walks a directory tree depth-first,
 * recomputing the URL path with getUrlPath at each level, and returns the first regular file whose
 * name ends that path, or null if none does.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileFinder {
    private static volatile FileFinder instance;

    public static FileFinder getInstance() {
        if (instance == null) {
            synchronized (FileFinder.class) {
                if (instance == null) {
                    instance = new FileFinder();
                }
            }
        }
        return instance;
    }

    public File findFile(File file, String targetUrl) {
        String targetPath = getUrlPath(targetUrl);
        if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            for (File subFile : subFiles != null ? subFiles : new File[0]) {
                if (subFile.isDirectory()) {
                    File result = findFile(subFile, targetUrl);
                    if (result != null) {
                        return result;
                    }
                } else if (targetPath.endsWith(subFile.getName())) {
                    return subFile;
                }
            }
        } else if (targetPath.endsWith(file.getName())) {
            return file;
        }
        return null;
    }

    public String getUrlPath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
            // 去掉前面的“/”。
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    // path 为"/"
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException exception) {
            // A malformed URL leaves path as the empty string, so findFile then matches no named
            // file.
            exception.printStackTrace();
        }
        return path;
    }
}
