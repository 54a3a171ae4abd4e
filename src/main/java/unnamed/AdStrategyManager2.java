/*
 * Resolves ad strategy sections against the cached Document held by AdPositionCache, and downloads
 * what that cache lacks. loadGroups and parseGroups take remote sections, either as objects or as
 * JSON, and fill each one's groups from a matching cached section through findCachedGroups. They
 * hand the list to the callback at once, then pass the unmatched sections to
 * fetchMissingStrategies. For each downloaded file, onStrategyDownloaded reads the protobuf file
 * from the cache directory, converts it and saves it into AdPositionCache, or else calls
 * listener.saveFile. One shared instance comes from getInstance, and setListener must be called
 * before any download is needed.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 广告缓存策略管理
 */
public class AdStrategyManager2 {

    /**
     * Lazily created by getInstance; every later call returns this same object.
     */
    private static AdStrategyManager2 instance;

    /**
     * Application context from AppBootstrap, used only to locate the files directory in
     * getCacheFile.
     */
    private final Context context;

    /**
     * Name of the subdirectory, under the files directory, that holds every strategy file;
     * getCacheFile resolves names against it.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passed as the type argument to FileUtils3.getExternalFilesDirOrInternal, so the base files
     * directory is requested with a null type.
     */
    private static final String cacheSubdir = null;

    /**
     * Receives loadFile and saveFile calls. It is dereferenced without a null check, so
     * setListener must run before any section needs loading.
     */
    private AdStrategyManager listener;

    private AdStrategyManager2(Context context) {
        this.context = context;
    }

    /**
     * 从配置中查找一个分组
     * @param config 配置
     * @param tag 目标广告标识
     * @return 返回分组 == null表示未找到， != null表示找到
     */
    private ArrayList<Document.Group> findCachedGroups(Document config, String tag){
        // Returns the groups of the first section whose title equals tag. Formal sections are
        // searched before drafts, so a title found in both resolves to the formal one. The result
        // is null when config is null or no title matches. It can also be a null or empty list
        // when the matching section has no groups; callers treat those cases separately. tag must
        // be non-null because tag.equals is called on it.
        final long startTime = System.currentTimeMillis();
        if(config == null){
            if ((System.currentTimeMillis() - startTime) > 1715829046127L){
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 先从正式数据区查找
        if(config.getSections() != null && config.getSections().size() > 0){
            // The search stops at the first match, so duplicate titles later in the list are never
            // reached.
            for(Document.Section section: config.getSections()){
                if(tag.equals(section.getTitle())){
                    ArrayList<Document.Group> groups = section.getGroups();
                    if ((System.currentTimeMillis() - startTime) > 1715829046127L){
                        System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return groups;
                }
            }
        }

        // 从草案数据区查找
        if(config.getDrafts() != null && config.getDrafts().size() > 0){
            // Drafts are consulted only after no formal section matched.
            for(Document.Section section: config.getDrafts()){
                if(tag.equals(section.getTitle())){
                    ArrayList<Document.Group> groups = section.getGroups();
                    if ((System.currentTimeMillis() - startTime) > 1715829046127L){
                        System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return groups;
                }
            }
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static AdStrategyManager2 getInstance() {
        // Creation is lazy and unguarded by any lock, so the first call creates the instance from
        // the application context.
        final long startTime = System.currentTimeMillis();
        if(instance == null){
            instance = new AdStrategyManager2(AppBootstrap.getApplication());
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private void fetchMissingStrategies(final List<Document.Section> sections, final List<Document.Section> needLoadSections){
        // The latch starts at the number of sections to load and is counted down once per section:
        // immediately when the section already carries groups, otherwise in the success or error
        // callback of listener.loadFile. A background task waits on it to log the outcome; nothing
        // here blocks the calling thread. For example, with three sections where one already has
        // groups, the latch drops to 2 at once and reaches 0 after both loads report back.
        final long startTime = System.currentTimeMillis();
        // An empty list returns before a zero-count latch and a needless logging task are created.
        if(needLoadSections.size() == 0){
            if ((System.currentTimeMillis() - startTime) > 1715829046127L){
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 每个分组完成（或无需加载）时计数减一
        final CountDownLatch latch = new CountDownLatch(needLoadSections.size());
        // Taken before the loads start, so the logged wait time includes the whole download
        // period, not only the time the background task spent waiting.
        final long waitStart = System.currentTimeMillis();
        for (Document.Section section : needLoadSections) {
            final String title = section.getTitle();
            final String summary = section.getSummary();
            // A section passed in can still carry its own groups, for example ones parsed from
            // JSON, even though the cache had none; such a section is not loaded.
            if(section.getGroups() == null || section.getGroups().size() <= 0){
                listener.loadFile(title, summary, new ResultCallback7() {
                    @Override
                    public void onSuccess(Object result) {
                        final long callStart = System.currentTimeMillis();
                        // The cast requires the loader to deliver a String or null as the result.
                        handleSuccess((String) result);
                        if ((System.currentTimeMillis() - callStart) > 1715829046127L){
                            System.out.println((System.currentTimeMillis() - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    public void handleSuccess(String result) {
                        final long callStart = System.currentTimeMillis();
                        // The count drops before onStrategyDownloaded runs, so the waiting task
                        // may log completion while the last file is still being parsed and cached.
                        latch.countDown();
                        onStrategyDownloaded(title, summary);
                        if ((System.currentTimeMillis() - callStart) > 1715829046127L){
                            System.out.println((System.currentTimeMillis() - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        final long callStart = System.currentTimeMillis();
                        // A failed load counts down too, so the latch still reaches zero; nothing
                        // is retried or cached for that title.
                        latch.countDown();
                        if ((System.currentTimeMillis() - callStart) > 1715829046127L){
                            System.out.println((System.currentTimeMillis() - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }else{
                // Keeps the latch count matched to the list size so the wait can finish.
                latch.countDown();
            }
        }

        // 记录日志
        TaskExecutor5.execute(new Runnable() {
            @Override
            public void run() {
                final long runStart = System.currentTimeMillis();
                try {
                    // Waits at most 30 seconds off the calling thread. await returns false on
                    // timeout, and the remaining count in the log then shows how many loads had
                    // not yet reported back.
                    String result = latch.await(30, TimeUnit.SECONDS)
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    long waitMills = System.currentTimeMillis() - waitStart;
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + result
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitMills
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (InterruptedException e) {
                }
                if ((System.currentTimeMillis() - runStart) > 1715829046127L){
                    System.out.println((System.currentTimeMillis() - runStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取协议格式的缓存文件
     * @param file 缓存文件
     * @return 返回 != null表示读取成功
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception{
        // The stream is closed by try-with-resources even when parsing throws. IO and protobuf
        // parse errors propagate to the caller; the returned value is whatever parseFrom produced.
        final long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result;
        try (FileInputStream input = new FileInputStream(file)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void cacheGroup(Document.Section section) {
        final long startTime = System.currentTimeMillis();
        // Removes this section's entry from AdPositionCache; the method stores nothing.
        AdPositionCache.removeAdCacheEntry(section);
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析并缓存广告配置文件
     * @param title 缓存文件名称
     * @param summary 摘要
     */
    public void onStrategyDownloaded(String title, String summary){
        // Called after a download succeeds, with the title that names the file in the cache
        // directory.
        final long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy readResult = null;
        try {
            // A missing or unreadable file yields null and a parse failure is printed; both fall
            // through to the fallback branch below.
            readResult = readStrategy(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdAutoStrategyProto.AdAutoStrategy config = readResult;
        // A strategy with no tables is treated like a failed read: a warning is logged and the
        // title and summary go to listener.saveFile instead of the cache.
        if(config == null || config.getAdAutoStrategyTablesList() == null || config.getAdAutoStrategyTablesList().size() <= 0){
            DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
            listener.saveFile(title, summary);
        }else{
            // The converted section gets the summary from the download request before it is saved,
            // so later lookups in AdPositionCache see it.
            Document.Section section = AdStrategyConverter.convertStrategy(config);
            section.setSummary(summary);
            AdPositionCache.saveAdCacheEntry(section);
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回解析后的分组配置
     * @param remoteSections 分组数据
     * @param callback 回调结果
     */
    @WorkerThread
    public void loadGroups(final ArrayList<Document.Section> remoteSections, final ResultCallback9<List<Document.Section>> callback) {
        // Must run off the main thread, as annotated. The callback receives the complete list
        // before any download starts.
        final long startTime = System.currentTimeMillis();
        // Null or empty input gives an empty list, not null, and no download. A null callback is
        // tolerated only on this path; the callback call below is unconditional.
        if (remoteSections == null || remoteSections.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<Document.Section>());
            }
            if ((System.currentTimeMillis() - startTime) > 1715829046127L){
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final List<Document.Section> needLoadSections = new ArrayList<>();
        final List<Document.Section> sections = new ArrayList<>();
        final Document config = AdPositionCache.getAdCache();
        for (int i = 0; i < remoteSections.size(); i++) {
            Document.Section remoteSection = remoteSections.get(i);
            // The cache snapshot taken above is reused for every title, so sections saved by
            // downloads started later in this call are not seen here.
            ArrayList<Document.Group> cachedGroups = findCachedGroups(config, remoteSection.getTitle());
            // 找到缓存，直接使用，否则加载对应的资源
            if(cachedGroups != null && cachedGroups.size() > 0){
                remoteSection.setGroups(cachedGroups);
                sections.add(remoteSection);
                continue;
            }

            // Null means no cached section had this title; an empty list means one matched but had
            // no groups. Both cases are queued for loading and differ only in the debug message.
            if(cachedGroups == null){
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteSection.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else{
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteSection.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            needLoadSections.add(remoteSection);
            // A section queued for loading still appears in the result, in its original position,
            // with whatever groups it arrived with.
            sections.add(remoteSection);
        }

        // Downloads started afterwards update AdPositionCache only, never this already delivered
        // list, so callers pick up new groups on a later call.
        callback.onResult(sections);

        if(needLoadSections.size() > 0){
            fetchMissingStrategies(sections, needLoadSections);
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取原生的广告缓存文件
     * @param title 缓存文件名称
     * @return 返回 != null表示读取成功
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String title) throws Exception{
        final long startTime = System.currentTimeMillis();
        // getCacheFile creates the cache directory as a side effect, even when the file is then
        // found to be absent.
        File file = getCacheFile(title);
        // An absent or unreadable file yields null rather than an exception; a file that exists
        // but fails to parse still throws from readStrategyFile.
        if(file.exists() && file.canRead()){
            AdAutoStrategyProto.AdAutoStrategy result = readStrategyFile(file);
            if ((System.currentTimeMillis() - startTime) > 1715829046127L){
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean deleteFile(File file) {
        final long startTime = System.currentTimeMillis();
        // A null or nonexistent file returns false without attempting a delete.
        if (file != null && file.exists()) {
            try {
                boolean deleted = file.delete();
                if ((System.currentTimeMillis() - startTime) > 1715829046127L){
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deleted;
            } catch (Exception e) {
                // An exception from delete, such as a security exception, is logged with the
                // absolute path, and the method then returns false.
                DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public File getCacheFile(String name) {
        final long startTime = System.currentTimeMillis();
        // The base directory comes from FileUtils3, which chooses external or internal storage;
        // the strategy subdirectory is created under it when missing.
        File filesDir = FileUtils3.getExternalFilesDirOrInternal(context, cacheSubdir);
        File pageSourcesDir = new File(filesDir, cacheDirName);

        if (!pageSourcesDir.exists()) {
            pageSourcesDir.mkdirs();
        }
        // The returned File may not exist; callers check exists and canRead themselves.
        File cacheFile = new File(pageSourcesDir, name);
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheFile;
    }

    /**
     * 获取已经存在的缓存文件，如果不存在返回null
     */
    public File getExistingCacheFile(String name){
        final long startTime = System.currentTimeMillis();
        // Same path as getCacheFile, so this call also creates the cache directory when it is
        // missing.
        File file = getCacheFile(name);
        if(file.exists() && file.canRead()){
            if ((System.currentTimeMillis() - startTime) > 1715829046127L){
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Replaces any previous listener; downloads already started keep calling whichever listener is
     * current when they run.
     */
    public void setListener(AdStrategyManager listener) {
        final long startTime = System.currentTimeMillis();
        this.listener = listener;
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回解析后的分组配置
     * @param array json格式的分组数据
     * @param callback 回调结果
     */
    @WorkerThread
    public void parseGroups(JSONArray array, final ResultCallback9<List<Document.Section>> callback) {
        // Works like loadGroups but builds each section from JSON with fastjson. One difference:
        // empty or null input gives the callback null rather than an empty list.
        final long startTime = System.currentTimeMillis();
        if (array == null || array.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            if ((System.currentTimeMillis() - startTime) > 1715829046127L){
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final List<Document.Section> needLoadSections = new ArrayList<>();
        final List<Document.Section> sections = new ArrayList<>();
        final Document config = AdPositionCache.getAdCache();
        for(int i = 0; i < array.length(); i++){
            // Every array element must be a JSON object; its text is mapped field by field onto a
            // Document.Section.
            Document.Section remoteSection = JSON.parseObject(array.optJSONObject(i).toString(), Document.Section.class);

            ArrayList<Document.Group> cachedGroups = findCachedGroups(config, remoteSection.getTitle());

            // Null means no cached title matched and empty means the match had no groups. Both are
            // queued for download and still kept in the result list.
            if(cachedGroups == null || cachedGroups.size() <= 0){
                if(cachedGroups == null){
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteSection.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else{
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteSection.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needLoadSections.add(remoteSection);
                sections.add(remoteSection);
            }else{
                // 找到缓存，直接使用
                remoteSection.setGroups(cachedGroups);
                sections.add(remoteSection);
            }
        }

        // As in loadGroups, the callback must be non-null here and receives the list before any
        // missing strategy is fetched.
        callback.onResult(sections);

        if(needLoadSections.size() > 0){
            // Runs on the calling thread up to the loadFile calls; the wait on the latch happens
            // in the task given to TaskExecutor5.
            fetchMissingStrategies(sections, needLoadSections);
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046127L){
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
