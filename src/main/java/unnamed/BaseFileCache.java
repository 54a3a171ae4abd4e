package unnamed;

import java.io.File;

/**
 * Names the file a download is saved to: one for a download the user started, another for one
 * that the scheduler started again in the background.
 */
public abstract class BaseFileCache {
    public final File resolveFile(AdRequest2 request, RequestBuilder3 builder) {
        return builder.isDispatched() ? getFileForItem(request) : getFile(request);
    }

    public abstract File getFile(AdRequest2 request);

    public abstract File getFileForItem(AdRequest2 request);
}
