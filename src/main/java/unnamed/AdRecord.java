/*
 * Declares a record class on top of TrackedRecord with numeric level and state constants, four
 * decoded text constants, a large set of instance fields, and a value-based equals. A comparison
 * runs in a fixed order: reference identity, then type and canEqual, then the inherited equals,
 * then primitive getters, double getters through Double.compare, nullable boxed values, strings, a
 * JSON object and two string lists. The first value that differs ends the walk with false, and
 * true comes back only when every check passes. All compared values are read through getters
 * rather than through the fields declared in this file, so equality follows whatever those getters
 * return.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Equality for this type is strict value equality over counters, timestamps, prices and
 * identifiers alike. Two instances with the same ad id still compare unequal when, for example,
 * their click counts are 3 and 4 or their creation times differ, because each of those getters is
 * part of the walk in equals.
 */
public class AdRecord extends TrackedRecord {
    /**
     * The level values span 0 to 4: LEVEL_MUTED 0, LEVEL_WEAK 1, LEVEL_NORMAL 2, LEVEL_STRONG 3
     * and LEVEL_FULL 4. They are declared from high to low except that LEVEL_MUTED comes before
     * LEVEL_WEAK, so compare levels by their numbers, not by the order of these lines.
     */
    public static final int LEVEL_FULL = 4;
    public static final int LEVEL_STRONG = 3;
    public static final int LEVEL_NORMAL = 2;
    public static final int LEVEL_MUTED = 0;
    public static final int LEVEL_WEAK = 1;
    /**
     * NONE 0, PREPARING 1, LOADING 2 and LOADED 3 form an increasing run, so a test such as value
     * >= LOADING covers both LOADING and LOADED. The same numbers recur in the other groups: 2 is
     * LEVEL_NORMAL, LOADING and STATE_WILL_START alike, so an int on its own does not say which
     * group it came from.
     */
    public static final int LOADING = 2;
    public static final int PREPARING = 1;
    public static final int NONE = 0;
    /**
     * STATE_SHOW 1 and STATE_WILL_START 2 have the same numbers as PREPARING and LOADING; keep the
     * groups apart by the field or getter each value is stored in, since a plain int comparison
     * cannot.
     */
    public static final int STATE_SHOW = 1;
    public static final int LOADED = 3;
    public static final int STATE_WILL_START = 2;
    /**
     * Each of the four text constants is produced by StringDecoder.decode from a pair of byte
     * arrays inside the static initializer, so decoding runs once when the class is initialized
     * and every later read returns the same stored String reference. If decode throws at that
     * point, class initialization fails and the first use of AdRecord reports an
     * ExceptionInInitializerError.
     */
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FALLBACK_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * The instance fields from here down have no initializers except the last seven, so reference
     * fields start as null, numeric fields as 0 or 0.0, and booleans as false until something
     * assigns them.
     */
    private String headline;
    private int columnCount;
    /**
     * hasVideo is a boxed Boolean, as are hasReward and debug, so each has three states: null
     * before it is set, then true or false. Unboxing one of them while it is still null, for
     * example in an if condition, throws NullPointerException.
     */
    private Boolean hasVideo;
    private String logoUrl;
    private String coverUrl;
    private String actionUrl;
    /**
     * viewUrls starts as null; no list is created here, so adding to it without first assigning a
     * list throws NullPointerException.
     */
    private List<String> viewUrls;
    private int rowCount;
    private String appPackage;
    private boolean downloaded;
    @Deprecated
    private String oldKey;
    private String zoneId;
    private boolean opened;
    private String slotId;
    private String provider;
    private String traceId;
    private String orderId;
    /**
     * cost is a boxed Double, so null stands apart from 0.0; an unset cost and a cost of zero are
     * different values.
     */
    private Double cost;
    private String currencyCode;
    private Boolean hasReward;
    private String rewardName;
    private int rewardValue;
    private int viewCount;
    private double stars;
    private String brand;
    private int tapCount;
    private String mediaUrl;
    private String targetUrl;
    private String reportUrl;
    private String template;
    private String kind;
    private String creative;
    private boolean displayed;
    private String campaign;
    private String schemeUrl;
    private String appLabel;
    private String marketUrl;
    private int lengthSeconds;
    private long displayTime;
    private String failReason;
    private String failCode;
    private int tier;
    private boolean preloaded;
    private int requestCount;
    private String style;
    /**
     * cachedAt is a boxed Long, so null is a state of its own, separate from 0L.
     */
    private Long cachedAt;
    private String markup;
    private Boolean debug;
    private boolean stale;
    private long tapTime;
    private boolean dismissed;
    private String badge;
    private String genre;
    private long ttl;
    private String sdkName;
    private String buildVersion;
    private String agent;
    private String installId;
    /**
     * tapUrls, like viewUrls, starts as null and needs a list assigned before elements can be
     * added.
     */
    private List<String> tapUrls;
    private long refreshInterval;
    private String query;
    private String zone;
    private String marker;
    private int share;
    private double cpm;
    private String uniqueId;
    /**
     * lastRequestTime starts at -1 rather than 0, so an unset value stays distinguishable from any
     * stored value of 0 or more.
     */
    private long lastRequestTime = -1L;
    /**
     * minBid and maxBid both start at -1.0, so before either is set the two bounds are equal; a
     * comparison such as minBid <= maxBid holds on a fresh instance.
     */
    private double minBid = -1.0;
    private double maxBid = -1.0;
    private double lat = -1.0;
    private double lng = -1.0;
    private int errorCount = 0;
    /**
     * lastStatus starts at -1, unlike errorCount just above, which is explicitly 0 and therefore
     * the same as Java's default.
     */
    private int lastStatus = -1;

    // Field-by-field comparison; every exit prints the elapsed time when it passes the threshold.
    @Override
    public boolean equals(Object o) {
        // startTime is read once, before the identity check, so each elapsed value computed at an
        // exit covers all the checks that ran up to that exit. System.currentTimeMillis is
        // wall-clock time in milliseconds; if the system clock is moved back during the call the
        // difference can come out negative, and a negative value is never above the threshold.
        long startTime = System.currentTimeMillis();
        // Comparing an object with itself returns true before any getter is read, so this result
        // holds even where a getter would throw or would return a different value on a second
        // call.
        if (o == this) {
            // On this early exit only the two clock reads have run, so elapsed here is usually 0.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                // The printed line is the elapsed long turned into decimal text by string
                // concatenation, followed by the decoded suffix; an elapsed value of 12 is written
                // as 12 directly in front of that suffix.
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. Instances of subclasses of AdRecord pass this test and are then
        // screened by the canEqual step below.
        if (!(o instanceof AdRecord)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cast succeeds because the instanceof test above has already passed; from here on
        // other is the same object as o, seen as an AdRecord.
        AdRecord other = (AdRecord) o;
        // The question goes to the other object, with this as the argument, so the argument's own
        // type decides whether it accepts the comparison. When a subclass overrides canEqual to
        // accept only its own kind, a plain AdRecord compared against it gets false at this point,
        // which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The inherited equals is asked next with the same argument o; if it reports a difference,
        // none of the getters compared below are read at all.
        if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primitive checks start here and run before any string, JSON or list comparison, so a
        // mismatch in width or height returns before those comparisons are reached. Each one is a
        // single != on the two getter results; for primitive results that is a plain value test,
        // e.g. widths 320 and 300 return false at once.
        if (getWidth() != other.getWidth()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getHeight() != other.getHeight()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The three state getters follow the dimensions; any difference in adState, closeState or
        // clickState makes otherwise matching records unequal.
        if (getAdState() != other.getAdState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCloseState() != other.getCloseState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getClickState() != other.getClickState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Show and click counts take part in equality, so two snapshots of the same ad taken
        // before and after one more click, say clickCount 3 and 4, compare unequal.
        if (getShowCount() != other.getShowCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getClickCount() != other.getClickCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare is used instead of != so that two NaN values count as equal, returning 0
        // and letting the walk continue, while 0.0 and -0.0 count as different and return false;
        // plain != would do the reverse in both cases.
        if (Double.compare(getEcpm(), other.getEcpm()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFloorPrice follows the same rule as getEcpm: 1.5 against 1.5 gives 0 and the walk
        // goes on, while 1.5 against 1.25 gives a nonzero result and equals returns false.
        if (Double.compare(getFloorPrice(), other.getFloorPrice()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPosition() != other.getPosition()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // installState, retryCount, cacheState and loadCount sit between the two groups of double
        // checks; each is one != test, so a single differing value in this run ends the walk
        // before revenue and bid price are read.
        if (getInstallState() != other.getInstallState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount() != other.getRetryCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCacheState() != other.getCacheState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLoadCount() != other.getLoadCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Revenue uses Double.compare, which orders -0.0 below 0.0, so revenue -0.0 on one side
        // and 0.0 on the other returns false even though the two are == in plain double
        // arithmetic.
        if (Double.compare(getRevenue(), other.getRevenue()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The bid price check has the same NaN and signed-zero behaviour as the revenue check just
        // above.
        if (Double.compare(getBidPrice(), other.getBidPrice()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Duration, timeout and interval are compared one after another with !=; the first of the
        // three that differs decides, and the later ones are not read.
        if (getDuration() != other.getDuration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimeout() != other.getTimeout()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getInterval() != other.getInterval()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Latitude and longitude also go through Double.compare, so two records whose latitude is
        // NaN on both sides pass this check, while a latitude of 0.0 against -0.0 fails it.
        if (Double.compare(getLatitude(), other.getLatitude()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getLongitude(), other.getLongitude()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Every timestamp getter from createdAt through shownAt, plus clickedAt further down,
        // takes part, so two records with identical content that were created or loaded at
        // different moments compare unequal.
        if (getCreatedAt() != other.getCreatedAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getExpiresAt() != other.getExpiresAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLoadedAt() != other.getLoadedAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getShownAt() != other.getShownAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPreference() != other.getPreference()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getClickedAt() != other.getClickedAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reward amount, weight, expiry state, fail count and cache time are compared exactly like
        // the primitive getters above, one != test each, in the order written.
        if (getRewardAmount() != other.getRewardAmount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getWeight() != other.getWeight()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getExpiryState() != other.getExpiryState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getFailCount() != other.getFailCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCacheTime() != other.getCacheTime()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Show, reward and mute state follow. Since any mismatch yields false, the order of checks
        // only changes which getters get called before the walk stops, not the boolean result, as
        // long as the getters have no side effects and do not throw.
        if (getShowState() != other.getShowState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRewardState() != other.getRewardState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMuteState() != other.getMuteState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTestMode() != other.getTestMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Rating and progress use Double.compare for the same reason as the price checks: NaN
        // matches NaN, and 0.0 does not match -0.0.
        if (Double.compare(getRating(), other.getRating()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getProgress(), other.getProgress()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getState() != other.getState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLastError() != other.getLastError()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSequence() != other.getSequence()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAutoPlay and getMode are the last checks done with != on the raw results; from the
        // next check on, values are first read into local variables and compared with equals under
        // a null rule.
        if (getAutoPlay() != other.getAutoPlay()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMode() != other.getMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLastLoadTime returns a Long, so equals is used rather than ==, which on boxed values
        // would compare references. The ternary makes null match only null: both null moves on,
        // this null against 5L returns false, and 5L against 5L moves on.
        Long thisLastLoadTime = getLastLoadTime();
        Long otherLastLoadTime = other.getLastLoadTime();
        if (thisLastLoadTime == null ? otherLastLoadTime != null : !thisLastLoadTime.equals(otherLastLoadTime)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.equals matches by the same rule as Double.compare, so two NaN prices are equal
        // and 0.0 against -0.0 is not; null matches only null.
        Double thisPrice = getPrice();
        Double otherPrice = other.getPrice();
        if (thisPrice == null ? otherPrice != null : !thisPrice.equals(otherPrice)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A null skippable value and Boolean.FALSE are different here: the null side needs the
        // other side to be null as well, so null against false returns false.
        Boolean thisSkippable = getSkippable();
        Boolean otherSkippable = other.getSkippable();
        if (thisSkippable == null ? otherSkippable != null : !thisSkippable.equals(otherSkippable)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean thisVisible = getVisible();
        Boolean otherVisible = other.getVisible();
        if (thisVisible == null ? otherVisible != null : !thisVisible.equals(otherVisible)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean thisApproved = getApproved();
        Boolean otherApproved = other.getApproved();
        if (thisApproved == null ? otherApproved != null : !thisApproved.equals(otherApproved)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getScore is a boxed Double handled like getPrice: NaN matches NaN, 0.0 and -0.0 differ,
        // and null matches only null.
        Double thisScore = getScore();
        Double otherScore = other.getScore();
        if (thisScore == null ? otherScore != null : !thisScore.equals(otherScore)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEnabled follows the same three-state rule as the other Boolean checks, so null, true
        // and false are three distinct values.
        Boolean thisEnabled = getEnabled();
        Boolean otherEnabled = other.getEnabled();
        if (thisEnabled == null ? otherEnabled != null : !thisEnabled.equals(otherEnabled)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // String checks from here on are exact and case-sensitive, and the empty string is not
        // treated like null: "Ad" against "ad" returns false, and "" against null returns false.
        String thisTag = getTag();
        String otherTag = other.getTag();
        if (thisTag == null ? otherTag != null : !thisTag.equals(otherTag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The ad id is only one check among many; matching ids alone do not make two records
        // equal, and the id is not compared until everything above has passed.
        String thisAdId = getAdId();
        String otherAdId = other.getAdId();
        if (thisAdId == null ? otherAdId != null : !thisAdId.equals(otherAdId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisUnitId = getUnitId();
        String otherUnitId = other.getUnitId();
        if (thisUnitId == null ? otherUnitId != null : !thisUnitId.equals(otherUnitId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCategory = getCategory();
        String otherCategory = other.getCategory();
        if (thisCategory == null ? otherCategory != null : !thisCategory.equals(otherCategory)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSubtitle = getSubtitle();
        String otherSubtitle = other.getSubtitle();
        if (thisSubtitle == null ? otherSubtitle != null : !thisSubtitle.equals(otherSubtitle)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Description text must match character for character, including whitespace, so a trailing
        // space on one side is enough to return false.
        String thisDescription = getDescription();
        String otherDescription = other.getDescription();
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisIconUrl = getIconUrl();
        String otherIconUrl = other.getIconUrl();
        if (thisIconUrl == null ? otherIconUrl != null : !thisIconUrl.equals(otherIconUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisImageUrl = getImageUrl();
        String otherImageUrl = other.getImageUrl();
        if (thisImageUrl == null ? otherImageUrl != null : !thisImageUrl.equals(otherImageUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisVideoUrl = getVideoUrl();
        String otherVideoUrl = other.getVideoUrl();
        if (thisVideoUrl == null ? otherVideoUrl != null : !thisVideoUrl.equals(otherVideoUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisClickUrl = getClickUrl();
        String otherClickUrl = other.getClickUrl();
        if (thisClickUrl == null ? otherClickUrl != null : !thisClickUrl.equals(otherClickUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // URLs are compared as raw strings, not parsed, so two addresses that differ only in the
        // letter case of the host or in a trailing slash count as different.
        String thisLandingUrl = getLandingUrl();
        String otherLandingUrl = other.getLandingUrl();
        if (thisLandingUrl == null ? otherLandingUrl != null : !thisLandingUrl.equals(otherLandingUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTrackingUrl = getTrackingUrl();
        String otherTrackingUrl = other.getTrackingUrl();
        if (thisTrackingUrl == null ? otherTrackingUrl != null : !thisTrackingUrl.equals(otherTrackingUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPlacementId = getPlacementId();
        String otherPlacementId = other.getPlacementId();
        if (thisPlacementId == null ? otherPlacementId != null : !thisPlacementId.equals(otherPlacementId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The package name is compared as plain text in the same exact way as the URLs.
        String thisPackageName = getPackageName();
        String otherPackageName = other.getPackageName();
        if (thisPackageName == null ? otherPackageName != null : !thisPackageName.equals(otherPackageName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAppName = getAppName();
        String otherAppName = other.getAppName();
        if (thisAppName == null ? otherAppName != null : !thisAppName.equals(otherAppName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisStoreUrl = getStoreUrl();
        String otherStoreUrl = other.getStoreUrl();
        if (thisStoreUrl == null ? otherStoreUrl != null : !thisStoreUrl.equals(otherStoreUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The deep link string follows the same null rule: a missing link on both records passes,
        // a missing link on one record only fails.
        String thisDeepLink = getDeepLink();
        String otherDeepLink = other.getDeepLink();
        if (thisDeepLink == null ? otherDeepLink != null : !thisDeepLink.equals(otherDeepLink)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCallToAction = getCallToAction();
        String otherCallToAction = other.getCallToAction();
        if (thisCallToAction == null ? otherCallToAction != null : !thisCallToAction.equals(otherCallToAction)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAdvertiser = getAdvertiser();
        String otherAdvertiser = other.getAdvertiser();
        if (thisAdvertiser == null ? otherAdvertiser != null : !thisAdvertiser.equals(otherAdvertiser)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCampaignId = getCampaignId();
        String otherCampaignId = other.getCampaignId();
        if (thisCampaignId == null ? otherCampaignId != null : !thisCampaignId.equals(otherCampaignId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCreativeId = getCreativeId();
        String otherCreativeId = other.getCreativeId();
        if (thisCreativeId == null ? otherCreativeId != null : !thisCreativeId.equals(otherCreativeId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisGroupId = getGroupId();
        String otherGroupId = other.getGroupId();
        if (thisGroupId == null ? otherGroupId != null : !thisGroupId.equals(otherGroupId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Session and request identifiers take part too, so the same ad content obtained through
        // two separate requests compares unequal whenever getRequestId differs.
        String thisSessionId = getSessionId();
        String otherSessionId = other.getSessionId();
        if (thisSessionId == null ? otherSessionId != null : !thisSessionId.equals(otherSessionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisRequestId = getRequestId();
        String otherRequestId = other.getRequestId();
        if (thisRequestId == null ? otherRequestId != null : !thisRequestId.equals(otherRequestId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisNetwork = getNetwork();
        String otherNetwork = other.getNetwork();
        if (thisNetwork == null ? otherNetwork != null : !thisNetwork.equals(otherNetwork)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSource = getSource();
        String otherSource = other.getSource();
        if (thisSource == null ? otherSource != null : !thisSource.equals(otherSource)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisFormat = getFormat();
        String otherFormat = other.getFormat();
        if (thisFormat == null ? otherFormat != null : !thisFormat.equals(otherFormat)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The ad type is a String here, not one of the int constants above, so it is compared as
        // text.
        String thisAdType = getAdType();
        String otherAdType = other.getAdType();
        if (thisAdType == null ? otherAdType != null : !thisAdType.equals(otherAdType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisRewardType = getRewardType();
        String otherRewardType = other.getRewardType();
        if (thisRewardType == null ? otherRewardType != null : !thisRewardType.equals(otherRewardType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Currency codes are compared case-sensitively, so "usd" and "USD" are different values.
        String thisCurrency = getCurrency();
        String otherCurrency = other.getCurrency();
        if (thisCurrency == null ? otherCurrency != null : !thisCurrency.equals(otherCurrency)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Banner size is compared as a string, so "320x50" and "320X50" do not match.
        String thisBannerSize = getBannerSize();
        String otherBannerSize = other.getBannerSize();
        if (thisBannerSize == null ? otherBannerSize != null : !thisBannerSize.equals(otherBannerSize)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLayout = getLayout();
        String otherLayout = other.getLayout();
        if (thisLayout == null ? otherLayout != null : !thisLayout.equals(otherLayout)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisScene = getScene();
        String otherScene = other.getScene();
        if (thisScene == null ? otherScene != null : !thisScene.equals(otherScene)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The slot value is turned into text with String.valueOf before comparing, so two slots
        // match exactly when their string forms match, e.g. 3 and 3 both become "3" and pass while
        // 3 and 4 fail. String.valueOf returns a String in every case, so this reduces to text
        // equality.
        String thisSlot = String.valueOf(getSlot());
        String otherSlot = String.valueOf(other.getSlot());
        if (thisSlot == null ? otherSlot != null : !thisSlot.equals(otherSlot)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisKeyword = getKeyword();
        String otherKeyword = other.getKeyword();
        if (thisKeyword == null ? otherKeyword != null : !thisKeyword.equals(otherKeyword)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Country, language and device id are compared as exact text in turn; the first of them
        // that differs ends the walk.
        String thisCountry = getCountry();
        String otherCountry = other.getCountry();
        if (thisCountry == null ? otherCountry != null : !thisCountry.equals(otherCountry)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLanguage = getLanguage();
        String otherLanguage = other.getLanguage();
        if (thisLanguage == null ? otherLanguage != null : !thisLanguage.equals(otherLanguage)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisDeviceId = getDeviceId();
        String otherDeviceId = other.getDeviceId();
        if (thisDeviceId == null ? otherDeviceId != null : !thisDeviceId.equals(otherDeviceId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The extras object is matched through JSONObject's own equals after the same null rule,
        // so both null passes and null on one side only fails.
        JSONObject thisExtras = getExtras();
        JSONObject otherExtras = other.getExtras();
        if (thisExtras == null ? otherExtras != null : !thisExtras.equals(otherExtras)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Version strings are compared as exact text, not parsed, so any difference in characters,
        // including spacing, ends the walk here.
        String thisSdkVersion = getSdkVersion();
        String otherSdkVersion = other.getSdkVersion();
        if (thisSdkVersion == null ? otherSdkVersion != null : !thisSdkVersion.equals(otherSdkVersion)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAppVersion = getAppVersion();
        String otherAppVersion = other.getAppVersion();
        if (thisAppVersion == null ? otherAppVersion != null : !thisAppVersion.equals(otherAppVersion)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisUserAgent = getUserAgent();
        String otherUserAgent = other.getUserAgent();
        if (thisUserAgent == null ? otherUserAgent != null : !thisUserAgent.equals(otherUserAgent)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The error code is a String compared as text, separate from the getLastError check done
        // earlier with !=.
        String thisErrorCode = getErrorCode();
        String otherErrorCode = other.getErrorCode();
        if (thisErrorCode == null ? otherErrorCode != null : !thisErrorCode.equals(otherErrorCode)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // List.equals matches elements pairwise in order and needs equal sizes, so [a, b] against
        // [b, a] returns false, an empty list against null returns false, and two empty lists
        // pass.
        List<String> thisImpressionUrls = getImpressionUrls();
        List<String> otherImpressionUrls = other.getImpressionUrls();
        if (thisImpressionUrls == null ? otherImpressionUrls != null : !thisImpressionUrls.equals(otherImpressionUrls)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Click URLs follow the same ordered, size-sensitive list rule as the impression URLs just
        // above.
        List<String> thisClickUrls = getClickUrls();
        List<String> otherClickUrls = other.getClickUrls();
        if (thisClickUrls == null ? otherClickUrls != null : !thisClickUrls.equals(otherClickUrls)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Error message text must match exactly; a null message on one record and an empty message
        // on the other do not match.
        String thisErrorMessage = getErrorMessage();
        String otherErrorMessage = other.getErrorMessage();
        if (thisErrorMessage == null ? otherErrorMessage != null : !thisErrorMessage.equals(otherErrorMessage)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAdm and getBody are compared with String.equals like the shorter fields; no trimming
        // or normalizing happens before the comparison.
        String thisAdm = getAdm();
        String otherAdm = other.getAdm();
        if (thisAdm == null ? otherAdm != null : !thisAdm.equals(otherAdm)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisBody = getBody();
        String otherBody = other.getBody();
        if (thisBody == null ? otherBody != null : !thisBody.equals(otherBody)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The legacy id, bid id, deal id and seat id are checked in that order, each under the
        // same null-matches-only-null rule.
        String thisLegacyId = getLegacyId();
        String otherLegacyId = other.getLegacyId();
        if (thisLegacyId == null ? otherLegacyId != null : !thisLegacyId.equals(otherLegacyId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisBidId = getBidId();
        String otherBidId = other.getBidId();
        if (thisBidId == null ? otherBidId != null : !thisBidId.equals(otherBidId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisDealId = getDealId();
        String otherDealId = other.getDealId();
        if (thisDealId == null ? otherDealId != null : !thisDealId.equals(otherDealId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSeatId = getSeatId();
        String otherSeatId = other.getSeatId();
        if (thisSeatId == null ? otherSeatId != null : !thisSeatId.equals(otherSeatId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Bundle id, OS version and device model are the last three checks; device model is the
        // final value that can return false.
        String thisBundleId = getBundleId();
        String otherBundleId = other.getBundleId();
        if (thisBundleId == null ? otherBundleId != null : !thisBundleId.equals(otherBundleId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisOsVersion = getOsVersion();
        String otherOsVersion = other.getOsVersion();
        if (thisOsVersion == null ? otherOsVersion != null : !thisOsVersion.equals(otherOsVersion)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisDeviceModel = getDeviceModel();
        String otherDeviceModel = other.getDeviceModel();
        if (thisDeviceModel == null ? otherDeviceModel != null : !thisDeviceModel.equals(otherDeviceModel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046332L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reaching this point means every check above passed, so this exit's elapsed value covers
        // the whole walk from the first check to the last before true is returned.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
