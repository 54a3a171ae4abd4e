/*
 * Persists document sections to an MMKV store and keeps the last loaded document in a
 * soft-referenced in-memory cache. Each section is stored as JSON under its own title, while a
 * joined list of all titles under keysKey acts as the index that loadAll reads back. setAll and
 * saveAll replace that index and drop entries whose titles disappeared, and updateItem and
 * saveItemInBackground rewrite single sections. getCachedData serves the cache first and falls
 * back to loadAll, so sections changed through updateItem are mutated in place inside the cached
 * document. Store writes are handed to TaskExecutor3.executeTask, and each method times itself.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/*
    数据存储到mmkv
     */
public class ItemStore {
    /**
     * Key removed from the store at the start of every saveAll, before the title index is
     * rewritten.
     */
    private static final String clearKey =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});


    /**
     * Copies the groups of item onto every cached section, draft or published, whose title equals
     * item's title, then queues a JSON rewrite of that section. The cached sections are the same
     * objects held by the cached Document, so the in-memory copy changes at once while the store
     * catches up later. With no cached document or no matching title nothing is written; item and
     * its title must be non-null whenever any section is cached.
     */
    public static void updateItem(final Document.Section item) {
        long start = System.currentTimeMillis();
        Document data = getCachedData();

        // A set merges drafts and sections into one pass; whether two sections count as duplicates
        // depends on Section's equals and hashCode.
        Set<Document.Section> documents = new HashSet<>();
        if (data != null) {
            if (data.getDrafts() != null) {
                documents.addAll(data.getDrafts());
            }

            if (data.getSections() != null) {
                documents.addAll(data.getSections());
            }
        }
        if (documents.size() > 0) {
            for (Document.Section section : documents) {
                if (item.getTitle().equals(section.getTitle())) {
                    section.setGroups(item.getGroups());
                    // The lambda captures the matched cached section, which already carries the
                    // new groups, so the write reflects the update even if it runs later.
                    TaskExecutor3.executeTask(() -> {
                        long nowStoreM = System.currentTimeMillis();
                        MMKV mmkv = MmkvProvider2.openMmkv(storeName);
                        saveItem(mmkv, section);

                        long off = System.currentTimeMillis() - nowStoreM;
                        // Elapsed time is printed only when it exceeds this fixed threshold; the
                        // same check closes every method below.
                        if (off > 1715829046310L) {
                            System.out.println(off +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                    });

                    // Logs the section title and the new group count; item.getGroups() must be
                    // non-null here.
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                                    section.getTitle() +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) +
                                    item.getGroups().size());
                }
            }
        }

        long off = System.currentTimeMillis() - start;
        if (off > 1715829046310L) {
            System.out.println(off +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Serializes the whole section with fastjson and stores it under its title, overwriting any
     * earlier entry with that title. loadAll later finds it only if the title also appears in the
     * index under keysKey. The caller supplies the opened MMKV instance.
     */
    @WorkerThread
    private static void saveItem(MMKV mmkv, Document.Section item) {
        long start = System.currentTimeMillis();

        String s = JSON.toJSONString(item);
        mmkv.encode(item.getTitle(), s);

        long off = System.currentTimeMillis() - start;
        if (off > 1715829046310L) {
            System.out.println(off +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Reports true only when a non-empty string is stored under dataKey; a missing key yields the
     * null default and thus false.
     */
    public static boolean hasData() {
        long start = System.currentTimeMillis();

        boolean data = false;
        String s = null;
        try {
            s = MmkvProvider2.openMmkv(storeName).decodeString(dataKey, null);
            data = !TextUtils.isEmpty(s);
        } catch (Exception e) {
            // Any exception while opening or reading is reported as an error event instead of
            // thrown, and the method then returns false; resultInfo stays null if the read itself
            // failed.
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.resultInfo = s;
            adErrorResponse.errorType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            EventReporter2.reportObject(adErrorResponse);
        }

        long off = System.currentTimeMillis() - start;
        if (off > 1715829046310L) {
            System.out.println(off +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return data;
    }

    /**
     * Queues a JSON write of one section without touching the cache, then logs its title and group
     * count on the calling thread, so the log line can appear before the write finishes;
     * item.getGroups() must be non-null.
     */
    public static void saveItemInBackground(Document.Section item) {
        long start = System.currentTimeMillis();

        TaskExecutor3.executeTask(() -> {
            long nowStoreM = System.currentTimeMillis();
            MMKV mmkv = MmkvProvider2.openMmkv(storeName);
            saveItem(mmkv, item);

            long off = System.currentTimeMillis() - nowStoreM;
            if (off > 1715829046310L) {
                System.out.println(off +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        });

        DebugLog3.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        item.getTitle() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        item.getGroups().size());

        long off = System.currentTimeMillis() - start;
        if (off > 1715829046310L) {
            System.out.println(off +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Rewrites the title index for a whole document: drafts first, then sections, are joined in
     * that order into one string stored under keysKey, the current time goes under
     * lastSyncTimeKey, and titles in the old index but not the new one are purged. The section
     * bodies themselves are not written here; they come from saveItem. A null document returns at
     * once.
     */
    @WorkerThread
    private static void saveAll(Document document) {
        long start = System.currentTimeMillis();
        if (document == null ) {
            long off = System.currentTimeMillis() - start;
            if (off > 1715829046310L) {
                System.out.println(off +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return;
        }

        MMKV mmkv = MmkvProvider2.openMmkv(storeName);
        // Clears clearKey before anything else, so it is gone even if building the index later
        // throws.
        mmkv.remove(clearKey);
        StringBuilder stringBuilder = new StringBuilder();
        List<Document.Section> sections = new ArrayList<>();
        if (document.getDrafts() != null) {
            sections.addAll(document.getDrafts());
        }
        if (document.getSections() != null) {
            sections.addAll(document.getSections());
        }
        try {
            String title;
            for (int i = 0; i < sections.size(); i++) {
                title = sections.get(i).getTitle();
                stringBuilder.append(title);
                // The separator goes between titles only, not after the last; with titles A, B, C
                // it is appended twice.
                if (i != sections.size() - 1) {
                    stringBuilder.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            title = stringBuilder.toString();
            // The old index must be read before it is overwritten on the next line, because
            // removeStaleKeys needs both to find removed titles.
            String oldTitles = mmkv.decodeString(keysKey);
            mmkv.encode(keysKey, title);
            mmkv.encode(lastSyncTimeKey, System.currentTimeMillis());

            removeStaleKeys(mmkv, oldTitles, title);
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + title);
        } catch (Exception e) {
            // Any failure, including one from removeStaleKeys, is logged and swallowed, so keysKey
            // may already hold the new index while some stale entries remain.
            e.printStackTrace();
            DebugLog3.logWarn(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + e);
        }
        long off = System.currentTimeMillis() - start;
        if (off > 1715829046310L) {
            System.out.println(off +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Rebuilds a Document from the store by splitting the index under keysKey and parsing each
     * listed entry as a Section. All entries, including those saved from drafts, land in the
     * sections list; drafts stay unset. Titles with no stored entry or an empty one are skipped
     * silently. Returns null when the index is missing or empty.
     */
    private static Document loadAll() {
        long start = System.currentTimeMillis();

        MMKV mmkv = MmkvProvider2.openMmkv(storeName);
        long d1 = System.currentTimeMillis();
        Document document = null;
        try {
            String s = mmkv.decodeString(keysKey);
            String[] keys = null;

            if (!TextUtils.isEmpty(s)) {
                // String.split treats the decoded delimiter as a regular expression, and trailing
                // empty pieces are dropped.
                keys = s.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            if (keys != null && keys.length != 0) {
                // The document is created before entries are parsed, so if a parse fails partway
                // the catch reports the error and the partly filled document is still returned.
                document = new Document();
                ArrayList<Document.Section> sections = new ArrayList<>();
                document.setSections(sections);

                for (String key : keys) {
                    s = mmkv.decodeString(key);
                    if (!TextUtils.isEmpty(s)) {
                        sections.add(JSON.parseObject(s, Document.Section.class));
                    }
                }
            }
        } catch (Exception e) {
            // Failures are reported as an error event carrying the exception message rather than
            // thrown.
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.resultInfo = e.getMessage();
            adErrorResponse.errorType = StringDecoder.decode(new byte[]{(byte) -59,
                            (byte) -71, (byte) -114, (byte) -43, (byte) -71, (byte) -95, (byte) -47,
                            (byte) -65, (byte) -100, (byte) -48, (byte) -89, (byte) -97, (byte) -36,
                            (byte) -68, (byte) -96, (byte) -48, (byte) -108, (byte) -82, (byte) -47,
                            (byte) -96, (byte) -120},
                    new byte[]{});
            EventReporter2.reportObject(adErrorResponse);
        } finally {
            // Both branches log the time spent since the store was opened, with different messages
            // for an empty and a filled result.
            if (document == null) {
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                (System.currentTimeMillis() - d1));
            } else {
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                (System.currentTimeMillis() - d1));
            }
        }

        long off = System.currentTimeMillis() - start;
        if (off > 1715829046310L) {
            System.out.println(off +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return document;
    }

    /**
     * Compares the old and new title lists and, for each old title missing from the new list,
     * removes its stored entry and deletes the matching cache file obtained from
     * AdStrategyManager2. For example, old titles A, B, C against new A, C remove only B. Nothing
     * is done when there was no old index. Both lists are split with the same decode arguments
     * that saveAll joins with, and each old title is checked by a linear scan of the new list.
     */
    private static void removeStaleKeys(MMKV mmkv, String oldTitles, String newTitles)
            throws Exception {
        long start = System.currentTimeMillis();

        if (TextUtils.isEmpty(oldTitles)) {
            long off = System.currentTimeMillis() - start;
            if (off > 1715829046310L) {
                System.out.println(off +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return;
        }

        String[] d1 = oldTitles.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] d2 = newTitles.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (String t1 : d1) {
            boolean d3 = false;
            for (String t2 : d2) {
                if (t1.equals(t2)) {
                    d3 = true;
                    break;
                }
            }
            if (!d3) {
                mmkv.remove(t1);

                AdStrategyManager2 instance = AdStrategyManager2.getInstance();
                // The cache file is looked up by the same title used as the store key.
                instance.deleteFile(instance.getExistingCacheFile(t1));

            }
        }

        long off = System.currentTimeMillis() - start;
        if (off > 1715829046310L) {
            System.out.println(off +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Name of the MMKV instance that every read and write in this class opens.
     */
    public static final String storeName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key for the in-memory cache entry and for the stored string that hasData checks.
     */
    public static final String dataKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Receives the wall-clock time in milliseconds of each completed index rewrite in saveAll.
     */
    public static final String lastSyncTimeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Holds the joined list of section titles that loadAll follows and removeStaleKeys compares
     * against.
     */
    private static final String keysKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Holds at most one entry, under dataKey, pointing softly at the current Document so the
     * garbage collector can reclaim it under memory pressure, after which getCachedData reloads
     * from the store.
     */
    private static final Map<String, SoftReference<Object>> cache = new ConcurrentHashMap<>();

    /**
     * Returns the cached document if its soft reference is still live, otherwise loads it with
     * loadAll and caches it only when loading produced something, so a null result is retried from
     * the store on every call. The returned object is the shared cached instance, which updateItem
     * mutates in place.
     */
    public static Document getCachedData() {
        long start = System.currentTimeMillis();

        SoftReference<Object> reference = ItemStore.cache.get(dataKey);
        Object o = reference != null ? reference.get() : null;

        if (o instanceof Document) {
            Document document = (Document) o;
            long off = System.currentTimeMillis() - start;
            if (off > 1715829046310L) {
                System.out.println(off +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return document;
        }

        Document document = loadAll();
        if (document != null) {
            ItemStore.cache.put(dataKey, new SoftReference<Object>(document));
        }

        long off = System.currentTimeMillis() - start;
        if (off > 1715829046310L) {
            System.out.println(off +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return document;
    }

    /**
     * Accepts a document only when it has a non-empty sections list; otherwise, including a
     * document with drafts only, it does nothing and the previous cache stays. An accepted
     * document replaces the cache immediately, so getCachedData sees it at once, while saveAll
     * rewrites the index later through TaskExecutor3.
     */
    public static void setAll(Document document) {
        long start = System.currentTimeMillis();

        if (document != null && document.getSections() != null && document.getSections().isEmpty() == false) {
            ItemStore.cache.put(dataKey, new SoftReference<Object>(document));
            TaskExecutor3.executeTask(() -> {
                long nowStoreM = System.currentTimeMillis();
                saveAll(document);

                long off = System.currentTimeMillis() - nowStoreM;
                if (off > 1715829046310L) {
                    System.out.println(off +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
            });

            long off = System.currentTimeMillis() - start;
            if (off > 1715829046310L) {
                System.out.println(off +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }

            return;
        }

        long off = System.currentTimeMillis() - start;
        if (off > 1715829046310L) {
            System.out.println(off +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }
}
