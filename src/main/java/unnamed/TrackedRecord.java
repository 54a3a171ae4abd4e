/*
 * A mutable record that extends BaseRecord and holds position, strategy, display, timing and ad
 * values. fromPositionConfig fills one from a PositionConfigBean; the rest of the class is
 * accessors, a few derived time and amount values, hashCode and toString. Most accessors above the
 * plain block near the end wrap their single read or write between two System.currentTimeMillis
 * calls, and print the span with a decoded suffix only when it exceeds a fixed threshold. Many
 * accessors read or write a field other than the one their name suggests, so each setter must be
 * paired with the getter that touches the same field. No method synchronizes, so an instance
 * shared across threads needs outside locking.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class TrackedRecord extends BaseRecord {
    /**
     * Integer codes in the STATE_, TYPE_, LEVEL_, MODE_ and SOURCE_ groups. Values repeat across
     * and within groups: STATE_FOURTH, STATE_CLOSED and STATE_EXPIRED are all 4, and LEVEL_HIGHEST
     * and LEVEL_MAX are both 4. A switch therefore cannot list two such names as separate cases,
     * since Java rejects duplicate labels, and a stored 4 cannot tell them apart.
     */
    public static final int STATE_FOURTH = 4;
    public static final int TYPE_BASIC = 1;
    public static final int LEVEL_HIGHEST = 4;
    public static final int STATE_THIRD = 3;
    public static final int TYPE_EXTENDED = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int STATE_INITIAL = 0;
    public static final int STATE_SECOND = 2;
    public static final int STATE_ACTIVE = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int MODE_FOURTH = 4;
    public static final int MODE_SECOND = 2;
    public static final int TYPE_FOURTH = 4;
    public static final int TYPE_THIRD = 3;
    public static final int MODE_FIRST = 1;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int SOURCE_PRIMARY = 1;
    public static final int MODE_THIRD = 3;
    /**
     * Same value as NOT_SET and POSITION_NONE, and the same -1 that position, slot, pageIndex,
     * lastPos and cursor start with.
     */
    public static final int INVALID_VALUE = -1;
    public static final int MODE_NONE = 0;
    public static final int SOURCE_SECONDARY = 2;
    /**
     * Computed once, when the class is initialized, by StringDecoder.decode. Every static string
     * constant in this class is built the same way, so its text exists only at run time and cannot
     * be read from the source.
     */
    public static final String TEXT_ALPHA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_BRAVO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_CHARLIE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_DELTA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_ECHO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_FOXTROT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_GOLF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_HOTEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_INDIA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_JULIETT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KILO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_LIMA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_MIKE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_NOVEMBER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_OSCAR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Backing fields for the accessors. Several are reached only through accessors with unrelated
     * names: caption through setQuery and getCaption, barcode through setNickname and getOwner,
     * and category3 through setCategory2.
     */
    private String title;
    private int hits;
    private String description;
    private long duration;
    private boolean enabled;
    private int index;
    private String caption;
    private String category2;
    private String summary;
    private List<String> tags;
    private int slotCount;
    private int columnIndex;
    private String username;
    private boolean dirty;
    private int count2;
    @Deprecated
    private String legacyCode;
    private int sortOrder;
    private String name;
    private boolean visible;
    private String content;
    private String symbol;
    private String key;
    private String deliveryNote;
    private int count4;
    private long createdAt;
    private String date;
    private int priority2;
    private String lang;
    private Double score;
    private String coverImageUrl;
    private Boolean approved;
    private String barcode;
    private int priority;
    private int pageSize;
    private String group;
    private double ratio;
    private String category;
    private int sequence;
    private String body2;
    private boolean configFromCache;
    private String caption2;
    private String category3;
    private String description2;
    private JSONObject metadata;
    private Double rating;
    private String alias;
    private String code;
    private String code2;
    private String code3;
    private boolean algStrategy;
    private String code4;
    private String category4;
    private long timestamp;
    private int level;
    private String iconUrl;
    private String value;
    private double ratio2;
    private String context;
    private String mode;
    private String remark;
    private long createdAt2;
    private String ref;
    private String detail;
    private String note;
    private int orderIndex;
    private String footer;
    private double weight;
    private String region;
    private int version;
    private boolean hasCover;
    private int count3;
    private String detail2;
    private String subtitle;
    private Long deadline;
    private String flagText;
    private Boolean confirmed;
    private boolean active3;
    private long expiresAt;
    private boolean active2;
    private String body;
    private String model;
    private String label;
    private long deadline2;
    private String filter;
    private String keyword;
    private String categoryCode;
    private String token;
    private List<String> entries;
    private long updatedAt;
    private String record;
    private String alias4;
    private String currency;
    private String extra;
    private String origin;
    private String source;
    private int count;
    private double factor;
    private String tag;
    /**
     * Written by setSequence(long), not by anything named for lastSeen. The int field sequence is
     * a different field, and getSequence returns that one.
     */
    private long lastSeen = -1L;
    private double predictEcpmDefault = -1.0;
    /**
     * Written by setMaxScore and returned by getScale2; stays -1.0 until setMaxScore runs.
     */
    private double maxScore = -1.0;
    private double minScore = -1.0;
    /**
     * Written by setScore2 and returned by getBalance and toString; reads as -1.0 before setScore2
     * is called.
     */
    private double balance = -1.0;
    /**
     * Receives the show limit that fromPositionConfig copies through setRetries. Both getRetries
     * and getAttempts return it, so hashCode mixes this value in twice and toString prints it
     * under getAttempts.
     */
    private int retries = 0;
    /**
     * Returned by getLimit and mixed into hashCode. setLimit stores into firstIndex, not here, so
     * the ecpm limit copied in fromPositionConfig is not the value getLimit returns.
     */
    private int limit = Integer.MAX_VALUE;
    /**
     * Read by getPosition and written by setPosition; -1 until set, and it enters hashCode with
     * that value.
     */
    private int position = -1;
    /**
     * Read by getSlot. setSlot writes lastPos, so the value fromPositionConfig passes to setSlot
     * does not show up through getSlot.
     */
    private int slot = -1;
    private Boolean useLocalStgFlag = null;
    /**
     * Taken from AdConfigManager.isEnabled() once, when each instance is constructed. No accessor
     * here writes it, so a later change in that setting does not reach records that already exist.
     * isFeatureEnabled and hashCode read it.
     */
    private boolean featureEnabled = AdConfigManager.isEnabled();
    /**
     * Creates a record from a position config bean.
     */
    public static TrackedRecord fromPositionConfig(PositionConfigBean config) {
        // Copies the bean field by field; a null config throws NullPointerException at the first
        // getter call. Several targets differ from the bean's names: stg id goes to detail2, stg
        // name through setSuffix2 to region, crowd id to body, module id to note, module name
        // through setCategory2 to category3, and ecpm limit through setLimit to firstIndex. Show
        // limit goes to retries, use-local-stg reason to accountName, predict id through setFilter
        // to alias3, and the predict map becomes scoresText.
        long t1 = System.currentTimeMillis();
        TrackedRecord record = new TrackedRecord();
        record.setCpAdPosId(config.getCpAdPosId());
        record.setVAdPosId(config.getVAdPosId());
        record.setVadPosName(config.getVadPosName());
        record.setAdPosName(config.getAdPosName());
        record.setAdPositionType(config.getAdPositionType());
        record.setAdPositionTypeName(config.getAdPositionTypeName());
        record.setDetail2(config.getStgId());
        // setDetail2 and setSuffix2 are the timed setters that setStgId and setStgName also call,
        // so both routes land in the same fields, detail2 and region.
        record.setSuffix2(config.getStgName());
        record.setBody(config.getCrowdId());
        record.setNote(config.getModuleId());
        record.setCategory2(config.getModuleName());
        // setLimit writes firstIndex, which getLimit3 returns; getLimit still reads the separate
        // limit field and its Integer.MAX_VALUE default.
        record.setLimit(config.getEcpmLimit());
        record.setRetries(config.getShowLimit());
        record.setConfigFromCache(config.isConfigFromCache());
        // Uses the untimed setActive2, so the preset-cache flag ends up in active2. setSelected
        // also writes active2.
        record.setActive2(config.isUsePresetCache());
        record.setAccountName(config.getUseLocalStgReason());
        record.setAlgStrategy(config.isAlgStrategy());
        // The map is flattened into text at copy time, so later changes to the bean's map do not
        // reach scoresText.
        record.setScores(config.getPredictEcpmMap());
        record.setFilter(config.getPredictId());
        // The same auto-strategy value goes to both setVersion and setSlot. Because setSlot takes
        // an int, the value is int-compatible, so the int overload of setVersion is chosen. It
        // therefore lands in version, not in depthValue (which getVersion returns), and setSlot
        // puts it in lastPos, not in slot (which getSlot returns).
        record.setVersion(config.getAutoStrategyType());
        record.setSlot(config.getAutoStrategyType());
        // Timing guard shared by the wrapped accessors. The difference between the two wall-clock
        // reads is printed with a decoded suffix only when it is greater than the fixed threshold.
        // A backwards clock step gives a negative span, which never passes the check.
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * Writes alias, which getAlias and getAlias2 both return. hashCode and toString include it,
     * and toString lists it twice.
     */
    public void setAlias(String alias) {
        long t1 = System.currentTimeMillis();
        this.alias = alias;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes username, not author. getAuthor returns the separate author field, so a value passed
     * here does not come back from getAuthor.
     */
    public void setAuthor(String author) {
        long t1 = System.currentTimeMillis();
        this.username = author;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * hasCover is read only by isHasCover; it takes no part in hashCode or toString, so changing
     * it leaves the record's hash unchanged.
     */
    public void setHasCover(boolean hasCover) {
        long t1 = System.currentTimeMillis();
        this.hasCover = hasCover;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isHasCover() {
        long t1 = System.currentTimeMillis();
        boolean result = this.hasCover;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns key, which setKey writes. getKey2 reads the address field instead, so the two
     * getters give unrelated values.
     */
    public String getKey() {
        long t1 = System.currentTimeMillis();
        String result = this.key;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * iconUrl feeds getIconUrl and hashCode, so changing it while the record sits in a hash-based
     * collection changes its hash.
     */
    public void setIconUrl(String iconUrl) {
        long t1 = System.currentTimeMillis();
        this.iconUrl = iconUrl;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deprecated read of legacyCode. hashCode still includes the value through this getter, so a
     * non-null legacyCode changes the hash.
     */
    @Deprecated
    public String getLegacyCode() {
        long t1 = System.currentTimeMillis();
        String result = this.legacyCode;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getFlagText() {
        long t1 = System.currentTimeMillis();
        String result = this.flagText;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns balance, which only setScore2 writes among these accessors; -1.0 before that call.
     */
    public double getBalance() {
        long t1 = System.currentTimeMillis();
        double result = this.balance;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes visible, which isVisible and getVisible both read. Both appear in toString, and
     * isVisible enters hashCode as 79 for true or 97 for false.
     */
    public void setVisible(boolean visible) {
        long t1 = System.currentTimeMillis();
        this.visible = visible;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * description is read by getDescription, getDescription3 and getEndpointUrl, and
     * reportDescription writes it too. All of these see the last value from either writer.
     */
    public void setDescription(String description) {
        long t1 = System.currentTimeMillis();
        this.description = description;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with getCategoryCode in the plain block; the value is part of hashCode.
     */
    public void setCategoryCode(String categoryCode) {
        long t1 = System.currentTimeMillis();
        this.categoryCode = categoryCode;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive3(boolean active) {
        long t1 = System.currentTimeMillis();
        this.active3 = active;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * keyword is written by setKeyword and by setSource. getSource reads the separate source
     * field, so a value given to setSource comes back from getKeyword, not from getSource.
     */
    public String getKeyword() {
        long t1 = System.currentTimeMillis();
        String result = this.keyword;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCoverImageUrl() {
        long t1 = System.currentTimeMillis();
        String result = this.coverImageUrl;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pairs with getOrderIndex. getOrder reads the separate order field, so the two do not share a
     * value.
     */
    public void setOrderIndex(int orderIndex) {
        long t1 = System.currentTimeMillis();
        this.orderIndex = orderIndex;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * detail2 receives the stg id, both from fromPositionConfig and from setStgId, which delegates
     * here.
     */
    public void setDetail2(String detail2) {
        long t1 = System.currentTimeMillis();
        this.detail2 = detail2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * createdAt is read by getCreatedAt and mixed into hashCode as (int)(v ^ v >>> 32).
     * createdAt2, which the remaining-time helpers use, is a separate field.
     */
    public void setCreatedAt(long createdAt) {
        long t1 = System.currentTimeMillis();
        this.createdAt = createdAt;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns orderIndex; toString does not print it, since it uses getOrder and therefore the
     * order field.
     */
    public int getOrderIndex() {
        long t1 = System.currentTimeMillis();
        int result = this.orderIndex;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getIconUrl() {
        long t1 = System.currentTimeMillis();
        String result = this.iconUrl;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unboxes into the primitive enabled, so a null argument throws NullPointerException. The
     * boolean overload writes available instead, so setEnabled(true) and setEnabled(Boolean.TRUE)
     * change different fields.
     */
    public void setEnabled(Boolean enabled) {
        long t1 = System.currentTimeMillis();
        this.enabled = enabled;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getPriority2 also returns priority. priority2 is a different field, reached through
     * setPriority2 and getPriority3.
     */
    public int getPriority() {
        long t1 = System.currentTimeMillis();
        int result = this.priority;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAlias4(String alias4) {
        long t1 = System.currentTimeMillis();
        this.alias4 = alias4;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads category2, which setPrefix writes. setCategory2 writes category3, so a call to
     * setCategory2 followed by getCategory2 does not return the value just set.
     */
    public String getCategory2() {
        long t1 = System.currentTimeMillis();
        String result = this.category2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setColumnIndex(int columnIndex) {
        long t1 = System.currentTimeMillis();
        this.columnIndex = columnIndex;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * note receives the module id, through fromPositionConfig and setModuleId. Both getNote and
     * getPath return it.
     */
    public void setNote(String note) {
        long t1 = System.currentTimeMillis();
        this.note = note;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAlias() {
        long t1 = System.currentTimeMillis();
        String result = this.alias;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * count2 is returned by getCount2. getCount2Value reads the separate count2Value field, which
     * toString also prints.
     */
    public void setCount2(int count2) {
        long t1 = System.currentTimeMillis();
        this.count2 = count2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDeadline2() {
        long t1 = System.currentTimeMillis();
        long result = this.deadline2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Equal to MODE_FOURTH, MODE_D and MODE_I, so these names cannot be told apart once stored as
     * an int.
     */
    public static final int MODE_E = 4;
    public static final String ENCODED_STRING_1
            = StringDecoder.decode(new byte[]{},
            new byte[]{});
    @Deprecated
    private String legacyName;
    private int type;
    private String displayName;
    private String sizeText;
    private int width;
    private String prefix;
    private double amount;
    private boolean selected;
    private String suffix;
    private int height;
    private int status;
    private int flags;
    private String text;
    private JSONObject extras;
    private String message;
    private String language;
    private Boolean favorite;
    private boolean active;
    private String identifier;
    private List<String> keywords;
    private String path;
    private double progress;
    /**
     * Only setStartTime and getStartTime use this. The elapsed-time helpers measure from
     * timestamp, startTimeMs, startUptime or baseTime instead.
     */
    private long startTime = -1L;
    private double opacity = -1.0;
    /**
     * Written by both setScale and setThreshold, and read by getScale. getThreshold reads the
     * separate threshold field, so setThreshold(x) does not change getThreshold().
     */
    private double scale = -1.0;
    private double offset = -1.0;
    private int pageIndex = -1;
    /**
     * updatedAt is also returned by getStartMillis and serves as the start point in getTimeLeft.
     */
    public long getUpdatedAt() {
        long beginTime = System.currentTimeMillis();
        long returnData = updatedAt;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getIdentifier() {
        long beginTime = System.currentTimeMillis();
        String returnData = identifier;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public long getCreatedAt() {
        long beginTime = System.currentTimeMillis();
        long returnData = createdAt;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * level is also written by setUtil, and read by getLevel and getOffset. All three names
     * therefore share one value.
     */
    public void setLevel(int level) {
        long beginTime = System.currentTimeMillis();
        this.level = level;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public String getName() {
        long beginTime = System.currentTimeMillis();
        String returnData = name;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * instanceof gives true for any TrackedRecord or subclass instance and false for null, so null
     * needs no separate check.
     */
    public boolean canEqual(Object o) {
        long beginTime = System.currentTimeMillis();
        boolean returnData = o instanceof TrackedRecord;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getText() {
        long beginTime = System.currentTimeMillis();
        String returnData = text;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getTitle() {
        long beginTime = System.currentTimeMillis();
        String returnData = title;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setOpacity(double value) {
        long beginTime = System.currentTimeMillis();
        this.opacity = value;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    /**
     * Writes timestamp, the start point that getElapsedTime measures against
     * SystemClock.uptimeMillis(). The value must come from uptimeMillis for that result to mean
     * anything. setTimestamp writes the same field.
     */
    public void setStartedAt(long value) {
        long beginTime = System.currentTimeMillis();
        this.timestamp = value;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public void setKey(String key) {
        long beginTime = System.currentTimeMillis();
        this.key = key;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    // Uptime milliseconds since the start mark, or 0 when no start mark was set
    public long getElapsedTime() {
        // timestamp is written by setStartedAt and setTimestamp; getRemainingMillis also uses it
        // as its end point.
        long beginTime = System.currentTimeMillis();
        long returnData;

        // timestamp defaults to 0, so a record never given a start returns 0 here rather than the
        // device's whole uptime.
        if (timestamp <= 0) {
            returnData = 0;
            long duration = System.currentTimeMillis() - beginTime;
            if (duration > 1715829046331L) {
                System.out.println(
                        duration + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
            }

            return returnData;
        }

        // Example: timestamp 10000 and uptime 12500 give 2500. A timestamp taken from
        // System.currentTimeMillis is far larger than uptime, so the difference is negative and
        // Math.max turns it into 0.
        returnData = Math.max(0, SystemClock.uptimeMillis() - timestamp);
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * code is also written by setCode3, and read by getCode and getCode2. Any of these calls
     * replaces the value the others see.
     */
    public void setCode(String code) {
        long beginTime = System.currentTimeMillis();
        this.code = code;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    /**
     * Boxed, so it can be null until setScore runs. hashCode maps null to 43 and toString prints
     * null.
     */
    public Double getScore() {
        long beginTime = System.currentTimeMillis();
        Double returnData = score;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * Builds sizeText from width, a decoded separator and height. The width and height fields are
     * left unchanged, so getWidth and getHeight do not reflect this call; the single-int overload
     * writes size instead.
     */
    public void setSize(int width, int height) {
        long beginTime = System.currentTimeMillis();
        sizeText = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    /**
     * The parameter is named key but the value goes to tag, which getTag returns. setKey is the
     * method that writes key.
     */
    public void setTag(String key) {
        long beginTime = System.currentTimeMillis();
        this.tag = key;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    /**
     * The parameter is named filter but the value goes to label. setLabel3 writes the same field,
     * and getLabel and getLabel4 read it. setLabel2 writes category instead.
     */
    public void setLabel(String filter) {
        long beginTime = System.currentTimeMillis();
        this.label = filter;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public long getStartTime() {
        long beginTime = System.currentTimeMillis();
        long returnData = startTime;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * Returns the stored JSONObject reference, so changes the caller makes to it show in this
     * record, and the reverse.
     */
    public JSONObject getExtras() {
        long beginTime = System.currentTimeMillis();
        JSONObject returnData = extras;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * Returns depthValue, which setVersion(String) writes. setVersion(int) writes the int version
     * field, which this method never reads; hashCode and toString use this String value.
     */
    public String getVersion() { long _sc_start = System.currentTimeMillis();String _sc_result = this.depthValue;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * region is also written by setSuffix2 (and so by setStgName and fromPositionConfig) and by
     * setRegionFrom. getRegion returns whichever write came last.
     */
    public void setRegion(String region) {
        long beginTime = System.currentTimeMillis();
        this.region = region;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public void setProgress(double value) {
        long beginTime = System.currentTimeMillis();
        this.progress = value;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public int getPageIndex() {
        long beginTime = System.currentTimeMillis();
        int returnData = pageIndex;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * group is read back through getNote2; no getter named for group reads it.
     */
    public void setGroup(String group) {
        long beginTime = System.currentTimeMillis();
        this.group = group;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    /**
     * category is also written by setLabel2, and read by getCategory and getLabel2.
     */
    public void setCategory(String category) {
        long beginTime = System.currentTimeMillis();
        this.category = category;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public List<String> getKeywords() {
        long beginTime = System.currentTimeMillis();
        List<String> returnData = keywords;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public Boolean getFavorite() {
        long beginTime = System.currentTimeMillis();
        Boolean returnData = favorite;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * Reads enabled, which setEnabled(Boolean) writes. isEnabled2 reads available, the field
     * setEnabled(boolean) writes. getEnabled and getActive2 also return enabled.
     */
    public boolean isEnabled() {
        long beginTime = System.currentTimeMillis();
        boolean returnData = enabled;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * count is returned by getCount, getCount3 and getCount4, and written by setCount. toString
     * prints it under both getCount3 and getCount.
     */
    public int getCount() {
        long beginTime = System.currentTimeMillis();
        int returnData = count;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * expiresAt is read by getExpiresAt and enters hashCode; it is separate from createdAt2, which
     * getExpiryMillis returns.
     */
    public void setExpiresAt(long value) {
        long beginTime = System.currentTimeMillis();
        this.expiresAt = value;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public String getLanguage() {
        long beginTime = System.currentTimeMillis();
        String returnData = language;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getDescription() {
        long beginTime = System.currentTimeMillis();
        String returnData = description;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setScore(Double score) {
        long beginTime = System.currentTimeMillis();
        this.score = score;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public String getCaption() {
        long beginTime = System.currentTimeMillis();
        String returnData = caption;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * Writes path, but getPath returns note and getPath2 returns subtitle, so neither getter reads
     * this value back.
     */
    public void setPath(String path) {
        long beginTime = System.currentTimeMillis();
        this.path = path;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public int getPosition() {
        long beginTime = System.currentTimeMillis();
        int returnData = position;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getRegion() {
        long beginTime = System.currentTimeMillis();
        String returnData = region;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * Keeps the caller's JSONObject reference and does not copy it; getExtras returns the same
     * object.
     */
    public void setExtras(JSONObject extras) {
        long beginTime = System.currentTimeMillis();
        this.extras = extras;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public String getMessage() {
        long beginTime = System.currentTimeMillis();
        String returnData = message;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getSubtitle() {
        long beginTime = System.currentTimeMillis();
        String returnData = subtitle;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * active is written by both setActive overloads and by setVisible2. getActive boxes it, so
     * getActive never returns null.
     */
    public boolean isActive() {
        long beginTime = System.currentTimeMillis();
        boolean returnData = active;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    /**
     * LEVEL_MAX, STATE_CLOSED and TYPE_LINK are all 4, the same values as LEVEL_HIGHEST,
     * STATE_FOURTH and TYPE_FOURTH. These names are aliases by value.
     */
    public static final int LEVEL_MAX = 4;
    public static final int STATE_CLOSED = 4;
    public static final int STATE_PAUSED = 2;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_LINK = 4;
    public static final int STATE_IDLE = 0;
    public static final int TYPE_TEXT = 1;
    public static final int STATE_FINISHED = 3;
    /**
     * Same -1 as INVALID_VALUE and POSITION_NONE.
     */
    public static final int NOT_SET = -1;
    public static final int COLUMN_COUNT = 2;
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int state;
    private boolean available;
    private int rank;
    private String header;
    private long startTimeMs;
    private Boolean valid;
    private int attempts;
    private boolean locked;
    private String hint;
    private String variant;
    private int tagCount;
    private String owner;
    private String endpointUrl;
    private String account;
    private int page;
    private String priceText;
    private long endTimeMs;
    private String extraInfo;
    private String method;
    private String reference;
    private List<String> items;
    private String comment;
    private String locale;
    private String channel;
    private int total;
    private double fraction;
    private String format;
    /**
     * lastModified, threshold, depth and selectedIndex start at -1, and enter hashCode with that
     * value until they are written.
     */
    private long lastModified = -1L;
    private double threshold = -1.0;
    private double depth = -1.0;
    private int selectedIndex = -1;
    /**
     * Three states: null until setCachedFlag. hashCode maps null to 43, while true and false use
     * Boolean.hashCode.
     */
    private Boolean cachedFlag = null;
    /**
     * Folds super.hashCode() and a long list of getters into one int. The running value is
     * multiplied by 59 before each part is added, and int overflow simply wraps. Longs and double
     * bits add (int)(v ^ v >>> 32), booleans add 79 for true and 97 for false, and null objects
     * add 43. Because the parts are mutable, changing any of them after the record is placed in a
     * HashMap or HashSet leaves it under a stale hash there.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a super hash of 10 and level 2 give 10*59+2 = 592 as the seed for the next
        // step.
        int i = super.hashCode() * 59 + getLevel();
        long l = getCreatedAt();
        // Example of the long fold: createdAt 4294967297 (2^32 + 1) gives l ^ l >>> 32 =
        // 4294967296, whose low 32 bits cast to int are 0.
        int i1 = (((((i * 59 + (int) (l ^ l >>> 32)) * 59 + getState()) * 59 + getSortOrder()) * 59 + getPriority()) * 59
                + getRank()) * 59 + getPageSize();
        // getAmount returns a Double that boxes the primitive amount, so it is never null here and
        // unboxes without error.
        long doubleToLongBits = Double.doubleToLongBits(getAmount());
        long doubleToLongBits1 = Double.doubleToLongBits(getDefaultAmount());
        long updatedAt = getUpdatedAt();
        long expiresAt = getExpiresAt();
        long l1 = getTimestamp();
        long l2 = getDuration();
        long startTimeMs = getStartTimeMs();
        long endTimeMs = getEndTimeMs();
        long doubleToLongBits2 = Double.doubleToLongBits(getRatio());
        long doubleToLongBits3 = Double.doubleToLongBits(getWeight());
        // getAttempts reads retries, so retries enters this sum twice: here and again through
        // getRetries below.
        int i2 = ((((((((((((i1 * 59 + (int) (doubleToLongBits ^ doubleToLongBits >>> 32)) * 59
                + (int) (doubleToLongBits1 ^ doubleToLongBits1 >>> 32)) * 59 + (int) (updatedAt ^ updatedAt >>> 32)) * 59
                + (int) (expiresAt ^ expiresAt >>> 32)) * 59 + (int) (l1 ^ l1 >>> 32)) * 59 + (int) (l2 ^ l2 >>> 32)) * 59
                + (int) (startTimeMs ^ startTimeMs >>> 32)) * 59 + (int) (endTimeMs ^ endTimeMs >>> 32)) * 59
                + (int) (doubleToLongBits2 ^ doubleToLongBits2 >>> 32)) * 59
                + (int) (doubleToLongBits3 ^ doubleToLongBits3 >>> 32)) * 59 + getAttempts()) * 59 + getSequence()) * 59
                + getHits();
        long l3 = getLastModified();
        long doubleToLongBits4 = Double.doubleToLongBits(getScale());
        long doubleToLongBits5 = Double.doubleToLongBits(getProgress());
        // isExpired is negated and the ternary arms are swapped, which still maps true to 79 and
        // false to 97, like the other booleans.
        int i3 = (((((((((((((((((i2 * 59 + (int) (l3 ^ l3 >>> 32)) * 59
                + (int) (doubleToLongBits4 ^ doubleToLongBits4 >>> 32)) * 59
                + (int) (doubleToLongBits5 ^ doubleToLongBits5 >>> 32)) * 59 + getTagCount()) * 59 + getType()) * 59
                + (isAvailable() ? 79 : 97)) * 59 + (isDirty() ? 79 : 97)) * 59 + (isFeatureEnabled() ? 79 : 97)) * 59
                + getPosition()) * 59 + getPage()) * 59 + getTotal()) * 59 + (isEnabled() ? 79 : 97)) * 59
                + (isLocked() ? 79 : 97)) * 59 + getRetries()) * 59 + (isVisible() ? 79 : 97)) * 59
                + (isSelected() ? 79 : 97)) * 59 + (!isExpired() ? 97 : 79)) * 59 + getLimit();
        long doubleToLongBits6 = Double.doubleToLongBits(getThreshold());
        long doubleToLongBits7 = Double.doubleToLongBits(getDepth());
        int i4 = ((((((i3 * 59 + (int) (doubleToLongBits6 ^ doubleToLongBits6 >>> 32)) * 59
                + (int) (doubleToLongBits7 ^ doubleToLongBits7 >>> 32)) * 59 + getSelectedIndex()) * 59 + getWidth()) * 59
                + getHeight()) * 59 + getVersionCode()) * 59 + getUnreadCount();
        Long l4 = getDeadline();
        int i5 = 43;
        // Boxed values from here on may be null; each null adds the constant 43 rather than
        // throwing.
        int i6 = i4 * 59 + (l4 == null ? 43 : l4.hashCode());
        Double d = getScore();
        int i7 = i6 * 59 + (d == null ? 43 : d.hashCode());
        Boolean b = getApproved();
        int i8 = i7 * 59 + (b == null ? 43 : b.hashCode());
        Boolean b1 = getValid();
        int i9 = i8 * 59 + (b1 == null ? 43 : b1.hashCode());
        Boolean b2 = getActive();
        int i10 = i9 * 59 + (b2 == null ? 43 : b2.hashCode());
        Double d1 = getRating();
        int i11 = i10 * 59 + (d1 == null ? 43 : d1.hashCode());
        Boolean b3 = getCachedFlag();
        int i12 = i11 * 59 + (b3 == null ? 43 : b3.hashCode());
        String s = getSource();
        int i13 = i12 * 59 + (s == null ? 43 : s.hashCode());
        String s1 = getTitle();
        int i14 = i13 * 59 + (s1 == null ? 43 : s1.hashCode());
        String s2 = getName();
        int i15 = i14 * 59 + (s2 == null ? 43 : s2.hashCode());
        String s3 = getDescription();
        int i16 = i15 * 59 + (s3 == null ? 43 : s3.hashCode());
        String s4 = getSummary();
        int i17 = i16 * 59 + (s4 == null ? 43 : s4.hashCode());
        String s5 = getCategory();
        int i18 = i17 * 59 + (s5 == null ? 43 : s5.hashCode());
        String s6 = getLabel();
        int i19 = i18 * 59 + (s6 == null ? 43 : s6.hashCode());
        String s7 = getLegacyCode();
        int i20 = i19 * 59 + (s7 == null ? 43 : s7.hashCode());
        String s8 = getCaption();
        int i21 = i20 * 59 + (s8 == null ? 43 : s8.hashCode());
        String s9 = getHeader();
        int i22 = i21 * 59 + (s9 == null ? 43 : s9.hashCode());
        String s10 = getFooter();
        int i23 = i22 * 59 + (s10 == null ? 43 : s10.hashCode());
        String s11 = getNote();
        int i24 = i23 * 59 + (s11 == null ? 43 : s11.hashCode());
        String s12 = getBody();
        int i25 = i24 * 59 + (s12 == null ? 43 : s12.hashCode());
        String s13 = getDetail();
        int i26 = i25 * 59 + (s13 == null ? 43 : s13.hashCode());
        String s14 = getAlias();
        int i27 = i26 * 59 + (s14 == null ? 43 : s14.hashCode());
        String s15 = getCode();
        int i28 = i27 * 59 + (s15 == null ? 43 : s15.hashCode());
        String s16 = getTag();
        int i29 = i28 * 59 + (s16 == null ? 43 : s16.hashCode());
        String s17 = getExtra();
        int i30 = i29 * 59 + (s17 == null ? 43 : s17.hashCode());
        String s18 = getContent();
        int i31 = i30 * 59 + (s18 == null ? 43 : s18.hashCode());
        String s19 = getDisplayName();
        int i32 = i31 * 59 + (s19 == null ? 43 : s19.hashCode());
        String s20 = getHint();
        int i33 = i32 * 59 + (s20 == null ? 43 : s20.hashCode());
        String s21 = getVariant();
        int i34 = i33 * 59 + (s21 == null ? 43 : s21.hashCode());
        // getVersion contributes depthValue, the String field, not the int version.
        String s22 = getVersion();
        int i35 = i34 * 59 + (s22 == null ? 43 : s22.hashCode());
        String s23 = getRegion();
        int i36 = i35 * 59 + (s23 == null ? 43 : s23.hashCode());
        String s24 = getMode();
        int i37 = i36 * 59 + (s24 == null ? 43 : s24.hashCode());
        String s25 = getOwner();
        int i38 = i37 * 59 + (s25 == null ? 43 : s25.hashCode());
        String s26 = getSuffix();
        int i39 = i38 * 59 + (s26 == null ? 43 : s26.hashCode());
        String s27 = getPrefix();
        int i40 = i39 * 59 + (s27 == null ? 43 : s27.hashCode());
        String s28 = getIconUrl();
        int i41 = i40 * 59 + (s28 == null ? 43 : s28.hashCode());
        String s29 = getCoverImageUrl();
        int i42 = i41 * 59 + (s29 == null ? 43 : s29.hashCode());
        String s30 = getSubtitle();
        int i43 = i42 * 59 + (s30 == null ? 43 : s30.hashCode());
        String s31 = getEndpointUrl();
        int i44 = i43 * 59 + (s31 == null ? 43 : s31.hashCode());
        String s32 = getAccount();
        int i45 = i44 * 59 + (s32 == null ? 43 : s32.hashCode());
        String s33 = getModel();
        int i46 = i45 * 59 + (s33 == null ? 43 : s33.hashCode());
        String s34 = getPriceText();
        int i47 = i46 * 59 + (s34 == null ? 43 : s34.hashCode());
        String s35 = getDeliveryNote();
        int i48 = i47 * 59 + (s35 == null ? 43 : s35.hashCode());
        // getStatus returns an int that autoboxes, so the null branch never applies and this part
        // is Integer.hashCode, which is the status value itself.
        Integer s36 = getStatus();
        int i49 = i48 * 59 + (s36 == null ? 43 : s36.hashCode());
        String s37 = getCategoryCode();
        int i50 = i49 * 59 + (s37 == null ? 43 : s37.hashCode());
        String s38 = getExtraInfo();
        int i51 = i50 * 59 + (s38 == null ? 43 : s38.hashCode());
        String s39 = getMethod();
        int i52 = i51 * 59 + (s39 == null ? 43 : s39.hashCode());
        String object = getPayload();
        int i53 = i52 * 59 + (object == null ? 43 : object.hashCode());
        String s40 = getReference();
        int i54 = i53 * 59 + (s40 == null ? 43 : s40.hashCode());
        String s41 = getLocale();
        int i55 = i54 * 59 + (s41 == null ? 43 : s41.hashCode());
        String s42 = getKeyword();
        int i56 = i55 * 59 + (s42 == null ? 43 : s42.hashCode());
        String s43 = getChannel();
        int i57 = i56 * 59 + (s43 == null ? 43 : s43.hashCode());
        // getItems2 returns tags and getItems returns items. Both hash through List.hashCode, so
        // changing a list's contents also changes this record's hash.
        List<String> list = getItems2();
        int i58 = i57 * 59 + (list == null ? 43 : list.hashCode());
        List<String> list1 = getItems();
        int i59 = i58 * 59 + (list1 == null ? 43 : list1.hashCode());
        String s44 = getFormat();
        int i60 = i59 * 59 + (s44 == null ? 43 : s44.hashCode());
        String s45 = getText();
        int i61 = i60 * 59 + (s45 == null ? 43 : s45.hashCode());
        String s46 = getLink();
        int i62 = i61 * 59 + (s46 == null ? 43 : s46.hashCode());
        String s47 = getSubject();
        int i63 = i62 * 59 + (s47 == null ? 43 : s47.hashCode());
        String s48 = getGroupName();
        int i64 = i63 * 59 + (s48 == null ? 43 : s48.hashCode());
        String s49 = getComment();
        int i65 = i64 * 59 + (s49 == null ? 43 : s49.hashCode());
        String s50 = getImageUrl();
        int i66 = i65 * 59 + (s50 == null ? 43 : s50.hashCode());
        String s51 = getTypeName();
        int i67 = i66 * 59 + (s51 == null ? 43 : s51.hashCode());
        String s52 = getTitleText();
        int i68 = i67 * 59 + (s52 == null ? 43 : s52.hashCode());
        String s53 = getDateText();
        // The final part reuses i5, the same 43 marker that stands for null above.
        int i69 = i68 * 59 + (s53 != null ? s53.hashCode() : i5);
        long l5 = System.currentTimeMillis() - currentTimeMillis;
        // Timing guard, with the same threshold check as the accessors.
        if (l5 > 1715829046332L) {
            System.out.println(l5
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i69;
    }

    public Boolean getCachedFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean cachedFlag = this.cachedFlag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedFlag;
    }

    /**
     * Returns tags, the same list that getTags returns and setEntries2 writes. setEntries writes a
     * different field, entries.
     */
    public List<String> getItems2() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = tags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * keyword can also be replaced by setSource, so the last of the two calls decides what
     * getKeyword returns.
     */
    public void setKeyword(String keyword) {
        long currentTimeMillis = System.currentTimeMillis();
        this.keyword = keyword;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Time between start and end; zero when no start time is set.
    public long getElapsedMs() {
        // startTimeMs and endTimeMs are read here and in hashCode; no setter in this class writes
        // either of them.
        long currentTimeMillis = System.currentTimeMillis();
        long l = startTimeMs;
        if (l <= 0L) {
            long l1 = System.currentTimeMillis() - currentTimeMillis;
            if (l1 > 1715829046331L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: startTimeMs 1000 and endTimeMs 1600 give 600. An end earlier than the start, or
        // an end still 0, gives 0 after clamping.
        long max = Math.max(0L, endTimeMs - l);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1715829046331L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setState(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        state = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Falls back to the default amount when the amount is zero.
    public double getEffectiveAmount() {
        // Compares with == 0.0, so -0.0 also falls back to defaultAmount, while NaN does not and
        // is returned as is. Example: amount 0.0 with defaultAmount 1.5 returns 1.5; amount 2.0
        // returns 2.0.
        long currentTimeMillis = System.currentTimeMillis();
        double amount = getAmount();
        if (amount == 0.0) {
            double defaultAmount = getDefaultAmount();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715829046331L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultAmount;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return amount;
    }

    /**
     * Unboxes into the primitive active, so a null argument throws NullPointerException. The
     * boolean overload writes the same field.
     */
    public void setActive(Boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = active;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getComment() {
        long currentTimeMillis = System.currentTimeMillis();
        String comment = this.comment;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return comment;
    }

    /**
     * weight is returned by getWeight and getWeight2; the weight2 field is separate and is not
     * touched here.
     */
    public void setWeight(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = weight;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MODE_B, MODE_F and MODE_H are all 2, the same as MODE_SECOND; MODE_A equals MODE_NONE.
     */
    public static final int MODE_B = 2;
    public static final int MODE_A = 0;
    public static final int MODE_F = 2;
    public static final int MODE_H = 2;
    /**
     * Equal to STATE_FOURTH and STATE_CLOSED.
     */
    public static final int STATE_EXPIRED = 4;
    public static final String SHARED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String accountName;
    private String host;
    private String depthValue;
    private String alias3;
    private String alias5;
    /**
     * Written by setSlot, while getSlot reads slot; lastPos is set but not read by any getter in
     * this class.
     */
    private int lastPos = -1;
    /**
     * Returns updatedAt, the same field that getUpdatedAt returns.
     */
    public long getStartMillis() { long _sc_start = System.currentTimeMillis();long _sc_result = this.updatedAt;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Returns createdAt2, which is the end point in getTimeLeft and the start point in
     * getRemainingMillis.
     */
    public long getExpiryMillis() { long _sc_start = System.currentTimeMillis();long _sc_result = this.createdAt2;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Reads available, which setEnabled(boolean) writes and isAvailable also returns.
     */
    public boolean isEnabled2() { long _sc_start = System.currentTimeMillis();boolean _sc_result = this.available;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Reflects whichever of setScale or setThreshold ran last, because both write scale.
     */
    public double getScale() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = scale;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Treats createdAt2 as the start and timestamp as the end. createdAt2 <= 0 gives 0; otherwise
     * the result is max(0, timestamp - createdAt2). Example: createdAt2 500 and timestamp 800 give
     * 300.
     */
    public long getRemainingMillis() { long _sc_start = System.currentTimeMillis();if (this.createdAt2 <= 0) { long _sc_cost = System.currentTimeMillis() - _sc_start; if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{})); return 0; }
        long _sc_result = Math.max(0, this.timestamp - this.createdAt2);
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Returns sortOrder. setRetryCount writes retryCount, so the two methods do not pair.
     */
    public int getRetryCount() { long _sc_start = System.currentTimeMillis();int _sc_result = this.sortOrder;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * updatedAt is the start and createdAt2 the end. Example: updatedAt 1000 and createdAt2 4000
     * give 3000. updatedAt <= 0 returns 0 without reading createdAt2.
     */
    public long getTimeLeft() { long _sc_start = System.currentTimeMillis();if (this.updatedAt <= 0) { long _sc_cost = System.currentTimeMillis() - _sc_start; if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{})); return 0; }
        long _sc_result = Math.max(0, this.createdAt2 - this.updatedAt);
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Returns group, the field setGroup writes.
     */
    public String getNote2() { long _sc_start = System.currentTimeMillis();String _sc_result = this.group;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public String getToken() { long _sc_start = System.currentTimeMillis();String _sc_result = this.token;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Writes depthValue, which getVersion, hashCode and toString read. The int overload writes
     * version.
     */
    public void setVersion(String v) { long _sc_start = System.currentTimeMillis();this.depthValue = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes available, not enabled. isEnabled and getEnabled do not see this value; isEnabled2
     * and isAvailable do.
     */
    public void setEnabled(boolean v) { long _sc_start = System.currentTimeMillis();this.available = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes alias3; fromPositionConfig stores the predict id through this method. The filter
     * field is not touched.
     */
    public void setFilter(String v) { long _sc_start = System.currentTimeMillis();this.alias3 = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * fromPositionConfig stores the use-local-stg reason here; getAccountName returns it.
     */
    public void setAccountName(String v) { long _sc_start = System.currentTimeMillis();this.accountName = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes level, the same field as setLevel, so getLevel and getOffset return this value.
     */
    public void setUtil(int v) { long _sc_start = System.currentTimeMillis();this.level = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the same active field as the Boolean overload, without the unboxing step.
     */
    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = active;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        title = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes region, not suffix; getSuffix reads suffix. setStgName and fromPositionConfig route
     * the stg name here.
     */
    public void setSuffix2(String v) { long _sc_start = System.currentTimeMillis();this.region = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes scale, not threshold, so getScale returns the value and getThreshold keeps its own
     * value, -1.0 by default.
     */
    public void setThreshold(double v) { long _sc_start = System.currentTimeMillis();this.scale = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes category, the same field as setCategory; getCategory and getLabel2 return it.
     */
    public void setLabel2(String v) { long _sc_start = System.currentTimeMillis();this.category = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes category2, not prefix. getCategory2 returns the value; getPrefix reads prefix.
     */
    public void setPrefix(String v) { long _sc_start = System.currentTimeMillis();this.category2 = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes category3, not category2. setModuleName and fromPositionConfig route the module name
     * here.
     */
    public void setCategory2(String v) { long _sc_start = System.currentTimeMillis();this.category3 = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * ratio is read by getRatio and getRatio2; the ratio2 field is not written.
     */
    public void setRatio(double v) { long _sc_start = System.currentTimeMillis();this.ratio = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes count3; none of the count getters returns count3.
     */
    public void setRowIndex(int v) { long _sc_start = System.currentTimeMillis();this.count3 = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes lastPos, not slot, so getSlot keeps returning slot's value, -1 by default.
     */
    public void setSlot(int v) { long _sc_start = System.currentTimeMillis();this.lastPos = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes keyword, not source, so the value comes back from getKeyword.
     */
    public void setSource(String v) { long _sc_start = System.currentTimeMillis();this.keyword = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes barcode, which getOwner and getBarcode both return.
     */
    public void setNickname(String v) { long _sc_start = System.currentTimeMillis();this.barcode = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes caption, which getCaption returns. setCaption writes caption2 instead.
     */
    public void setQuery(String v) { long _sc_start = System.currentTimeMillis();this.caption = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds category4 as v1, a decoded separator and v2, in the same way that setSize builds
     * sizeText.
     */
    public void updateSummary(int v1, int v2) { long _sc_start = System.currentTimeMillis();this.category4 = v1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + v2;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns category, the same field as getCategory.
     */
    public String getLabel2() { long _sc_start = System.currentTimeMillis();String _sc_result = this.category;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Returns alias5; the displayName field is separate. hashCode and toString therefore use
     * alias5 under the display-name getter.
     */
    public String getDisplayName() { long _sc_start = System.currentTimeMillis();String _sc_result = this.alias5;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public String getCategory() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = category;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns count2, the field setCount2 writes.
     */
    public int getCount2() { long _sc_start = System.currentTimeMillis();int _sc_result = this.count2;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Returns description, so it follows setDescription and reportDescription; the endpointUrl
     * field is not read.
     */
    public String getEndpointUrl() { long _sc_start = System.currentTimeMillis();String _sc_result = this.description;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public int getColumnIndex() { long _sc_start = System.currentTimeMillis();int _sc_result = this.columnIndex;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Returns detail, the same field as getDetail and getPackageName. setPackageName and
     * reportPackage write it.
     */
    public String getUri() { long _sc_start = System.currentTimeMillis();String _sc_result = this.detail;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Returns note, which holds the module id. setPath writes the separate path field.
     */
    public String getPath() { long _sc_start = System.currentTimeMillis();String _sc_result = this.note;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    /**
     * Equal to STATE_ACTIVE.
     */
    public static final int STATE_FIRST = 1;
    private String scoresText;
    private String address;
    /**
     * Boxed so that null can mean "not recorded". setRequestTime fills it, and getStartDelay
     * treats null or a non-positive value as missing.
     */
    private Long requestUptime;
    /**
     * Written by setShowTime. 0 means no start was recorded, and getElapsedSinceStart,
     * getElapsedSinceStartMillis and getStartDelay all return 0 in that case.
     */
    private long startUptime;
    // Time from the request to the start, both taken as uptime values.
    public long getStartDelay() {
        // Needs both marks to be positive; otherwise it returns 0 without logging. Example:
        // requestUptime 1200 and startUptime 1500 give 300, which is logged with both inputs
        // through DebugLog.logDebug before returning. A start earlier than the request clamps to
        // 0.
        long currentTimeMillis = System.currentTimeMillis();
        Long requestUptime = this.requestUptime;
        if (requestUptime != null && requestUptime > 0L) {
            long startUptime = this.startUptime;
            if (startUptime > 0L) {
                long max = Math.max(0L, startUptime - this.requestUptime.longValue());
                DebugLog.logDebug(
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.requestUptime + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.startUptime + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + max
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829046331L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return max;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }

    /**
     * Same field as setStartedAt. It is the start point for getElapsedTime and the end point for
     * getRemainingMillis.
     */
    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = timestamp;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPosition(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        position = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getContent() {
        long currentTimeMillis = System.currentTimeMillis();
        String content = this.content;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    // Time passed since the start, as uptime; 0 while not started.
    public long getElapsedSinceStart() {
        // Same computation as getElapsedSinceStartMillis. Example: startUptime 3000 with uptime
        // 3750 gives 750.
        long currentTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715829046331L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // SystemClock.uptimeMillis does not advance during deep sleep, so time the device spent
        // asleep is left out of the result.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public String getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String code = this.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns the text that setScores built; it is set when the record comes from
     * fromPositionConfig.
     */
    public String getScoresText() {
        long currentTimeMillis = System.currentTimeMillis();
        String scoresText = this.scoresText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scoresText;
    }

    public Double getRating() {
        long currentTimeMillis = System.currentTimeMillis();
        Double d = rating;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setRetries(int retries) {
        long currentTimeMillis = System.currentTimeMillis();
        this.retries = retries;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value captured when the instance was constructed, not a fresh call to
     * AdConfigManager.
     */
    public boolean isFeatureEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean featureEnabled = this.featureEnabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return featureEnabled;
    }

    public String getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        String body = this.body;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = this.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Stores the map as one text of joined keys and values.
    public void setScores(Map<String, Double> map) {
        // Each entry appends its key, a decoded separator, its value and another decoded
        // separator, in the map's iteration order. The text order is therefore stable only for
        // ordered maps. A null map stores an empty text, and a null value is appended as null.
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Replaces any earlier text rather than adding to it, so calling this twice keeps only the
        // second map.
        scoresText = builder.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns source, which setSource does not write; the value from setSource goes to keyword.
     */
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = source;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setToken(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        this.token = token;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getProgress() {
        long currentTimeMillis = System.currentTimeMillis();
        double progress = this.progress;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progress;
    }

    public void setContent(String content) {
        long currentTimeMillis = System.currentTimeMillis();
        this.content = content;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getExtra() {
        long currentTimeMillis = System.currentTimeMillis();
        String extra = this.extra;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * Returns duration, which hashCode mixes in as a folded long.
     */
    public long getDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        long duration = this.duration;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Writes width, which getWidth and hashCode read. setSize(int, int) does not touch this field.
     */
    public void setWidth(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        width = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRating(Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        rating = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null before setRequestTime has run, so callers unboxing the result need a null
     * check.
     */
    public Long getRequestUptime() {
        long currentTimeMillis = System.currentTimeMillis();
        Long requestUptime = this.requestUptime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestUptime;
    }

    public void setHeight(int height) {
        long currentTimeMillis = System.currentTimeMillis();
        this.height = height;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getReference() {
        long currentTimeMillis = System.currentTimeMillis();
        String reference = this.reference;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reference;
    }

    public void setDeliveryNote(String deliveryNote) {
        long currentTimeMillis = System.currentTimeMillis();
        this.deliveryNote = deliveryNote;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * POSITION_NONE matches the -1 defaults used across the class; POSITION_START is 0.
     */
    public static final int POSITION_NONE = -1;
    public static final int POSITION_START = 0;
    private long baseTime;
    @Deprecated
    private String legacyId;
    private String url;
    private int retryCount;
    private int timeout;
    private String payload;
    private int size;
    /**
     * Boxed, while setLifetime takes a primitive long, so once set it is never null.
     */
    private Long lifetime;
    private long endTime;
    private String nonce;
    private int order;
    /**
     * Holds setLimit's value, which is the ecpm limit in fromPositionConfig, and getLimit3 returns
     * it; Integer.MAX_VALUE until set.
     */
    private int firstIndex = Integer.MAX_VALUE;
    public int getStatus() {
        long beginTime = System.currentTimeMillis();
        int _result = status;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Returns count, not count3. getCount, getCount3 and getCount4 all agree.
     */
    public int getCount3() {
        long beginTime = System.currentTimeMillis();
        int _result = count;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    @Deprecated
    public void setLegacyId(String legacyId) {
        long beginTime = System.currentTimeMillis();
        this.legacyId = legacyId;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Boxes the primitive active, so the result is never null, and hashCode's null branch for it
     * never applies.
     */
    public Boolean getActive() {
        long beginTime = System.currentTimeMillis();
        Boolean _result = active;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Returns priority, the same field as getPriority; priority2 is read by getPriority3.
     */
    public int getPriority2() {
        long beginTime = System.currentTimeMillis();
        int _result = priority;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Returns ratio, the field setRatio writes, so it matches getRatio.
     */
    public double getRatio2() {
        long beginTime = System.currentTimeMillis();
        double _result = ratio;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Writes balance, which getBalance returns; score and score2 are unaffected.
     */
    public void setScore2(double score) {
        long beginTime = System.currentTimeMillis();
        this.balance = score;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTimeout(int timeout) {
        long beginTime = System.currentTimeMillis();
        this.timeout = timeout;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getVisible() {
        long beginTime = System.currentTimeMillis();
        boolean _result = visible;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Takes a long and writes lastSeen; the int sequence field read by getSequence is unchanged.
     */
    public void setSequence(long sequence) {
        long beginTime = System.currentTimeMillis();
        this.lastSeen = sequence;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes retryCount. getRetryCount returns sortOrder, so it does not read this value back.
     */
    public void setRetryCount(int retryCount) {
        long beginTime = System.currentTimeMillis();
        this.retryCount = retryCount;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns label, the same field as getLabel.
     */
    public String getLabel4() {
        long beginTime = System.currentTimeMillis();
        String _result = label;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public int getOrder() {
        long beginTime = System.currentTimeMillis();
        int _result = order;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * payload is read by getPayload and included in hashCode and toString.
     */
    public void setPayload(String payload) {
        long beginTime = System.currentTimeMillis();
        this.payload = payload;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns summary, the same field as getSummary; setTitle3 writes it.
     */
    public String getSummary3() {
        long beginTime = System.currentTimeMillis();
        String _result = summary;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public String getDescription3() {
        long beginTime = System.currentTimeMillis();
        String _result = description;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Writes entries. getItems2 and getTags return tags, which setEntries2 writes.
     */
    public void setEntries(List<String> entries) {
        long beginTime = System.currentTimeMillis();
        this.entries = entries;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Autoboxes into the Long lifetime field.
     */
    public void setLifetime(long lifetime) {
        long beginTime = System.currentTimeMillis();
        this.lifetime = lifetime;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * baseTime is the start point in getRemainingTime2; 0 or below there means "not started".
     */
    public void setBaseTime(long baseTime) {
        long beginTime = System.currentTimeMillis();
        this.baseTime = baseTime;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setUrl(String url) {
        long beginTime = System.currentTimeMillis();
        this.url = url;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes size only. The two-argument overload builds sizeText and touches no numeric field.
     */
    public void setSize(int size) {
        long beginTime = System.currentTimeMillis();
        this.size = size;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * endTime 与 baseTime 之差（毫秒），baseTime <= 0 时返回 0
     */
    public long getRemainingTime2() {
        // Example: baseTime 2000 and endTime 2600 give 600. An endTime still 0 gives a negative
        // difference, which clamps to 0.
        long beginTime = System.currentTimeMillis();
        long _result;
        long start = baseTime;
        if (start <= 0) {
            long duration = System.currentTimeMillis() - beginTime;
            if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        _result = Math.max(0, endTime - start);
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Returns firstIndex, which setLimit writes, not the limit field that getLimit reads.
     */
    public int getLimit3() {
        long beginTime = System.currentTimeMillis();
        int _result = firstIndex;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public boolean getLocked() {
        long beginTime = System.currentTimeMillis();
        boolean _result = locked;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public void setLimit(int limit) {
        long beginTime = System.currentTimeMillis();
        this.firstIndex = limit;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setNonce(String nonce) {
        long beginTime = System.currentTimeMillis();
        this.nonce = nonce;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the raw mark from setShowTime; 0 if no start was recorded.
     */
    public long getStartUptime() {
        long beginTime = System.currentTimeMillis();
        long _result = startUptime;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public String getSuffix() {
        long beginTime = System.currentTimeMillis();
        String _result = suffix;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Returns alias, the same field as getAlias.
     */
    public String getAlias2() {
        long beginTime = System.currentTimeMillis();
        String _result = alias;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public double getWeight() {
        long beginTime = System.currentTimeMillis();
        double _result = weight;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Returns retries, not attempts. setAttempts and setSize2 write attempts, which no getter here
     * returns.
     */
    public int getAttempts() {
        long beginTime = System.currentTimeMillis();
        int _result = retries;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * Returns enabled, the same as isEnabled.
     */
    public boolean getEnabled() {
        long beginTime = System.currentTimeMillis();
        boolean _result = enabled;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * 获取已耗时的毫秒数
     */
    public long getElapsedSinceStartMillis() {
        // Same result as getElapsedSinceStart, with the same zero return when no start was
        // recorded.
        long beginTime = System.currentTimeMillis();
        long _result;
        if (startUptime <= 0) {
            long duration = System.currentTimeMillis() - beginTime;
            if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long nowMillis = SystemClock.uptimeMillis();
        _result = Math.max(0L, nowMillis - startUptime);
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * setHost2 and setHost both write host, so whichever runs last wins.
     */
    public void setHost2(String host) {
        long beginTime = System.currentTimeMillis();
        this.host = host;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ==========================================
    // === CONSTANTS ===
    // ==========================================
    public static final int LEVEL = 2;
    private String author2;
    private String description3;
    private String category5;
    private String body3;
    private double weight2;
    private int cursor = -1;
    // ==========================================
    // === ACCESSORS ===
    // === Each accessor times itself and prints the duration when it exceeds the threshold.
    // ==========================================

    public void setMaxScore(double val) {
        // maxScore is read back through getScale2.
        long start = System.currentTimeMillis();
        this.maxScore = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCode4(String val) {
        long start = System.currentTimeMillis();
        this.code4 = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passing null returns the flag to its "not set" state, which hashCode maps to 43.
     */
    public void setCachedFlag(Boolean val) {
        long start = System.currentTimeMillis();
        this.cachedFlag = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setHost(String val) {
        long start = System.currentTimeMillis();
        this.host = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns count; count4 is a separate field that this getter does not read.
     */
    public int getCount4() {
        long start = System.currentTimeMillis();
        int val = this.count; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Returns subtitle, the same field as getSubtitle.
     */
    public String getPath2() {
        long start = System.currentTimeMillis();
        String val = this.subtitle; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Writes author2; neither getAuthor nor getName reads it.
     */
    public void setName2(String val) {
        long start = System.currentTimeMillis();
        this.author2 = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes attempts; getAttempts returns retries, so it does not reflect this call.
     */
    public void setSize2(int val) {
        long start = System.currentTimeMillis();
        this.attempts = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes caption2. getCaption reads caption, which setQuery writes.
     */
    public void setCaption(String val) {
        long start = System.currentTimeMillis();
        this.caption2 = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Boxes enabled, so the result is never null and matches isEnabled.
     */
    public Boolean getActive2() {
        long start = System.currentTimeMillis();
        Boolean val = this.enabled; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Writes description3. getDescription2 reads description2 and getDescription3 reads
     * description, so neither returns this value.
     */
    public void setDescription2(String val) {
        long start = System.currentTimeMillis();
        this.description3 = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns level, the same field as getLevel.
     */
    public int getOffset() {
        long start = System.currentTimeMillis();
        int val = this.level; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Writes label, the same field as setLabel.
     */
    public void setLabel3(String val) {
        long start = System.currentTimeMillis();
        this.label = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes tags, which getTags and getItems2 return.
     */
    public void setEntries2(List<String> val) {
        long start = System.currentTimeMillis();
        this.tags = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes code, the same field as setCode; code3 is untouched.
     */
    public void setCode3(String val) {
        long start = System.currentTimeMillis();
        this.code = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes active, which isActive and getActive read; visible is untouched.
     */
    public void setVisible2(boolean val) {
        long start = System.currentTimeMillis();
        this.active = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns category5. setHint writes the hint field, so hint values do not come back from this
     * getter; hashCode and toString use category5.
     */
    public String getHint() {
        long start = System.currentTimeMillis();
        String val = this.category5; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Writes summary, which getSummary and getSummary3 return.
     */
    public void setTitle3(String val) {
        long start = System.currentTimeMillis();
        this.summary = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns maxScore, which setMaxScore writes; scale is read by getScale.
     */
    public double getScale2() {
        long start = System.currentTimeMillis();
        double val = this.maxScore; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Returns barcode, which setNickname writes; the owner field is not read.
     */
    public String getOwner() {
        long start = System.currentTimeMillis();
        String val = this.barcode; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Unboxes into active2, so a null argument throws NullPointerException. isSelected reads the
     * separate selected field.
     */
    public void setSelected(Boolean val) {
        long start = System.currentTimeMillis();
        this.active2 = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes currency, which getCurrency returns; tag is untouched.
     */
    public void setTag2(String val) {
        long start = System.currentTimeMillis();
        this.currency = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns weight, the same field as getWeight.
     */
    public double getWeight2() {
        long start = System.currentTimeMillis();
        double val = this.weight; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public void setIndex(int val) {
        long start = System.currentTimeMillis();
        this.index = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns address, not key; getKey reads key.
     */
    public String getKey2() {
        long start = System.currentTimeMillis();
        String val = this.address; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Returns priority2, which setPriority2 writes.
     */
    public int getPriority3() {
        long start = System.currentTimeMillis();
        int val = this.priority2; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public String getBody3() {
        long start = System.currentTimeMillis();
        String val = this.body3; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Returns code, the same field as getCode.
     */
    public String getCode2() {
        long start = System.currentTimeMillis();
        String val = this.code; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * MODE_D and MODE_I equal MODE_E and MODE_FOURTH; MODE_C equals MODE_THIRD.
     */
    public static final int MODE_D = 4;
    public static final int MODE_C = 3;
    public static final int MODE_I = 4;
    public static final int LEVEL_MINOR = 1;
    public static final int LEVEL_MAJOR = 3;
    public static final String BASE_TEXT = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private String alias2;
    private String author;
    private boolean active4;
    private boolean elapsed;
    private String key2;
    /**
     * Concatenates a decoded label before each getter's value and a closing decoded piece at the
     * end; null fields print as null through StringBuilder.append. Several entries read the same
     * field under different getters, such as getDescription3 and getDescription, getCount3 and
     * getCount, and getAlias and getAlias2, so those values appear more than once.
     */
    @Override
    public String toString() {
        long now = System.currentTimeMillis();
        String result3 = new StringBuilder()
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOwner())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDetail())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLocale())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAuthor())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartMark())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOrder())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVersion())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOffset())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHeader())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegion())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCountValue())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAlias())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegionName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegionMode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBarcode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSource())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKey())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVariant())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEndpointUrl())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getContent())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartMillis())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExpiryMillis())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getActiveFlag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimeout())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getElapsed())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartUptime())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOffsetMillis())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCode2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getProgress())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDisplayName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSubtitle())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFraction())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUpdatedAt())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getItems())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTagList())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getToken())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKey2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFooter())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUri())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSuffix())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount2Value())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScale2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEnabledFlag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAttempts())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBalance())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAccountName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescriptionText())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHint())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEnabled())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPageIndex())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPayload())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategoryName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRank())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAttemptCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getItems2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBody())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVisible())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getActive())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getActive2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getValid())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isActive())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTags())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAlias2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategoryTwo())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel4())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLocked())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatus())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHeader2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScale())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSortOrder())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getColumnIndex())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getProgressValue())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getThreshold())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .toString();
        // Timing guard around the whole build, with a threshold one above the accessors' own.
        long cost = System.currentTimeMillis() - now;
        if (cost > 1715829046333L) {
            System.out.println(cost
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result3;
    }

    // Members that the record's callers use and that none of its parts held.
    private String buttonText;
    /**
     * Written by markReady; no getter in this class returns it.
     */
    private long readyTime;
    private boolean activeFlag;
    private String adId;
    private int adState;
    private String adType;
    private String adm;
    private String advertiser;
    private String appName;
    private String appVersion;
    private int attemptCount;
    private boolean autoPlay;
    private String bannerSize;
    private String bidId;
    private double bidPrice;
    private String bundleId;
    private int cacheState;
    private long cacheTime;
    private String callToAction;
    private String campaignId;
    private String categoryName;
    private String categoryTwo;
    private int clickCount;
    private int clickState;
    private String clickUrl;
    private List<String> clickUrls;
    private long clickedAt;
    private int closeState;
    private int count2Value;
    private int countValue;
    private String country;
    private String creativeId;
    private String dateText;
    private String dealId;
    private String deepLink;
    private double defaultAmount;
    private String descriptionText;
    private String deviceId;
    private String deviceModel;
    private double ecpm;
    private boolean enabledFlag;
    private String errorCode;
    private String errorMessage;
    private int expiryState;
    private int failCount;
    private double floorPrice;
    private String groupId;
    private String groupName;
    private String header2;
    private String imageUrl;
    private List<String> impressionUrls;
    private int installState;
    private int interval;
    private String label3;
    private String landingUrl;
    private int lastError;
    private Long lastLoadTime;
    private double latitude;
    private String layout;
    private int limit2;
    private String link;
    private int loadCount;
    private long loadedAt;
    private double longitude;
    private int muteState;
    private String network;
    private long offsetMillis;
    private String osVersion;
    private String placementId;
    private int preference;
    private Double price;
    private int progressValue;
    private String regionMode;
    private String regionName;
    private String requestId;
    private double revenue;
    private int rewardAmount;
    private int rewardState;
    private String rewardType;
    private String scene;
    private double score2;
    private String sdkVersion;
    private String seatId;
    private String sessionId;
    private int showCount;
    private int showState;
    private long shownAt;
    private Boolean skippable;
    private long startMark;
    private String storeUrl;
    private String subject;
    private String summary2;
    private List<String> tagList;
    private boolean testMode;
    private String titleText;
    private String trackingUrl;
    private String typeName;
    private String unitId;
    private String flagsBinary;
    private long overTime;
    private double originalEcpm;
    private double winnerEcpm;
    private String extraParams;
    private String corporation;
    private String className;
    private String accountId;
    private String userId;
    private boolean duplicateClick;
    private int unreadCount;
    private String userAgent;
    private int versionCode;
    private String videoUrl;
    private boolean expired;
    private int interactionType;
    private boolean ready;
    private Boolean verified;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String cpAdPosId;
    private String positionKey;
    private String eventType;
    private String sceneKey;
    private int fillTargetNum;
    private String positionId;
    private String title2;
    private String slotKey;
    private String adSlotId;
    private String host3;
    private String cacheSnapshot;
    private boolean reported;
    private boolean enabledOverride;
    private boolean touchRepeated;
    private String developer;

    /**
     * The accessors from here on read and write their fields directly, with no timing guard.
     */
    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public boolean getActiveFlag() {
        return activeFlag;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdState() {
        return adState;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdm() {
        return adm;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    /**
     * Boxes the primitive amount, so it never returns null. getEffectiveAmount and hashCode unbox
     * it without a null check.
     */
    public Double getAmount() {
        return amount;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Boolean getApproved() {
        return approved;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public String getAuthor() {
        return author;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public String getBannerSize() {
        return bannerSize;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBidId() {
        return bidId;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public String getBundleId() {
        return bundleId;
    }

    public int getCacheState() {
        return cacheState;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryTwo() {
        return categoryTwo;
    }

    public String getChannel() {
        return channel;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getClickState() {
        return clickState;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public long getClickedAt() {
        return clickedAt;
    }

    public int getCloseState() {
        return closeState;
    }

    public int getCount2Value() {
        return count2Value;
    }

    public int getCountValue() {
        return countValue;
    }

    public String getCountry() {
        return country;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateText() {
        return dateText;
    }

    public Long getDeadline() {
        return deadline;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public double getDefaultAmount() {
        return defaultAmount;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public double getDepth() {
        return depth;
    }

    public String getDescription2() {
        return description2;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getDetail() {
        return detail;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public double getEcpm() {
        return ecpm;
    }

    public boolean getElapsed() {
        return elapsed;
    }

    public boolean getEnabledFlag() {
        return enabledFlag;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public int getExpiryState() {
        return expiryState;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getFailCount() {
        return failCount;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public String getFooter() {
        return footer;
    }

    public String getFormat() {
        return format;
    }

    public double getFraction() {
        return fraction;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeader() {
        return header;
    }

    public String getHeader2() {
        return header2;
    }

    public int getHeight() {
        return height;
    }

    public int getHits() {
        return hits;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public int getInstallState() {
        return installState;
    }

    public int getInterval() {
        return interval;
    }

    public List<String> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public String getLabel3() {
        return label3;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public int getLastError() {
        return lastError;
    }

    public Long getLastLoadTime() {
        return lastLoadTime;
    }

    public long getLastModified() {
        return lastModified;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLayout() {
        return layout;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns limit, which keeps Integer.MAX_VALUE unless something other than setLimit writes it;
     * setLimit goes to firstIndex.
     */
    public int getLimit() {
        return limit;
    }

    public int getLimit2() {
        return limit2;
    }

    public String getLink() {
        return link;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public long getLoadedAt() {
        return loadedAt;
    }

    public String getLocale() {
        return locale;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMethod() {
        return method;
    }

    public String getMode() {
        return mode;
    }

    public String getModel() {
        return model;
    }

    public int getMuteState() {
        return muteState;
    }

    public String getNetwork() {
        return network;
    }

    public String getNote() {
        return note;
    }

    public long getOffsetMillis() {
        return offsetMillis;
    }

    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Returns detail, shared with getDetail and getUri; setPackageName and reportPackage write it.
     */
    public String getPackageName() {
        return detail;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPayload() {
        return payload;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getPreference() {
        return preference;
    }

    public String getPrefix() {
        return prefix;
    }

    public Double getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public int getRank() {
        return rank;
    }

    public double getRatio() {
        return ratio;
    }

    public String getRegionMode() {
        return regionMode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getRetries() {
        return retries;
    }

    public double getRevenue() {
        return revenue;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getRewardState() {
        return rewardState;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getScene() {
        return scene;
    }

    public double getScore2() {
        return score2;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSeatId() {
        return seatId;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getSequence() {
        return sequence;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getShowState() {
        return showState;
    }

    public long getShownAt() {
        return shownAt;
    }

    public Boolean getSkippable() {
        return skippable;
    }

    /**
     * Returns slot; setSlot writes lastPos, so this stays -1 after fromPositionConfig.
     */
    public int getSlot() {
        return slot;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public long getStartMark() {
        return startMark;
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public int getState() {
        return state;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    public String getSummary2() {
        return summary2;
    }

    public int getTagCount() {
        return tagCount;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean getTestMode() {
        return testMode;
    }

    public double getThreshold() {
        return threshold;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Returns timestamp, which setStartedAt and setTimestamp write.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getTotal() {
        return total;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Boolean getValid() {
        return valid;
    }

    public String getVariant() {
        return variant;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getWidth() {
        return width;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Boolean.TRUE.equals makes a null verified read as false, so callers never have to unbox a
     * null.
     */
    public boolean isVerified() {
        return Boolean.TRUE.equals(verified);
    }

    /**
     * Untimed setter for active2; setSelected writes the same field through unboxing.
     */
    public void setActive2(boolean active2) {
        this.active2 = active2;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Writes the int version field. getVersion returns depthValue, so this value shows up only in
     * fields that read version directly.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setSceneKey(String sceneKey) {
        this.sceneKey = sceneKey;
    }

    public void setFillTargetNum(int fillTargetNum) {
        this.fillTargetNum = fillTargetNum;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    /**
     * setUnit and setAdUnitId both write unitId, so the last of the two calls decides getUnitId.
     */
    public void setUnit(String unitId) {
        this.unitId = unitId;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Writes region, the same field as setRegion and setSuffix2.
     */
    public void setRegionFrom(String region) {
        this.region = region;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setSlotKey(String slotKey) {
        this.slotKey = slotKey;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setHost3(String host3) {
        this.host3 = host3;
    }

    public void setPriority2(int priority2) {
        this.priority2 = priority2;
    }

    public void setCacheSnapshot(String cacheSnapshot) {
        this.cacheSnapshot = cacheSnapshot;
    }

    public void markReported(boolean reported) {
        this.reported = reported;
    }

    public void setEnabledOverride(boolean enabledOverride) {
        this.enabledOverride = enabledOverride;
    }

    public void setTouchRepeated(boolean touchRepeated) {
        this.touchRepeated = touchRepeated;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAdUnitId(String adUnitId) {
        this.unitId = adUnitId;
    }

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    /**
     * Stores the given time in loadedAt, which getLoadedAt returns.
     */
    public void markLoaded(long value) {
        this.loadedAt = value;
    }

    public void markReady(long value) {
        this.readyTime = value;
    }

    /**
     * Autoboxes into requestUptime. getStartDelay compares it with startUptime, so it should come
     * from SystemClock.uptimeMillis like the value passed to setShowTime.
     */
    public void setRequestTime(long value) {
        this.requestUptime = value;
    }

    /**
     * Stores startUptime, which getStartDelay, getElapsedSinceStart and getElapsedSinceStartMillis
     * all measure from.
     */
    public void setShowTime(long value) {
        this.startUptime = value;
    }

    /**
     * Writes scale, the same field as setThreshold.
     */
    public void setScale(double value) {
        this.scale = value;
    }

    public void setOverTime(long value) {
        this.overTime = value;
    }

    public void setOriginalEcpm(double value) {
        this.originalEcpm = value;
    }

    public void setWinnerEcpm(double value) {
        this.winnerEcpm = value;
    }

    public void setAdId(String value) {
        this.adId = value;
    }

    public void setPlacement(String value) {
        this.placementId = value;
    }

    public void setChannel(String value) {
        this.channel = value;
    }

    /**
     * setExtra and reportExtra both write extra, which getExtra, hashCode and toString read.
     */
    public void setExtra(String value) {
        this.extra = value;
    }

    public void reportExtra(String value) {
        this.extra = value;
    }

    public void reportExtraParams(String value) {
        this.extraParams = value;
    }

    /**
     * Same field as setAppName.
     */
    public void reportAppName(String value) {
        this.appName = value;
    }

    /**
     * Writes detail, the same as setPackageName.
     */
    public void reportPackage(String value) {
        this.detail = value;
    }

    public void setPackageName(String value) {
        this.detail = value;
    }

    /**
     * Writes description, the same field as setDescription, so getEndpointUrl also returns this
     * value.
     */
    public void reportDescription(String value) {
        this.description = value;
    }

    public void reportCorporation(String value) {
        this.corporation = value;
    }

    public void setClassName(String value) {
        this.className = value;
    }

    public void setAccountId(String value) {
        this.accountId = value;
    }

    public void setAppVersion(String value) {
        this.appVersion = value;
    }

    public void setDeviceId(String value) {
        this.deviceId = value;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public void setDuplicateClick(boolean value) {
        this.duplicateClick = value;
    }

    /**
     * Delegates to the timed setDetail2, so it stores into detail2 under the same timing guard.
     */
    public void setStgId(String value) {
        setDetail2(value);
    }

    /**
     * Delegates to setSuffix2, so the value lands in region.
     */
    public void setStgName(String value) {
        setSuffix2(value);
    }

    /**
     * Delegates to setNote; getNote and getPath return the value.
     */
    public void setModuleId(String value) {
        setNote(value);
    }

    /**
     * Delegates to setCategory2, which writes category3, not category2.
     */
    public void setModuleName(String value) {
        setCategory2(value);
    }

    /**
     * Returns header, the field setHeader writes.
     */
    public String getSourceType() {
        return header;
    }

    /**
     * appVersion is also written by setAppVersion; developer is written only here.
     */
    public void setAppDetails(String developer, String appVersion) {
        this.developer = developer;
        this.appVersion = appVersion;
    }

    /**
     * Same result as fromPositionConfig, including the NullPointerException for a null config.
     */
    public static TrackedRecord fromBean(PositionConfigBean config) {
        return fromPositionConfig(config);
    }
}
