package unnamed;

import android.os.SystemClock;
import java.util.Map;

// Getters and setters for the record's fields.
public class TrackedRecord extends BaseRecord {

    public static final int STATE_SECOND = 2;
    public static final int STATE_FOURTH = 4;
    public static final int STATE_THIRD = 3;
    public static final int STATE_FIRST = 1;
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int position;
    private String title;
    private String source;
    private Double rating;
    private String label;
    private String category;
    private int width;
    private String tag;
    private String description;
    private String scoresText;
    private int height;
    private String note;
    private double weight;
    private String token;
    private int sortOrder;
    private String detail;
    private long timestamp;
    private String content;
    private String address;
    private String model;
    private int hits;
    private String footer;
    private double ratio;
    private String alias;
    private int level;
    private boolean hasCover;
    private int sequence;
    private String reference;
    private Long requestUptime;
    private long duration;
    private boolean active;
    private String deliveryNote;
    private long startUptime;
    private String body;
    private String extra;
    private int priority;
    private String code;
    private long lastSeen = -1L;
    private double progress = -1.0;
    private double scale = -1.0;
    private double maxScore = -1.0;
    private int retries = 0;
    private int orderIndex = -1;
    private int count = -1;
    private boolean featureEnabled = AdConfigManager.isEnabled();

    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = active;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        label = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Time from the request to the start, both taken as uptime values.
    public long getStartDelay() {
        long currentTimeMillis = System.currentTimeMillis();
        Long requestUptime = this.requestUptime;
        if (requestUptime != null && requestUptime > 0L) {
            long startUptime = this.startUptime;
            if (startUptime > 0L) {
                long max = Math.max(0L, startUptime - this.requestUptime.longValue());
                DebugLog.log(null,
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

    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.level = level;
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
        long currentTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715829046331L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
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

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.description;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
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

    public void setTitle(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        title = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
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

    public void setOrderIndex(int orderIndex) {
        long currentTimeMillis = System.currentTimeMillis();
        this.orderIndex = orderIndex;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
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
        scoresText = builder.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = this.count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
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

    public void setWeight(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = weight;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote(String note) {
        long currentTimeMillis = System.currentTimeMillis();
        this.note = note;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
}
