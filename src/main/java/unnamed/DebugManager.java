/*
 * Lazily creates a single process-wide holder for a list of DebugModel entries. getInstance uses
 * double-checked locking on a volatile field, so at most one instance is built. The context
 * argument is accepted by the constructor but not stored. clearModels empties the shared list, and
 * getModels hands out that same list object.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {

    /**
     * volatile lets a thread that sees a non-null instance outside the lock also see it fully
     * constructed.
     */
    private static volatile DebugManager instance;
    /**
     * A plain ArrayList with no locking, so use from several threads needs outside
     * synchronization.
     */
    private List<DebugModel> models = new ArrayList<>();

    private DebugManager(Context context) {

    }

    /**
     * The context matters only on the first successful call; later calls ignore it and return the
     * existing instance.
     */
    public static DebugManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (DebugManager.class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                }
            } catch (Throwable e) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715829047211L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrows whatever failed during creation, leaving instance null so a later call
                // tries again.
                throw e;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829047211L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void flush() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829047211L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public DebugManager addModel(DebugModel model) {
        long startTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829047211L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel findModel(long id) {
        long startTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829047211L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void removeModel(DebugModel model) {
        long startTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829047211L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public DebugManager clearModels() {
        long startTime = System.currentTimeMillis();
        models.clear();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829047211L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes appear in this manager
     * and in later calls.
     */
    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829047211L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return models;
    }

}
