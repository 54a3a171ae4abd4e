package unnamed;

import java.util.List;

import org.json.JSONObject;

public class TrackedRecord extends BaseRecord {

	public static final int LEVEL_MAX = 4;

	public static final int STATE_CLOSED = 4;

	public static final int LEVEL_HIGH = 3;

	public static final int LEVEL_MEDIUM = 2;

	public static final int LEVEL_NONE = 0;

	public static final int STATE_PAUSED = 2;

	public static final int LEVEL_LOW = 1;

	public static final int TYPE_IMAGE = 2;

	public static final int TYPE_LINK = 4;

	public static final int STATE_ACTIVE = 1;

	public static final int STATE_IDLE = 0;

	public static final int TYPE_TEXT = 1;

	public static final int STATE_FINISHED = 3;

	public static final int NOT_SET = -1;

	public static final int COLUMN_COUNT = 2;

	public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
			new byte[]{});

	public static final String DEFAULT_TEXT2 = StringDecoder.decode(new byte[]{},
			new byte[]{});

	public static final String DEFAULT_TEXT3 = StringDecoder.decode(new byte[]{},
			new byte[]{});

	private String title;

	private int level;

	private String name;

	private long createdAt;

	private Boolean approved;

	private int state;

	private String description;

	private String summary;

	private String category;

	private List<String> tags;

	private int sortOrder;

	private String label;

	private boolean available;

	private int priority;

	@Deprecated
	private String legacyCode;

	private int rank;

	private String caption;

	private boolean dirty;

	private String header;

	private String footer;

	private int pageSize;

	private long startTimeMs;

	private String note;

	private String body;

	private Double score;

	private String detail;

	private Boolean valid;

	private String alias;

	private int attempts;

	private int sequence;

	private String code;

	private double ratio;

	private String tag;

	private int hits;

	private String extra;

	private boolean locked;

	private String content;

	private String displayName;

	private String hint;

	private String variant;

	private String version;

	private boolean visible;

	private String region;

	private String mode;

	private long updatedAt;

	private int tagCount;

	private String owner;

	private String subtitle;

	private String suffix;

	private int type;

	private long expiresAt;

	private String prefix;

	private String iconUrl;

	private String coverImageUrl;

	private int position;

	private String endpointUrl;

	private double weight;

	private String account;

	private int page;

	private String model;

	private String priceText;

	private Long deadline;

	private String deliveryNote;

	private Boolean active;

	private boolean enabled;

	private long endTimeMs;

	private boolean selected;

	private String status;

	private String categoryCode;

	private long timestamp;

	private String extraInfo;

	private String method;

	private String reference;

	private List<String> items;

	private long duration;

	private String comment;

	private String locale;

	private String keyword;

	private String channel;

	private String source;

	private int total;

	private double fraction;

	private String format;

	private long lastModified = -1L;

	private double progress = -1.0;

	private double scale = -1.0;

	private double threshold = -1.0;

	private double depth = -1.0;

	private int retries = 0;

	private int limit = Integer.MAX_VALUE;

	private int selectedIndex = -1;

	private Boolean cachedFlag = null;

	private boolean featureEnabled = FeatureFlags.isDefaultEnabled();

	@Override
	public int hashCode() {
		long currentTimeMillis = System.currentTimeMillis();
		int i = super.hashCode() * 59 + getLevel();
		long l = getCreatedAt();
		int i1 = (((((i * 59 + (int) (l ^ l >>> 32)) * 59 + getState()) * 59 + getSortOrder()) * 59 + getPriority()) * 59
				+ getRank()) * 59 + getPageSize();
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
		String s36 = getStatus();
		int i49 = i48 * 59 + (s36 == null ? 43 : s36.hashCode());
		String s37 = getCategoryCode();
		int i50 = i49 * 59 + (s37 == null ? 43 : s37.hashCode());
		String s38 = getExtraInfo();
		int i51 = i50 * 59 + (s38 == null ? 43 : s38.hashCode());
		String s39 = getMethod();
		int i52 = i51 * 59 + (s39 == null ? 43 : s39.hashCode());
		JSONObject object = getPayload();
		int i53 = i52 * 59 + (object == null ? 43 : object.hashCode());
		String s40 = getReference();
		int i54 = i53 * 59 + (s40 == null ? 43 : s40.hashCode());
		String s41 = getLocale();
		int i55 = i54 * 59 + (s41 == null ? 43 : s41.hashCode());
		String s42 = getKeyword();
		int i56 = i55 * 59 + (s42 == null ? 43 : s42.hashCode());
		String s43 = getChannel();
		int i57 = i56 * 59 + (s43 == null ? 43 : s43.hashCode());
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
		int i69 = i68 * 59 + (s53 != null ? s53.hashCode() : i5);
		long l5 = System.currentTimeMillis() - currentTimeMillis;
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

	public String getSubtitle() {
		long currentTimeMillis = System.currentTimeMillis();
		String subtitle = this.subtitle;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1715829046332L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return subtitle;
	}

	// Falls back to the default amount when the amount is zero.
	public double getEffectiveAmount() {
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

	public void setWeight(double weight) {
		long currentTimeMillis = System.currentTimeMillis();
		this.weight = weight;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1715829046332L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
