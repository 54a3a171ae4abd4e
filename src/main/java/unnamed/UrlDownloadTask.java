package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a file from its URL into a part file, reporting progress, then moves it into place
 * (the download task RequestBuilder3 runs by default).
 */
public class UrlDownloadTask extends DownloadTask2 {
    private static final int TIMEOUT_MS = 15000;

    @Override
    public void doDownload(String url, File localFile) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        long total = connection.getContentLengthLong();
        // the part file lies in a folder: the cache's cleanup deletes the other files beside localFile
        File part = new File(localFile.getParentFile(), ".part/" + localFile.getName());
        part.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                onProgress(done, total);
            }
        }
        if (localFile.exists() && !localFile.delete() || !part.renameTo(localFile)) {
            throw new IOException("Could not move " + part + " to " + localFile);
        }
        onSuccess(localFile);
    }
}
