package unnamed;

import java.util.List;

public class TrackedRecord extends BaseRecord {
    // ==========================================
    // === CONSTANTS ===
    // ==========================================
    public static final int LEVEL = 2;
    public static final String DEFAULT_TEXT2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    // ==========================================
    // === STATE ===
    // ==========================================
    private Boolean enabled;
    private List<String> tags;
    private int count;
    private boolean active;
    private String summary;
    private String subtitle;
    private String author2;
    private int index;
    private Boolean active2;
    private int attempts;
    private String address;
    private String label;
    private String description3;
    private String currency;
    private String code;
    private String host;
    private String barcode;
    private int priority2;
    private double weight;
    private int level;
    private String token;
    private String code4;
    private String category5;
    private List<String> entries;
    private long timestamp;
    private String caption2;
    private String alias4;
    private String alias5;
    private String footer;
    private String body3;
    private String group;
    private int sequence;
    private double weight2;
    private String extra;
    // === INTERNAL TRACKING STATE ===
    private double maxScore = -1.0;
    private int cursor = -1;
    private int lastPos = -1;
    private Boolean cachedFlag = null;

    // ==========================================
    // === ACCESSORS ===
    // === Each accessor times itself and prints the duration when it exceeds the threshold.
    // ==========================================

    public void setMaxScore(double val) {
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

    public int getCount4() {
        long start = System.currentTimeMillis();
        int val = this.count; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public String getPath2() {
        long start = System.currentTimeMillis();
        String val = this.subtitle; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public void setName2(String val) {
        long start = System.currentTimeMillis();
        this.author2 = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSize2(int val) {
        long start = System.currentTimeMillis();
        this.attempts = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCaption(String val) {
        long start = System.currentTimeMillis();
        this.caption2 = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Boolean getActive2() {
        long start = System.currentTimeMillis();
        Boolean val = this.enabled; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public void setDescription2(String val) {
        long start = System.currentTimeMillis();
        this.description3 = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getOffset() {
        long start = System.currentTimeMillis();
        int val = this.level; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public void setLabel3(String val) {
        long start = System.currentTimeMillis();
        this.label = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEntries2(List<String> val) {
        long start = System.currentTimeMillis();
        this.tags = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCode3(String val) {
        long start = System.currentTimeMillis();
        this.code = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setVisible2(boolean val) {
        long start = System.currentTimeMillis();
        this.active = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getHint() {
        long start = System.currentTimeMillis();
        String val = this.category5; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public void setTitle3(String val) {
        long start = System.currentTimeMillis();
        this.summary = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getScale2() {
        long start = System.currentTimeMillis();
        double val = this.maxScore; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public String getOwner() {
        long start = System.currentTimeMillis();
        String val = this.barcode; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public void setSelected(Boolean val) {
        long start = System.currentTimeMillis();
        this.active2 = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTag2(String val) {
        long start = System.currentTimeMillis();
        this.currency = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setToken(String val) {
        long start = System.currentTimeMillis();
        this.token = val;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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

    public String getKey2() {
        long start = System.currentTimeMillis();
        String val = this.address; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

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

    public String getCode2() {
        long start = System.currentTimeMillis();
        String val = this.code; 
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046331L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }
}
