/*
 * Decides whether an ad position is served from a preset configuration, and records in MMKV when a
 * full-screen ad has been shown. init installs an empty AdPositionConfig and then replaces it on a
 * background task with presets from PresetStrategyLoader. A position key becomes a type through
 * AdPositionCache first, then through the adSources lists of the enabled config, with 0 meaning
 * not found. getSlot and getSlotByFlag turn a matching entry into a PositionConfigHolder through
 * buildRequest(true); otherwise they return a holder with presetCacheUsed false. A lazily created
 * shared instance comes from getInstance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPolicyManager implements AdCacheStore {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key of the persisted shown flag: putInt writes it and isSuppressed reads it, so once
     * set it survives restarts.
     */
    private static final String shownKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = true;

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static AdCacheStore instance;

    /**
     * Volatile so that the whole config object swapped in by loadConfig on the background task
     * becomes visible to threads that call the lookups.
     */
    private volatile AdPositionConfig config;

    /**
     * Reads the preset AdPositionConfig; init calls it only through loadConfig on the runAsync
     * task.
     */
    private final PresetStrategyLoader loader = new PresetStrategyLoader();

    @Override
    public void putInt(String positionKey, int actionType) {
        long methodStart = System.currentTimeMillis();
        if (actionType == 5)
        {
            MmkvProvider.getMmkv(StringDecoder
                    .decode(new byte[]{},
                            new byte[]{}))
                    .putBoolean(shownKey, true);
        }
        long methodEnd = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed this constant; every method
        // repeats the same check, and it never changes a result.
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    @NonNull
    public PositionConfigHolder getSlot(String positionKey, int settingsConnectTimeout) {
        long methodStart = System.currentTimeMillis();
        int positionType = settingsConnectTimeout;
        if (settingsConnectTimeout == 0) {
            positionType = getAdPositionType(positionKey);
        }
        // A type with no entry in an enabled config gets an empty holder, and so does an
        // unresolved key (type 0) unless some entry has type 0.
        if (!containsPosition(positionType)) {
            PositionConfigHolder entryEmpty = new PositionConfigHolder();
            entryEmpty.presetCacheUsed = false;
            long methodEndEmpty = System.currentTimeMillis();
            if (methodEndEmpty - methodStart > 1715829046138L) {
                System.out.println((methodEndEmpty - methodStart)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return entryEmpty;
        }
        // findAdConfig reads config again, so a reload between these two calls can change which
        // entry is used; if nothing then matches, it returns a default entry and never null.
        AdPositionConfig.PositionConfigEntry entry = findAdConfig(positionType);
        PositionConfigHolder result = entry.buildRequest(true);

        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean contains(String positionKey) {
        long methodStart = System.currentTimeMillis();
        final int positionType = getAdPositionType(positionKey);
        boolean result = isPositionActive(positionType);
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void init(Context context) {
        long methodStart = System.currentTimeMillis();
        final long requestTime = System.currentTimeMillis();
        config = new AdPositionConfig();
        TaskExecutor5.runAsync(() -> loadConfig(context, requestTime));
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    @NonNull
    public PositionConfigHolder getSlotByFlag(String positionKey, boolean debounceActive) {
        long methodStart = System.currentTimeMillis();
        PositionConfigHolder selectedEntry = new PositionConfigHolder();
        selectedEntry.presetCacheUsed = false;
        // When debounceActive is false, the method logs the key and returns the empty holder
        // without resolving the type.
        if (!debounceActive) {
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndFlag = System.currentTimeMillis();
            if (methodEndFlag - methodStart > 1715829046138L) {
                System.out.println((methodEndFlag - methodStart)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return selectedEntry;
        }
        int positionType = getAdPositionType(positionKey);
        boolean isFullScreen = positionType == 5;
        boolean recentlyShown = isSuppressed(positionKey);

        boolean positionActive = isPositionActive(positionType);
        // All three conditions are needed, so any other type, a stored shown flag or an inactive
        // position leaves selectedEntry as the empty holder.
        boolean shouldLoadAd = isFullScreen && recentlyShown && positionActive;
        if (shouldLoadAd) {
            selectedEntry = findAdConfig(positionType).buildRequest(true);
        }
        // Logs the three inputs and then the decision, so a skipped ad can be traced to the
        // condition that failed.
        DebugLog3.logDebug(StringDecoder
                        .decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isFullScreen
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + recentlyShown + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionActive);
        DebugLog3.logDebug(StringDecoder
                        .decode(new byte[]{}, new byte[]{}),
                (shouldLoadAd ? StringDecoder
                                .decode(new byte[]{},
                                        new byte[]{})
                        : StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodEndElse = System.currentTimeMillis();
        if (methodEndElse - methodStart > 1715829046138L) {
            System.out.println((methodEndElse - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return selectedEntry;
    }

    /**
     * True only while CacheExpiry.refreshPending is set and no shown flag has been stored; a
     * missing flag reads as false, and positionKey is not used.
     */
    private boolean isSuppressed(String positionKey) {
        long methodStart = System.currentTimeMillis();
        boolean shown = MmkvProvider.getMmkv(StringDecoder
                .decode(new byte[]{},
                new byte[]{}))
                .getBoolean(shownKey, false);

        boolean present = CacheExpiry.refreshPending && !shown;
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return present;
    }

    /**
     * Returns the same AdPolicyManager on every call, created on the first one.
     */
    public static AdCacheStore getInstance() {
        long methodStart = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPolicyManager();
        }
        AdCacheStore result = instance;
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Looks in AdPositionCache first, and a cached bean wins even when config is missing or
     * disabled; otherwise it scans entries in order and returns the type of the first entry whose
     * adSources contains the exact key. Example: entries {2: [a, b]} and {5: [b]} give 2 for "b".
     */
    private int getAdPositionType(String positionKey) {
        long methodStart = System.currentTimeMillis();
        PositionConfigBean positionConfigFromCache = AdPositionCache.getPositionConfigFromCache(positionKey);
        if (positionConfigFromCache != null) {
            int result = positionConfigFromCache.getAdPositionType();
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1715829046138L) {
                System.out.println((methodEnd - methodStart)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        // A null or disabled config cannot resolve a key, so the result is 0, the same as when no
        // entry matches.
        if (this.config == null || !this.config.enabled) {
            long methodEndEmpty = System.currentTimeMillis();
            if (methodEndEmpty - methodStart > 1715829046138L) {
                System.out.println((methodEndEmpty - methodStart)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        // 从配置中查找
        for (AdPositionConfig.PositionConfigEntry entry : this.config.positions) {
            // Entries whose adSources is null are skipped and never match.
            if (entry.adSources != null) {
                for (String adSource : entry.adSources) {
                    if (adSource.equals(positionKey)) {
                        int result = entry.adPositionType;
                        long methodEnd = System.currentTimeMillis();
                        if (methodEnd - methodStart > 1715829046138L) {
                            System.out.println((methodEnd - methodStart)
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                }
            }
        }
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 0;
    }

    /**
     * True only for a non-null, enabled config that has an entry of exactly this type.
     */
    private boolean isPositionActive(int positionType) {
        long methodStart = System.currentTimeMillis();
        boolean result = this.config != null && this.config.enabled && this.containsPosition(positionType);
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on the task that init starts and replaces config wholesale with the loader's result; if
     * that result is null, every lookup treats the config as disabled.
     */
    private void loadConfig(Context context, long requestTime) {
        long methodStart = System.currentTimeMillis();
        this.config = this.loader.loadPresets(context);

        // Reports the time since init captured requestTime, which includes any wait before the
        // task started.
        DebugLog3.logDebug(TAG, StringDecoder
                .decode(new byte[]{},
                new byte[]{})
                + (System.currentTimeMillis() - requestTime));
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the first enabled-config entry of this type, or a new default entry when config is
     * null, disabled or has no match, so callers never get null.
     */
    private AdPositionConfig.PositionConfigEntry findAdConfig(int positionType) {
        long methodStart = System.currentTimeMillis();
        AdPositionConfig.PositionConfigEntry positionConfigEntry = null;
        if (config != null && config.enabled) {
            for (AdPositionConfig.PositionConfigEntry entry : config.positions) {
                if (positionType == entry.adPositionType) {
                    positionConfigEntry = entry;
                    break;
                }
            }
        }
        // 如果没有找到配置，返回一个默认的空配置
        if (positionConfigEntry == null) {
            positionConfigEntry = new AdPositionConfig.PositionConfigEntry();
        }

        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return positionConfigEntry;
    }

    /**
     * Used by getSlot and isPositionActive; it stops at the first entry of this type, and a null
     * or disabled config gives false.
     */
    private boolean containsPosition(int positionType) {
        long methodStart = System.currentTimeMillis();
        if (this.config != null && this.config.enabled) {
            for (AdPositionConfig.PositionConfigEntry entry : this.config.positions) {
                if (positionType == entry.adPositionType) {
                    long methodEnd = System.currentTimeMillis();
                    if (methodEnd - methodStart > 1715829046138L) {
                        System.out.println((methodEnd - methodStart)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715829046138L) {
            System.out.println((methodEnd - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }
}
