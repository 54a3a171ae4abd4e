/*
 * Forwards content change notifications from the platform ContentObserver to one replaceable
 * ChangeListener, run on the handler given at construction; notifications without a Uri are
 * dropped.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * 内容变化监听器
 */
public class ContentChangeObserver extends ContentObserver {

    public interface ChangeListener {
        void onChanged(boolean selfChange, Uri uri);
    }

    /**
     * Can be replaced at any time through setListener; while it is null, changes are ignored.
     */
    private ChangeListener listener;

    public void setListener(ChangeListener listener) {
        long t = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long t = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if setListener runs in between.
        ChangeListener current = listener;
        if (current != null && uri != null) {
            current.onChanged(selfChange, uri);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
