/*
 * Chainable setup on a ReLinker instance. asBuilder and asLoader switch on its force and recursive
 * options, and withListener routes its log lines to a LibraryLoader listener. load adapts a
 * LibraryLoader callback to ReLinker's load listener.
 */
package unnamed;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;

// One native-library load as LibraryLoader sets it up; the loading itself is ReLinker's.
public class LoaderBuilder extends ReLinkerInstance {

    public LoaderBuilder asBuilder() {
        force();
        return this;
    }

    public LoaderBuilder asLoader() {
        recursively();
        return this;
    }

    public LoaderBuilder withListener(LibraryLoader.MessageListener listener) {
        // A null listener clears logging; otherwise each log line goes to onMessage.
        log(listener == null ? null : (ReLinker.Logger) listener::onMessage);
        return this;
    }

    public void load(Context ctx, String lib, String name, LibraryLoader.LoadCallback cb) {
        loadLibrary(ctx, lib, name, cb == null ? null : new ReLinker.LoadListener() {
            @Override
            public void success() {
                cb.success();
            }

            @Override
            public void failure(Throwable t) {
                cb.onError(t);
            }
        });
    }
}
