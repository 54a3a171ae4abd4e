/*
 * Keeps a bounded set of in-flight ad loaders behind a read-write lock. canLoad admits a loader
 * only while the tracked count is below limit; it then schedules the loader's prepareLoad on
 * TaskExecutor5, adds the loader to the set and logs the decision. onLoadFinished removes the
 * loader again, and onLoadError replaces the limit. getPriority reports how many loaders are
 * currently tracked. recordEvent builds a log key from the session id of the first loader it sees
 * and reuses that key afterwards.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderPool implements AdChannelListener {
    /**
     * Loaders admitted by canLoad and not yet removed by onLoadFinished; changes happen under the
     * write lock.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    /**
     * Starts at 0 and is changed only by onLoadError, so until then every canLoad call is
     * rejected, because a count of 0 already satisfies count >= 0.
     */
    public int limit;
    /**
     * Guards loaders: the write lock is taken for add and remove, and the read lock for
     * getPriority.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set once by recordEvent and then used for every later log line, whichever loader is passed
     * in.
     */
    public String cacheKey;

    /**
     * Runs only inside onLoadFinished's write lock. It removes at most one loader, the first whose
     * source id and position id both match, and stops the iterator as soon as it has removed one.
     */
    private void removeDuplicate(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> it = loaders.iterator();
        while (it.hasNext()) {
            AdLoader adLoader1 = it.next();
            if (adLoader1.getSourceId().equals(adLoader.getSourceId())) {
                if (adLoader1.getPositionId().equals(adLoader.getPositionId())) {
                    it.remove();
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished(AdLoader loader, boolean success) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // The HashSet lookup depends on AdLoader's equals and hashCode; if no element matches,
            // the id-based scan below is the fallback.
            boolean removed = loaders.remove(loader);
            if (!removed) {
                removeDuplicate(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onLoadError(int limit) {
        long startTime = System.currentTimeMillis();
        // Replaces the cap outright rather than adjusting it, so a later canLoad compares against
        // this value.
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Counts the loaders tracked before this one is added; with limit 3, two tracked loaders
        // admit a third, while three tracked loaders reject a fourth.
        int count = currentCount();
        // 已达到上限时拒绝加载
        if (count >= this.limit) {
            recordEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // prepareLoad is handed to the executor before the loader is in the set and before the
        // write lock is taken.
        TaskExecutor5.execute(loader::prepareLoad);
        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } catch (Throwable e) {
            // The write lock is released here on failure and after the try on success, so each
            // path unlocks exactly once before the exception is rethrown or the method returns.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        // The logged count is the value read before the add, so it is one less than the set size
        // now.
        recordEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void recordEvent(AdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and empty, so the key is built on the first call and
        // kept from then on.
        if (TextUtils.isEmpty(cacheKey)) {
            this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId();
        }
        DebugLog3.logDebug(cacheKey, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // Returns the size under the read lock so that it is not read in the middle of a
            // concurrent add or remove.
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int currentCount() {
        long startTime = System.currentTimeMillis();
        // The value canLoad compares against limit; it reads the size without taking the lock.
        int size = loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }
}
