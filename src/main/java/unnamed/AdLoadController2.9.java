package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController2 {
    private boolean enabled2;

    private AdInfo2 requestConfig;

    private AdLoaderChain adConfig;

    private long createdAt;
    /**
     * 广告加载的回调
     */
    private BottomAdPoolItemHolder loadCallback;

    private AdLoader currentLoader;

    private static final int BATCH_SIZE = 8;

    /**
     * 缓存的广告加载器
     */
    private AdLoader cachedLoader = null;

    public String sourceName;

    private final String positionKey;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private StringBuilder logBuffer;
    private final AdPositionController adManager;

    public synchronized void processLoad(String delegateCpmLabel) {
        long startTime = System.currentTimeMillis();
        ReadingState logger = getOrCreateSlot(delegateCpmLabel);
        boolean isSqlCompleted = logger.isRunning();
        int page = logger.getPageIndex();
        int row = logger.getLevel();
        int cursor = logger.getCount();
        String databaseName = logger.getTitle();
        TrackedRecord recorder = logger.getRange();
        int recorderCurrent = recorder.getStatus();
        boolean recorderExists = recorder.getVisible();
        String recorderType = recorder.getLabel4();


        recorder.setHost2(adManager.getAdId());
        boolean enable = false;
        if (!isSqlCompleted) {
            AdLoader loader = this.getActiveLoader();

            long startMs = recorder.getStartMillis();
            long endMs = SystemClock.uptimeMillis();
            if (cachedLoader != null && cachedLoader.getPositionId().equals(delegateCpmLabel)) {
                if (loader == null || loader.getEcpm() < cachedLoader.getEcpm()) {
                    //使用缓存的广告
                    loader = cachedLoader;
                    String logNa = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog3.logDebug(logNa + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                }
            }

            if (loader != null) {
                TrackedRecord chosenRecord;
                if (loader.isShared() && !loader.getPositionId().equals(delegateCpmLabel)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logNa = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog3.logInfo(logNa + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (hasFlagClosed()) {
                        recorder.setRegionFrom(recorder.getRegion());
                        recorder.setHeader(recorder.getSourceType());
                        recorder.setThreshold(recorder.getEcpm());
                        recorder.setUnit(recorder.getUnitId());
                        recorder.setCreatedAt(SystemClock.elapsedRealtime() -
                                requestConfig.getStartRealtime());
                    }
                    chosenRecord = recorder;
                } else {
                    chosenRecord = loader.getRecord();
                    chosenRecord.setRegion(loader.getSourceId());
                    if (hasFlagClosed()) {
                        chosenRecord.setRegionFrom(loader.getSourceId());
                        chosenRecord.setHeader(loader.getSource().getSourceType());
                        chosenRecord.setThreshold(loader.getEcpm());
                        chosenRecord.setUnit(loader.getRecord().getUnitId());
                        chosenRecord.setCreatedAt(loader.getLoadedAt() -
                                requestConfig.getStartRealtime());
                    }

                }

                String logNa = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logDebug(logNa + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenRecord.getRegion()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenRecord.getCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenRecord.getEcpm());

                applyRecordConfig(chosenRecord, this.getBidConfig());
                if (hasFlagClosed()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chosenRecord.setName2(requestConfig.getName());
                    chosenRecord.setCode3(requestConfig.getCode());

                    chosenRecord.setProgress(requestConfig.getProgress());
                    chosenRecord.setLabel(requestConfig.getLabel());
                } else if (hasFlag64()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateFlag1024()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateFlag512()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (loader.getAdObject() != null) {
                    chosenRecord.setAttempts(loader.getAdObject().hashCode());
                }


                chosenRecord.setVerified(recorder.isVerified());
                chosenRecord.setRowIndex(page);
                chosenRecord.setLevel(row);
                chosenRecord.setSequence(cursor);
                chosenRecord.setVersion(databaseName);
                chosenRecord.setStatus(recorderCurrent);
                chosenRecord.setVisible(recorderExists);
                chosenRecord.setAccountName(recorderType);

                long startUptime = logger.getStartUptime();
                long delay = endMs - startUptime;
                if (delay <= 0L) {
                    delay = SystemClock.uptimeMillis() - startUptime;
                }

                adManager.setDelay(delay);

                String logNabl = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logDebug(logNabl, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logDebug(logNabl,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenRecord.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                DebugLog3.logDebug(logNabl, StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter2.reportLoad(chosenRecord, startUptime, endMs, delay);
                logger.setRunning(true);
                enable = true;
                if (logger.isVisible()) {
                    logger.setVisible(false);
                    adManager.continueLoad(adConfig);
                }

                TrackedRecord adRecord = loader.getRecord();
                BidCache.getInstance().putRecord(true, adRecord.getRequestId(), loader.getPlatform(), adRecord.getCode(),
                        loader.getSourceId(), loader.getAdStyle(), adRecord.getSessionId(),
                        adRecord.getSourceType(), false, System.currentTimeMillis());


            } else {
                applyRecordConfig(recorder, this.getBidConfig());
                if (hasFlagClosed()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag64()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateFlag1024()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateFlag512()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                recorder.setAttempts(this.hashCode());
                recorder.setRowIndex(page);
                recorder.setLevel(row);
                recorder.setSequence(cursor);
                recorder.setVersion(databaseName);

                recorder.setTimestamp(SystemClock.uptimeMillis());
                EventReporter2.reportLoad(recorder, startMs, endMs, recorder.getDuration());

                String logSound = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logDebug(logSound, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logDebug(logSound, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + recorder.getDuration());
                DebugLog3.logDebug(logSound, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adManager.setDelay(recorder.getDuration());
                logger.setRunning(true);
                enable = true;
                if (logger.isVisible()) {
                    logger.setVisible(false);
                    adManager.continueLoad(adConfig);
                }


            }
        } else {
            //已在运行，不处理
            String logSound = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logDebug(logSound + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.saveItem(sourceName);
        if (enable) {
            showCachedAd(null);
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046344L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initialize(BottomAdPoolItemHolder callback) {
        long startTime = System.currentTimeMillis();
        this.clearFlags();
        this.loadCallback = callback;
        setFlag(1024);
        this.startLoad();
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046343L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getElapsedTime(String delegateCpmLabel) {
        long startTime = System.currentTimeMillis();
        long l = adManager.logStartTime(delegateCpmLabel);
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046344L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public String appendLog(String log) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            String item = StringDecoder.decode(new byte[]{}, new byte[]{});
            long consume = System.currentTimeMillis() - startTime;
            if (consume > 1715829046343L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return item;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(log);
        logBuffer.append("\n");
        String item = logBuffer.toString();
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046343L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

}
