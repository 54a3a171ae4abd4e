/*
 * Callback contract for reporting a download's start URL, integer progress, error text and
 * completion.
 */
package unnamed;

public interface DownloadListener {
    void onStart(String url);

    void onProgress(int progress);

    void onError(String error);

    void onComplete();
}
