/*
 * Keeps an ordered list of package names, stored as one joined string in a PrefsStore and exposed
 * through a lazily created singleton. The constructor splits the stored string into the cached
 * list. findInstalledPackage returns the first entry installed on the device, and updateList
 * replaces the list and rewrites storage only when its contents changed. The constructor reads
 * AppBootstrap's Application, so the singleton must not be requested before that is set.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SourceConfig {
    /**
     * volatile so that double-checked locking publishes a fully constructed instance to other
     * threads.
     */
    private static volatile SourceConfig instance;
    private PrefsStore store;
    /**
     * Stays null when nothing is stored. When loaded from storage it comes from Arrays.asList, so
     * its size is fixed.
     */
    private List<String> cachedList;// 缓存

    public SourceConfig() {
        this.store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String packageName = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored string leaves cachedList null instead of creating a list with
        // one empty entry.
        if (!TextUtils.isEmpty(packageName)) {
            this.cachedList = Arrays.asList(packageName.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static SourceConfig getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        SourceConfig instance1 = instance;
        // The unsynchronized read skips the lock once the instance exists, and the second check
        // inside the lock stops two threads from each building an instance.
        if (instance1 == null) {
            synchronized (SourceConfig.class) {
                instance1 = instance;
                if (instance1 == null) {
                    instance1 = new SourceConfig();
                    instance = instance1;
                }
            }
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829046385L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance1;
    }

    /**
     * 使用第一个安装的
     */
    public String findInstalledPackage() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1;
        // Entries are checked in list order and the first installed one wins, so earlier entries
        // take priority. The method returns null when the list is null or empty or when no entry
        // is installed.
        if (this.cachedList != null && this.cachedList.size() > 0) {
            for (String item : this.cachedList) {
                if (AppUtils4.isPackageInstalled(AppBootstrap.getApplication(), item)) {
                    currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1715829046385L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829046385L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean updateList(List<String> result) {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite its name, unique means unchanged: it stays true only when both sizes match and
        // every cached item appears in result.
        boolean unique = true;
        int count1 = this.cachedList != null ? this.cachedList.size() : 0;
        int count2 = result != null ? result.size() : 0;
        // Null and empty lists both count as size 0 and so compare as unchanged. Order is ignored,
        // and result is non-null inside since its size equals a positive count. For example, [a,b]
        // against [b,a] is unchanged, and [a,a] against [a,b] is also treated as unchanged because
        // every cached item is found.
        if (count1 == count2) {
            if (count1 > 0) {
                label53:
                for (String item1 : this.cachedList) {
                    boolean has = false;
                    Iterator<String> it2 = result.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        String item2 = it2.next();
                        if (item2.equals(item1)) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        unique = false;
                        break label53;
                    }
                }
            }
        } else {
            unique = false;
        }
        // The new list is cached even when unchanged, so a null result clears cachedList in
        // memory.
        this.cachedList = result;
        // Storage is written only on change. A null result stores an empty string, which the
        // constructor later reads back as no list.
        if (!unique) {
            StringBuffer stringBuffer = new StringBuffer();
            if (result != null) {
                for (String item : result) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    stringBuffer.append(item);
                }
            }
            this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
        }
        // Returns true exactly when the list differed and was written to storage.
        boolean z = !unique;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829046385L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
