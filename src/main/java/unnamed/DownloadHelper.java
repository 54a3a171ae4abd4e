package unnamed;

/** The download engine's pluggable parts: task ids, connection counts and the task store. */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    /** The id of a download task, from its url and path. */
    public interface PathChecker {
        int checkConflict(int id, String url, String path, boolean isDirectory);

        int checkPaths(String url, String path, boolean isDirectory);
    }

    /** How many connections a download of the given total length uses. */
    public interface ProgressReporter {
        int report(int id, String url, String path, long totalLength);
    }

    /** Creates the store that keeps the download tasks. */
    public interface StreamProvider {
        DownloadStore provide();
    }
}
