/*
 * Static entry points for loading a library through LoaderBuilder. The load methods funnel into
 * loadInternal, which builds a fresh LoaderBuilder for each call, keeps no state between calls and
 * passes null for any name or callback the caller leaves out. The factory methods return a new
 * LoaderBuilder prepared by asBuilder, asLoader or withListener. The nested interfaces declare the
 * installer, result callback, message and resolver hooks; Installer receives the LoaderBuilder
 * itself.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class LibraryLoader {

    private LibraryLoader() {}

    public static LoaderBuilder newBuilder() {
        return new LoaderBuilder().asBuilder();
    }

    public static void load(Context ctx, String lib) {
        loadInternal(ctx, lib, null, null);
    }

    public static void loadWithName(Context ctx, String lib, String name) {
        loadInternal(ctx, lib, name, null);
    }

    public static LoaderBuilder newLoader() {
        return new LoaderBuilder().asLoader();
    }

    public static LoaderBuilder newBuilderWithListener(MessageListener listener) {
        return new LoaderBuilder().withListener(listener);
    }

    public static void loadWithCallback(Context ctx, String lib, LoadCallback callback) {
        loadInternal(ctx, lib, null, callback);
    }

    public static void loadInternal(Context ctx, String lib, String name, LoadCallback cb) {
        new LoaderBuilder().load(ctx, lib, name, cb);
    }

    public interface Installer {
        void install(Context ctx, String[] abi, String lib, File path, LoaderBuilder builder);
    }

    public interface LoadCallback {
        void success();
        void onError(Throwable t);
    }

    public interface MessageListener {
        void onMessage(String msg);
    }

    public interface LibraryResolver {
        String[] getSupportedAbis();
        String resolveName(String s);
        String resolvePath(String s);
        void onLoaded(String lib);
        void loadLibrary(String identifier);
    }
}
