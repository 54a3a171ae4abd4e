/*
 * Singleton facade over two other components. Listener calls are forwarded to the HighEcpmAdLoader
 * singleton, and loader queries go to the static AdLoaderManager.collectLoaders. The callers see
 * one entry point for both.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueue {

    private final List<ValueCallback2<AdInfo3>> tasks = new ArrayList<>();

    public static DownloadQueue getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * This delegates to removeListener, so calling it unregisters the callback; the returned flag
     * is whatever that removal reports.
     */
    public boolean containsTask(ValueCallback2<AdInfo3> onSuccess) {
        return HighEcpmAdLoader.getInstance().removeListener(onSuccess);
    }

    public void addTask(ValueCallback2<AdInfo3> onSuccess) {
        HighEcpmAdLoader.getInstance().addListener(onSuccess);
    }

    public List<AdInfo3> queryTasks(@NonNull String pageId, int width) {
        return AdLoaderManager.collectLoaders(pageId, width);
    }

    /**
     * Holder-class idiom: INSTANCE is built when this class is first loaded, on the first
     * getInstance call, and the JVM runs that class initialization only once.
     */
    public static final class InstanceHolder {
        private static final DownloadQueue INSTANCE = new DownloadQueue();

        private InstanceHolder() {

        }

        public static DownloadQueue getInstance() {
            return INSTANCE;
        }
    }
}
