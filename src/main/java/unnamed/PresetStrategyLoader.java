/*
 * Loads a preset list of ad-position strategies from a protobuf asset whose name is the app id
 * plus a decoded suffix. When AppBootstrap.isFeatureOn() is true and the asset cannot be opened,
 * it reads a file of the same name under the external cache dir instead. loadPresets runs
 * readPresetBytes, then parsePresetStrategies, then reportPresetStatus, and wraps the entries in
 * an AdPositionConfig. With the feature on, a background task then passes the entries to
 * PresetCacheFile. That class writes them as JSON under the external cache dir, or deletes the
 * cache file when there are none.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyLoader {

    private static final boolean debugEnabled = true;

    /**
     * Suffix appended to AppBootstrap.getAppId() in loadPresets to build the asset name that
     * readPresetBytes opens.
     */
    public static final String encodedPresetFile = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tag shared by every DebugLog3 call in this class, including those in lambdas.
     */
    private static final String encodedLogTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A non-empty list is written as JSON through PresetCacheFile.saveList. A null or empty list
     * instead deletes the cache file, so the cache never keeps an earlier list after a load that
     * found nothing.
     */
    @WorkerThread
    private void cachePresetList(List<AdPositionConfig.PositionConfigEntry> strategies) {
        final long methodStart = System.currentTimeMillis();
        if (strategies != null && strategies.size() > 0) {
            // writeListToFile calls this callback right after writing, on the same thread, whether
            // or not the write worked.
            PresetCacheFile.saveList(strategies, (ResultCallback9<File>) (file) -> {
                final long innerStart = System.currentTimeMillis();
                // The write result from FileIOUtils is ignored, so checking that the file exists
                // is the only signal logged here about whether the JSON landed.
                if (!file.exists()) {
                    DebugLog3.logDebug(encodedLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog3.logDebug(encodedLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
                final long inner = System.currentTimeMillis() - innerStart;
                // This pattern recurs in every method: elapsed milliseconds are printed with a
                // decoded suffix only when they exceed this fixed threshold.
                if (inner > 1715829046140L) {
                    System.out.println(inner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            PresetCacheFile.clearCache();
        }
        final long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1715829046140L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null, not an empty list, when the bytes fail to parse (the exception is printed and
     * swallowed) or hold zero records. loadPresets relies on that null to set autoRefresh to false
     * and to choose the status it reports.
     */
    private List<AdPositionConfig.PositionConfigEntry> parsePresetStrategies(byte[] data) {
        final long methodStart = System.currentTimeMillis();
        List<AdPositionConfig.PositionConfigEntry> entries = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData strategyData = null;
        try {
            strategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategyData == null || strategyData.getDataCount() == 0) {
            final long elapsedEmpty = System.currentTimeMillis() - methodStart;
            if (elapsedEmpty > 1715829046140L) {
                System.out.println(elapsedEmpty + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Each proto record becomes one entry, in record order. For example, three records yield a
        // three-element list at indexes 0, 1 and 2.
        for (int idx = 0; idx < strategyData.getDataCount(); idx++) {
            final AdPositionConfig.PositionConfigEntry entry = new AdPositionConfig.PositionConfigEntry();
            AdPresetStrategyProto.PersetStrategy strategy = strategyData.getData(idx);
            entry.positionConfig = ProtoConfigConverter.convertPositionConfig(strategy.getAdConfig());
            // adSources holds the record's repeated position-id list as returned by the proto
            // getter.
            entry.adSources = strategy.getAdPositionIdListList();
            // to debug the entry
            TaskExecutor5.execute(() -> {
                final long dbgStart = System.currentTimeMillis();
                DebugLog3.logDebug(encodedLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry);
                final long dbg = System.currentTimeMillis() - dbgStart;
                if (dbg > 1715829046140L) {
                    System.out.println(dbg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            entry.adPositionType = strategy.getAdPositionType();
            // convertPositionConfig may yield null, so the type name is copied only when a config
            // exists. adPositionType above is set on every entry.
            if (entry.positionConfig != null) {
                entry.positionConfig.setAdPositionTypeName(strategy.getAdPositionTypeName());
            }
            entries.add(entry);
        }

        final long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1715829046140L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Tries the bundled asset first. An IOException from AssetManager.open, such as for a missing
     * asset, is swallowed and leaves stream null. Returns null when neither the asset nor the
     * fallback file could be opened.
     */
    private byte[] readPresetBytes(String filename) {
        final long methodStart = System.currentTimeMillis();
        InputStream stream = null;
        try {
            AssetManager assetManager = Utils.getApp().getAssets();
            stream = assetManager.open(filename);
        } catch (IOException e) {
        }
        // The fallback is tried only when the feature flag is on and the asset did not open. The
        // path joins the external cache dir, a decoded separator and the same filename.
        if (AppBootstrap.isFeatureOn() && stream == null) { // fall back to a copy in the external cache dir
            try {
                final String filePath = AppBootstrap.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filename;
                DebugLog3.logInfo(encodedLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                stream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        byte[] byteArray = null;
        if (stream != null) {
            // Reads the whole stream into memory. A stream that opened but holds zero bytes gives
            // an empty array, which loadPresets treats the same as no data.
            byteArray = ConvertUtils.input2OutputStream(stream).toByteArray();
        }
        final long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1715829046140L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteArray;
    }

    /**
     * result.positions is null when parsing failed. cachePresetList then clears the cache rather
     * than writing.
     */
    private void cachePresetResult(AdPositionConfig result) {
        final long methodStart = System.currentTimeMillis();
        cachePresetList(result.positions);
        final long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1715829046140L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses among three outcomes, and retrieved wins whatever foundCache is. (x, true) logs at
     * info level with no toast. (true, false) and (false, false) each log a warning and set their
     * own toast text. loadPresets passes whether bytes were read as foundCache and whether entries
     * parsed as retrieved.
     */
    public static void reportPresetStatus(boolean foundCache, boolean retrieved) {
        final long methodStart = System.currentTimeMillis();
        String statusText;
        String debugText = null;
        boolean isLoadSuccess = false;
        if (retrieved) {
            statusText = StringDecoder.decode(new byte[]{}, new byte[]{});
            isLoadSuccess = true;
        } else if (foundCache) {
            statusText = StringDecoder.decode(new byte[]{}, new byte[]{});
            debugText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            statusText = StringDecoder.decode(new byte[]{}, new byte[]{});
            debugText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        final String fullReport = StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText;
        if (isLoadSuccess) {
            DebugLog3.logInfo(encodedLogTag, fullReport);
        } else {
            DebugLog3.logWarn(encodedLogTag, fullReport);
        }
        // The toast appears only when the feature flag is on and a failure case set debugText, so
        // a successful load never shows one.
        if (AppBootstrap.isFeatureOn() && !TextUtils.isEmpty(debugText)) {
            ToastUtils.showLong(debugText);
        }
        final long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1715829046140L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. Example: bytes are read but the proto holds zero records. Then hasData
     * is true and entries is null, so enabled is true, autoRefresh is false and the status is
     * (true, false). With no bytes at all, positions is null and both flags are false.
     */
    @NonNull
    public AdPositionConfig loadPresets(Context context) {
        final long methodStart = System.currentTimeMillis();
        AdPositionConfig presetStrategy = new AdPositionConfig();

        final byte[] strategyBytes = readPresetBytes(AppBootstrap.getAppId() + encodedPresetFile);
        final boolean hasData = strategyBytes != null && strategyBytes.length > 0;
        // Parsing is skipped when nothing was read, so parseFrom never sees a null or empty array.
        final List<AdPositionConfig.PositionConfigEntry> entries = hasData ? parsePresetStrategies(strategyBytes) : null;

        presetStrategy.positions = entries;
        presetStrategy.enabled = hasData;
        presetStrategy.autoRefresh = entries != null;

        if (entries == null) {
            if (!hasData) {
                reportPresetStatus(false, false);
            } else {
                reportPresetStatus(true, false);
            }
        } else {
            reportPresetStatus(true, true);
        }

        // try to save to cache
        if (AppBootstrap.isFeatureOn()) {
            // Caching runs through TaskExecutor5 on the same presetStrategy object this method
            // returns. The task reads positions when it runs, not when it is queued.
            TaskExecutor5.execute(() -> cachePresetResult(presetStrategy));
        }

        final long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1715829046140L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presetStrategy;
    }

    /**
     * 该类负责预设广告策略缓存文件的写入和删除.
     */
    public final static class PresetCacheFile {

        private static final String encodedDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Built from AppBootstrap.getAppId() when PresetCacheFile is first initialized, so the app
         * id must be available by then.
         */
        public static final String encodedCacheFile = AppBootstrap.getAppId() + StringDecoder.decode(new byte[]{},
                new byte[]{});

        private PresetCacheFile() {
        }

        /**
         * Clear preset strategies cache.
         */
        public static void clearCache() {
            final long methodStart = System.currentTimeMillis();
            deleteCacheFile();
            final long methodElapsed = System.currentTimeMillis() - methodStart;
            if (methodElapsed > 1715829046139L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Both writing and deleting resolve the cache file against this external cache dir.
         */
        private static File getCacheDir() {
            final long methodStart = System.currentTimeMillis();
            File cacheDir = AppBootstrap.getApplication().getExternalCacheDir();
            final long methodElapsed = System.currentTimeMillis() - methodStart;
            if (methodElapsed > 1715829046139L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheDir;
        }

        /**
         * Takes raw types and delegates to writeListToFile, which expects a list of
         * PositionConfigEntry and a File callback.
         */
        public static void saveList(List list, ResultCallback9 callback) {
            final long methodStart = System.currentTimeMillis();
            writeListToFile(list, callback);
            final long methodElapsed = System.currentTimeMillis() - methodStart;
            if (methodElapsed > 1715829046139L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Creates the cache dir if it is missing, serializes the list with fastjson, and
         * overwrites any earlier file with the new JSON. It then hands the file to the callback
         * without checking whether the write succeeded.
         */
        private static void writeListToFile(List<AdPositionConfig.PositionConfigEntry> list, ResultCallback9<File> callback) {
            final long methodStart = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outputFile = childFile(cacheDir, encodedCacheFile);
            String listJson = JSON.toJSONString(list);
            FileIOUtils.writeFileFromString(outputFile, listJson);
            callback.onResult(outputFile);
            final long methodElapsed = System.currentTimeMillis() - methodStart;
            if (methodElapsed > 1715829046139L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Deletes the file only if it exists and is writable. The result of delete is ignored, so
         * a failed delete leaves the old file in place without any report.
         */
        private static void deleteCacheFile() {
            final long methodStart = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            File cacheFile = childFile(cacheDir, encodedCacheFile);
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            final long methodElapsed = System.currentTimeMillis() - methodStart;
            if (methodElapsed > 1715829046139L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Resolves childPath against baseDir without touching the file system.
         */
        private static File childFile(File baseDir, String childPath) {
            final long methodStart = System.currentTimeMillis();
            File result = new File(baseDir, childPath);
            final long methodElapsed = System.currentTimeMillis() - methodStart;
            if (methodElapsed > 1715829046139L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }
}
