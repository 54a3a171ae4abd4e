/*
 * Tracks one ad position through a request-and-result round in a single shared MessageRecord and
 * hands that record to EventReporter2 at three points: device info, request, and result.
 * onAdRequest goes through ensureReady and processRequest into handleRequest, which fills
 * presentation, pricing and chain ranks and then sends the request report. onLoadResult and
 * forceLoad record the outcome and pass control to applyStrategy, which walks the loader chain
 * and, unless it defers, sends the result through reportResult. The initDone and loadStarted flags
 * decide whether a round still needs a request report, and applyStrategy clears both when a round
 * ends. handleRequest, onLoadResult and forceLoad all return early while no alias exists, so the
 * alias created in initState must come first.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位控制与数据采集门面。
 * <p>
 * 负责广告位级别状态维护、事件上报及结果链路追踪。
 */
public class AdPositionController {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PRIORITY = 1;

    private final String adPosId;
    /**
     * One mutable record that every method reads and writes, also exposed through getAdState; each
     * report receives this same instance, so values set in one stage stay visible in later reports
     * until overwritten or cleared by reset.
     */
    private final MessageRecord adState;
    /**
     * True once initState has produced an alias for the current round; ensureReady and
     * handleRequest read it so a round normally gets one alias, and applyStrategy clears it after
     * a result report.
     */
    private final AtomicBoolean initDone;

    /**
     * Uptime of the first onAdRequest since construction or the last reset; null means no request
     * was seen, and logStartTime then falls back to the current uptime.
     */
    private Long startTime;
    /**
     * Set by handleRequest only after it passes its alias and placement checks; together with
     * initDone it lets ensureReady skip a second request report in the same round.
     */
    private final AtomicBoolean loadStarted;

    public AdPositionController(String adPosId) {
        this.adPosId = adPosId;
        // The record starts with the position id as its locale; setPositionConfig writes the same
        // value again.
        adState = new MessageRecord();
        adState.setLocale(this.adPosId);

        initDone = new AtomicBoolean(false);
        loadStarted = new AtomicBoolean(false);
    }

    /**
     * 记录广告请求事件，并确保状态已初始化。
     */
    public void onAdRequest(AdLoadController2 controller, String adId, String autoId) {
        long started = System.currentTimeMillis();
        // When the app config is disabled the request is not tracked: no flag changes and
        // startTime stays untouched.
        if (!AppBootstrap.getAppConfig().isEnabled()) {
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Runs before startTime is recorded, so the request report built in handleRequest does not
        // see this call's start time.
        ensureReady(controller);

        // Only the first request of a round stores its uptime; later requests log the current
        // uptime next to the kept value, e.g. a first call at 10000 and a second at 10450 leave
        // startTime at 10000 until reset.
        if (startTime == null) {
            long now = SystemClock.uptimeMillis();
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + autoId + StringDecoder.decode(new byte[]{}, new byte[]{}) + now);
            startTime = now;
        } else {
            DebugLog3.logDebug(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + autoId + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            startTime);
        }

        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 确保状态已初始化并提交请求。
     */
    private void ensureReady(AdLoadController2 controller) {
        long started = System.currentTimeMillis();
        boolean first = initDone.get();
        boolean loaded = loadStarted.get();
        // A request is reported unless both flags are already true, that is unless an alias exists
        // and handleRequest got past its early returns in this round.
        if (!first || !loaded) {
            if (!first) {
                DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Creating the alias here sets initDone, so the compareAndSet near the end of
                // handleRequest fails and does not replace this alias.
                initState();
            } else {
                DebugLog3.logDebug(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Also runs when initDone is true but loadStarted is false, e.g. after handleRequest
            // returned early for an empty placement, which retries the whole request path.
            processRequest(controller);
        }

        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新标题与创建时间，生成别名并上报。
     */
    public void onAdShown(String adPosId) {
        long started = System.currentTimeMillis();
        // The value passed in by updateStatus is the request token, not the position id; an empty
        // value keeps the previous title.
        if (!TextUtils.isEmpty(adPosId)) {
            adState.setTitle(adPosId);
        }

        if (!AppBootstrap.getAppConfig().isEnabled()) {
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // createdAt is the base of the apply delay that handleRequest logs as record start time
        // minus createdAt.
        adState.setCreatedAt(SystemClock.uptimeMillis());
        DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Replaces the alias and sets initDone unconditionally; through updateStatus this is
        // reached only while the alias is empty.
        initState();
        // Device info goes out with the fresh alias before any request report, so both carry the
        // same alias.
        EventReporter2.reportDeviceInfo(adState);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充广告位配置信息。
     */
    public void setPositionConfig(PositionConfigBean config, String scene) {
        long started = System.currentTimeMillis();
        // Copies the configuration into the record field by field; config must be non-null, since
        // its getters are called without a check.
        adState.setLocale(adPosId);
        adState.setHost(config.getAdPosName());
        adState.setRetryCount(config.getAdPositionType());
        adState.setLabel(config.getAdPositionTypeName());
        adState.setSummary(config.getVAdPosId());
        adState.setPath(config.getVadPosName());
        adState.setAuthor(config.getStgId());
        adState.setMessage(config.getStgName());
        adState.setTag(config.getCrowdId());
        adState.setContentType(scene);
        PositionConfigBean.PositionConfigItem item = null;
        // Depth comes from the last entry of the ad config list: with three entries the item at
        // index 2 supplies getPriorityS, while a null or empty list gives depth 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            item = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }

        int level = item != null ? item.getPriorityS() : 0;
        adState.setDepth(level);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记使用策略一。
     */
    public void markStrategyOne() {
        long started = System.currentTimeMillis();
        adState.setPort(1);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记使用策略二。
     */
    public void markStrategyTwo() {
        long started = System.currentTimeMillis();
        adState.setPort(2);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置自动策略，状态码为 0。
     */
    public void setAutoStrategy(PositionConfigBean config) {
        long started = System.currentTimeMillis();
        // Status code 0 marks this variant, setAutoStrategyAlt writes 1 and reset writes 2;
        // otherwise the two methods do the same.
        adState.setStatusCode(0);
        adState.setSubject(config.getAutoStrategyId());
        adState.setAttempts(config.getAutoStrategyType());

        // Port 1 when the configuration has at least one ad entry, port 2 otherwise; handleRequest
        // uses port 1 to decide how a missing presentation is recorded and may later overwrite the
        // port with 3 or 4.
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            markStrategyOne();
        } else {
            markStrategyTwo();
        }
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置自动策略，状态码为 1。
     */
    public void setAutoStrategyAlt(PositionConfigBean config) {
        long started = System.currentTimeMillis();
        adState.setStatusCode(1);
        adState.setSubject(config.getAutoStrategyId());
        adState.setAttempts(config.getAutoStrategyType());
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            markStrategyOne();
        } else {
            markStrategyTwo();
        }
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以非请求状态更新广告统计。
     */
    public void logEvent(String adId) {
        long started = System.currentTimeMillis();
        // Status 0 only switches the app config to enabled, when initialized, and never reaches
        // onAdShown, so no alias is created here.
        updateStatus(0, adId);
        DebugLog3.logDebug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回请求起始时间，未记录时返回当前开机时长。
     */
    public long logStartTime(String adId) {
        long started = System.currentTimeMillis();
        // The fallback is not stored, so repeated calls without a recorded start return increasing
        // uptimes.
        long value = startTime != null ? startTime : SystemClock.uptimeMillis();
        DebugLog3.logDebug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 将广告ID写入状态。
     */
    public void applyAdId(AdSelector.AdResult plan) {
        long started = System.currentTimeMillis();

        // A null plan or an empty slot id leaves the subject, which the auto strategy methods may
        // have filled, unchanged.
        String id = plan != null ? plan.slotId : null;

        if (TextUtils.isEmpty(id)) {
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String existing = adState.getSubject();
        // The subject is written only when it differs from the id, so a matching value is left as
        // is.
        if (TextUtils.isEmpty(existing) || !id.equals(existing)) {
            adState.setSubject(id);
        }
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告请求并上报请求信息。
     */
    public void handleRequest(AdLoadController2 controller) {
        long started = System.currentTimeMillis();
        AdLoader loader = controller.getActiveLoader();
        ViewStateHolder request = controller.getAdRequest();
        // Without a loader chain the key is empty, which makes the method return before reporting
        // further down.
        String key = controller.getLoaderChain() != null ? controller.getLoaderChain().getPlacement() : "";
        String token = extractId(request);

        // Status 1 creates the alias through onAdShown when none exists and the bootstrap is
        // initialized, so the alias check right after normally passes on a first request.
        updateStatus(1, token);
        // Still null when the bootstrap is not initialized or the app config is disabled; nothing
        // is reported and loadStarted stays false, so the next onAdRequest tries again.
        if (adState.getAlias() == null) {
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logDebug(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(key)) {
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // From here the request counts as started, so ensureReady makes no further request report
        // until applyStrategy clears the flag.
        loadStarted.set(true);
        long accompanyStart = SystemClock.uptimeMillis();
        adState.setStartTime(accompanyStart);
        // The deadline keeps the first start time of the round; reset sets it back to null so the
        // next round records its own.
        if (adState.getDeadline() == null) {
            adState.setDeadline(accompanyStart);
        }

        // Example: createdAt 5000 and a start of 5320 log an apply delay of 320.
        long applyDelay = adState.getStartTime() - adState.getCreatedAt();
        long interval = adState.getDeadlineWindow();
        DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                applyDelay + StringDecoder.decode(new byte[]{}, new byte[]{}) + interval);

        TrackedRecord presentation = controller.getOrCreateSlot(key).getRange();
        // Without presentation data, port 1 records weight -1 and blank endpoint and body, while
        // any other port only sets weight 0 and keeps earlier endpoint and body values.
        if (presentation == null || presentation.getHeader2() == null || presentation.getHeader2().isEmpty()) {
            if (adState.getPort() == 1) {
                adState.setWeight(-1.0D);
                adState.setEndpoint("");
                adState.setBody("");
            } else {
                adState.setWeight(0.0D);
            }
        } else {
            adState.setScore(presentation.getWeight());
            adState.setThreshold(presentation.getRatio2());
            adState.setWeight(presentation.getScale());
            adState.setEndpoint(presentation.getHeader2());
            adState.setBody(presentation.getCategory2());
        }

        // Enabled defaults to false and becomes true only when the slot is ready and an active
        // loader exists; port 4 then means ready with a loader and port 3 ready without one,
        // replacing the strategy port.
        adState.setEnabled(false);
        if (new AdLoadController2.SlotHandle(controller).isReady()) {
            if (loader != null) {
                adState.setEnabled(true);
                adState.setPort(4);
            } else {
                adState.setPort(3);
            }
            // A ready slot skips the chain walk and stores -2; otherwise the walkChain code is
            // stored and its walk time logged separately.
            adState.setMaxRetries(-2);
        } else {
            long chainStart = System.currentTimeMillis();
            int code = walkChain(controller.getLoaderChain());
            adState.setMaxRetries(code);
            long chainDuration = System.currentTimeMillis() - chainStart;
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.getMaxRetries()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Verified keeps the enabled value of the first request in a round, since reset is what
        // clears it to null.
        if (adState.getVerified() == null) {
            adState.setVerified(adState.isEnabled());
        }

        // Creates an alias only if none was made in this round; it usually already came from
        // onAdShown or ensureReady, so this is normally skipped.
        if (initDone.compareAndSet(false, true)) {
            DebugLog3.logDebug(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            initState();
        }

        DebugLog3.logDebug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.reportRequest(adState);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告统计并在条件满足时提交上报。
     */
    private void updateStatus(int status, String data) {
        long started = System.currentTimeMillis();
        AdConfig config = AppBootstrap.getAppConfig();
        // Without a config or before bootstrap initialization nothing changes, including the alias
        // creation for status 1.
        if (config == null || !AppBootstrap.isInitialized()) {
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Every call past the check switches the config returned by AppBootstrap to enabled, which
        // feeds the isEnabled checks in the other methods.
        config.setEnabled(true);

        if (status == 1) {
            if (TextUtils.isEmpty(adState.getAlias())) {
                onAdShown(data);
            }
        }
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载失败结果并应用策略。
     */
    public void onLoadResult(AdLoadController2 controller, AdLoader loader, IndexedValue cause) {
        long started = System.currentTimeMillis();
        // A cause with code 701 is ignored entirely: no record field changes and no result report.
        if (cause != null && cause.getIndex() == 701) {
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Results that arrive before an alias exists, or while the app config is disabled, are
        // dropped without touching the flags.
        if (adState.getAlias() == null || !AppBootstrap.getAppConfig().isEnabled()) {
            DebugLog3.logDebug(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loader != null) {
            // getAdInfo() is dereferenced without a null check whenever a loader is given.
            adState.setScore(loader.getAdInfo().getEcpmPrice());
            adState.setThreshold(loader.getAdInfo().getEcpmLimit());
        }

        // Clears active for a failure; with a cause, its index is applied as the error code and
        // its label becomes the owner, otherwise the earlier error values stay.
        adState.setActive(false);
        if (cause != null) {
            adState.applyErrorCode(cause.getIndex());
            adState.setOwner(cause.getLabel());
        }

        DebugLog3.logDebug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // applyStrategy decides between reporting now and deferring; see its level check.
        applyStrategy(controller);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void forceLoad(AdLoadController2 controller, AdLoader loader) {
        long started = System.currentTimeMillis();
        if (adState.getAlias() == null || !AppBootstrap.getAppConfig().isEnabled()) {
            DebugLog3.logDebug(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader != null) {
            adState.setScore(loader.getAdInfo().getEcpmPrice());
            adState.setThreshold(loader.getAdInfo().getEcpmLimit());
        }

        // The forced path writes fixed values, including level 200, so applyStrategy never takes
        // its level 500 branch from here.
        adState.setActive(true);
        adState.setPriority(0);
        adState.setLevel(200);
        adState.setOwner("");
        DebugLog3.logDebug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyStrategy(controller);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyStrategy(AdLoadController2 controller) {
        long started = System.currentTimeMillis();
        boolean paused = false;
        // Level 500 with a non-empty scene turns to the slot for that scene: if it is not running
        // it is made visible and the result report is held back.
        if (adState.getLevel() == 500) {
            String scene = adState.getContentType();
            if (!TextUtils.isEmpty(scene)) {
                ReadingState chain = controller.getOrCreateSlot(scene);
                if (!chain.isRunning()) {
                    chain.setVisible(true);
                    paused = true;
                }
            }
        }

        // The count is updated in both cases, even when the report is deferred.
        int rank = walkChain(controller.getLoaderChain());
        adState.setCount(rank);

        if (!paused) {
            // Clearing both flags ends the round, so the next onAdRequest runs initState and
            // handleRequest again and gets a new alias.
            loadStarted.set(false);
            initDone.set(false);
            reportResult(controller.getLoaderChain());
        } else {
            DebugLog3.logDebug(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 沿链路查找首个已完成或已加载节点的位置。
     */
    public int findFirstCode(AdLoaderChain chain) {
        long started = System.currentTimeMillis();
        DebugLog3.logVerbose(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Returns -1 for a null chain, a ChainedAdLoader2 container, a paused root or no match, -2
        // when unwrapping yields null, and otherwise the position of the first finished or loaded
        // node.
        if (chain == null) {
            DebugLog3.logVerbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain container = unwrapNode(chain);
        if (container == null) {
            DebugLog3.logVerbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        if (container instanceof ChainedAdLoader2) {
            DebugLog3.logVerbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int outcome = -1;
        AdLoaderChain current = container;
        // Walks toward the root through getParent, e.g. a leaf neither finished nor loaded whose
        // parent at position 2 is loaded gives 2; finished is tested before the paused-root check,
        // so a finished paused root still returns its position.
        do {
            DebugLog3.logVerbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPosition());
            if (current.isFinished()) {
                outcome = current.getPosition();
                DebugLog3.logVerbose(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + outcome);
                break;
            }
            boolean noParent = current.getParent() == null;
            boolean paused = current.isPaused();
            // A paused node stops the walk only when it is the root; paused nodes that have a
            // parent are passed by.
            if (noParent && paused) {
                DebugLog3.logVerbose(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - started;
                if (duration > 1715829046336L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (current.isLoaded()) {
                outcome = current.getPosition();
                DebugLog3.logVerbose(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + outcome);
                break;
            }

            current = current.getParent();
        } while (current != null);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outcome;
    }

    /**
     * 遍历请求树收集状态码。
     */
    private int walkChain(AdLoaderChain chain) {
        long started = System.currentTimeMillis();
        DebugLog3.logVerbose(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 链路走到尽头时返回的结果
        int fallback = -1;

        if (chain == null) {
            DebugLog3.logVerbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain container = unwrapNode(chain);
        if (container == null) {
            DebugLog3.logVerbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1715829046336L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        // -2 is what a loaded node, a node without an idle loader, or a root reached without a
        // match returns; only the branches below overwrite it.
        int rank = -2;
        AdLoaderChain current = container;
        // Example: a prioritized leaf under a non-prioritized, non-empty, multi-load parent at
        // position 3, where checkNoCycles is false, skips the leaf and returns 3.
        while (true) {
            DebugLog3.logVerbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPosition());
            boolean loaded = current.isLoaded();
            boolean prioritized = current.isPrioritized();
            // A loaded node ends the walk without setting a rank, so the result stays -2.
            if (loaded) {
                DebugLog3.logVerbose(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPosition());
                break;
            }
            // Prioritized nodes are skipped toward the root; stepping past a prioritized root ends
            // the walk with fallback, which is -2 by then.
            if (prioritized) {
                if (current.getParent() == null) {
                    DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                current = current.getParent();
            } else {
                boolean notEmpty = !current.isEmpty();
                // The single-load test reads the chain passed in, not the current node; when it
                // passes, or the node is an AbstractAdPosition, and checkNoCycles holds, the
                // result is 0.
                if (current.checkNoCycles() && (chain.isSingleLoad() || current instanceof AbstractAdPosition)) {
                    rank = 0;
                    DebugLog3.logVerbose(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                if (notEmpty) {
                    // A non-empty multi-load node yields its own position; a single-load node
                    // yields the index of its first idle loader, or -2 when none is idle.
                    if (!current.isSingleLoad()) {
                        rank = current.getPosition();
                        DebugLog3.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
                        break;
                    }

                    AdLoader success = current.firstIdleLoader();
                    if (success != null) {
                        rank = success.getIndex();
                    }
                    DebugLog3.logVerbose(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
                    break;
                }
                // An empty, non-prioritized root ends the walk with -2.
                if (current.getParent() == null) {
                    DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                current = current.getParent();
            }

            if (current == null) {
                rank = fallback;
                break;
            }
        }
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * 解包请求树，获取真实节点。
     */
    private AdLoaderChain unwrapNode(AdLoaderChain chain) {
        long started = System.currentTimeMillis();
        // Only a position-0 AbstractAdScheduler is replaced by getParent2; callers check the chain
        // for null before calling and treat a null result as -2.
        if (chain.getPosition() == 0) {
            if (chain instanceof AbstractAdScheduler) {
                chain = ((AbstractAdScheduler) chain).getParent2();
            }
        }
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * 上报链路结果。
     */
    public void continueLoad(AdLoaderChain chain) {
        long started = System.currentTimeMillis();
        DebugLog3.logDebug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike applyStrategy, this leaves both flags and the count unchanged.
        reportResult(chain);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportResult(AdLoaderChain chain) {
        long started = System.currentTimeMillis();
        // The stored rank comes from findFirstCode, separate from the count set by walkChain; the
        // record then goes to buildSessionJson.
        int result = findFirstCode(chain);
        adState.setRank(result);
        DebugLog3.logDebug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.buildSessionJson(adState);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成别名并标记已初始化。
     */
    private void initState() {
        long started = System.currentTimeMillis();
        // Each call replaces any previous alias with a newly generated id.
        adState.setAlias(DeviceIdUtils.generateDeviceId());
        DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.getAlias());
        initDone.set(true);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String extractId(ViewStateHolder request) {
        long started = System.currentTimeMillis();
        // A null request gives a null token, which onAdShown treats as empty, so the old title
        // stays.
        String token = request != null ? request.getToken() : null;
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    private void processRequest(AdLoadController2 controller) {
        long started = System.currentTimeMillis();
        DebugLog3.logDebug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The path from ensureReady into handleRequest; the debug log marks the handoff.
        handleRequest(controller);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public MessageRecord getAdState() {
        long started = System.currentTimeMillis();
        // Returns the live record, so a caller's changes appear in later reports.
        MessageRecord record = adState;
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    public void reset() {
        long started = System.currentTimeMillis();
        // Clears per-request values for a new round; alias, title, config fields and both flags
        // are kept, so ensureReady still skips the request report until applyStrategy clears the
        // flags.
        adState.setTimeout(0L);
        // With startTime null the next onAdRequest records a new start.
        startTime = null;
        adState.setStatusCode(2);
        // Null verified and deadline let the next handleRequest set them again from its own
        // values.
        adState.setVerified(null);
        adState.setDeadline(null);
        adState.setCount(-1);

        adState.setScore(0.0D);
        adState.setThreshold(0.0D);
        // Weight -1 with empty body and endpoint matches what handleRequest writes for a missing
        // presentation on port 1; port 0 is neither strategy mark.
        adState.setWeight(-1.0D);
        adState.setBody("");
        adState.setEndpoint("");
        adState.setPort(0);

        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelay(long delay) {
        long started = System.currentTimeMillis();
        // The delay is stored as the record's timeout, which reset sets back to 0.
        adState.setTimeout(delay);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long started = System.currentTimeMillis();
        // Returns the alias, which stays null until the first initState.
        String id = adState.getAlias();
        long duration = System.currentTimeMillis() - started;
        if (duration > 1715829046336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

}
