package unnamed;

import java.io.File;

/**
 * Checks a download's file: before the download, whether a valid copy is already there
 * (shouldSkip); after it, whether the file is good (verify throws if not).
 */
public abstract class CheckTask {
    protected AdRequest2 updateConfig;
    protected File file;

    public final void record(AdRequest2 update, File file) {
        this.updateConfig = update;
        this.file = file;
    }

    public final boolean isDownloaded() {
        try {
            return shouldSkip();
        } catch (Exception e) {
            return false;
        }
    }

    public final void commit() throws Exception {
        verify();
    }

    public abstract boolean shouldSkip() throws Exception;

    public abstract void verify() throws Exception;
}
