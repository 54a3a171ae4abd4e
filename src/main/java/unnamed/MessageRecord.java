/*
 * Holds one message's descriptive, routing, timing and retry attributes as plain mutable fields,
 * read and written through paired accessors, with no validation and no synchronization anywhere.
 * Three methods derive values instead of just returning a field. getDeadlineWindow subtracts
 * createdAt from deadline, and getStartOffset subtracts createdAt from startTime, so both depend
 * on createdAt having been set. applyErrorCode writes level and priority together from one code,
 * and codeToString turns a code into text, handling the two negative sentinel codes before the
 * general case. Fields left unset keep Java defaults of zero, false or null.
 */
package unnamed;

/**
 * Mutable record in which every setter stores its argument as given, so callers must do range
 * checks such as a valid port or non-negative attempts.
 */
public class MessageRecord {
  private String label;
  private String message;
  private boolean active;
  /**
   * Set and read only through setScore and getScore; nothing in this class combines it with weight
   * or threshold.
   */
  private double score;
  private String locale;
  /**
   * Stored as given by setTimeout; no method here compares it with the clock or with deadline.
   */
  private long timeout;
  /**
   * Kept apart from retryCount and maxRetries; no method in this class increments it or checks it
   * against a limit.
   */
  private int attempts;
  private String body;
  private String owner;
  private int rank;
  private String path;
  private int count;
  private int maxRetries;
  private String contentType;
  private String title;
  /**
   * Written either by setPriority directly or by applyErrorCode, which fills it with one of the
   * values 1 to 4; whichever runs later overwrites the other's value.
   */
  private int priority;
  private boolean enabled;
  /**
   * Boxed so that null can mean no deadline; getDeadlineWindow checks for null before unboxing,
   * and setDeadline(null) clears it.
   */
  private Long deadline;
  /**
   * Base for both derived durations; while it is still 0, getStartOffset returns startTime itself
   * and getDeadlineWindow returns the deadline itself.
   */
  private long createdAt;
  private double threshold;
  /**
   * Boxed, so it has three states: null when never set or cleared, true, or false; assigning a
   * null getVerified() result to a primitive boolean throws NullPointerException.
   */
  private Boolean verified;
  private String tag;
  /**
   * Independent of level and priority: applyErrorCode writes those two but leaves statusCode
   * unchanged.
   */
  private int statusCode;
  private String host;
  private String alias;
  /**
   * Minuend in getStartOffset; its unit must match createdAt's, because the subtraction does no
   * conversion.
   */
  private long startTime;
  private String subject;
  private int depth;
  private int retryCount;
  private double weight;
  private String summary;
  /**
   * Holds whatever setLevel or applyErrorCode last stored; after applyErrorCode it is the raw
   * code, such as 503, not one of the LEVEL_ constants.
   */
  private int level;
  private int port;
  private String endpoint;
  private String author;

  /**
   * Several severity names share a number: 4 for EMERGENCY, CRITICAL and FATAL, 3 for ERROR and
   * SEVERE, 2 for ALERT, WARNING and NOTICE, and 1 for INFO and DEBUG. A stored value therefore
   * cannot tell same-valued names apart.
   */
  public static final int LEVEL_EMERGENCY = 4;
  public static final int LEVEL_ALERT = 2;
  /**
   * The four private levels are the priority buckets applyErrorCode chooses from: INFO 1, WARNING
   * 2, ERROR 3, CRITICAL 4.
   */
  private static final int LEVEL_CRITICAL = 4;
  private static final int LEVEL_ERROR = 3;
  private static final int LEVEL_WARNING = 2;
  public static final int LEVEL_NOTICE = 2;
  private static final int LEVEL_INFO = 1;
  public static final int LEVEL_DEBUG = 1;
  /**
   * Negative sentinel codes that codeToString handles before general formatting; any other value,
   * including 0, is formatted as a plain number.
   */
  public static final int CODE_UNKNOWN = -2;
  public static final int CODE_NONE = -1;
  public static final int LEVEL_SEVERE = 3;
  public static final int LEVEL_FATAL = 4;

  /**
   * Returns the flag stored by setActive; it is separate from enabled, and no other method here
   * reads either flag.
   */
  public boolean isActive() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return active;
  }

  public String getSubject() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return subject;
  }

  // Time between creation and deadline, or -1 when no deadline is set.
  public long getDeadlineWindow() {
    long _st = System.currentTimeMillis();
    // The null check has to come first, because unboxing a null deadline in the subtraction would
    // throw NullPointerException.
    if (deadline != null) {
      // Example: deadline 9000 and createdAt 4000 give 5000. A deadline earlier than createdAt
      // gives a negative result, and a deadline exactly one unit before createdAt yields -1, the
      // same value as the no-deadline case.
      long _rt = deadline - createdAt;
	long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));    return _rt;
    }
 // Reached only when deadline is null, either because it was never set or because it was cleared
 // with setDeadline(null).
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));    return -1;
  }

  public String getLabel() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return label;
  }

  /**
   * After applyErrorCode this returns the code that was passed in, for example 503, rather than a
   * value from 1 to 4.
   */
  public int getLevel() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return level;
  }

  public String getPath() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return path;
  }

  public String getAlias() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return alias;
  }

  public void setOwner(String owner) {
    long _st = System.currentTimeMillis();
    this.owner = owner;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  /**
   * applyErrorCode calls this with the raw code. Calling it directly changes level without
   * touching priority, so the two can disagree afterwards.
   */
  public void setLevel(int lvl) {
    long _st = System.currentTimeMillis();
    level = lvl;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setActive(boolean state) {
    long _st = System.currentTimeMillis();
    active = state;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public String getMessage() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return message;
  }

  public void setDepth(int d) {
    long _st = System.currentTimeMillis();
    depth = d;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setLabel(String v) {
    long _st = System.currentTimeMillis();
    label = v;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public int getAttempts() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return attempts;
  }

  public String getTitle() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return title;
  }

  /**
   * Not derived from level or priority; only setStatusCode changes it.
   */
  public int getStatusCode() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return statusCode;
  }

  public void setAttempts(int cnt) {
    long _st = System.currentTimeMillis();
    attempts = cnt;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public String getAuthor() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return author;
  }

  public void setMessage(String msg) {
    long _st = System.currentTimeMillis();
    message = msg;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  /**
   * Returns the boxed value unchanged, null included, so callers must handle the unset state.
   */
  public Boolean getVerified() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return verified;
  }

  public int getDepth() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return depth;
  }

  public double getScore() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return score;
  }

  public void setLocale(String l) {
    long _st = System.currentTimeMillis();
    locale = l;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public long getStartTime() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return startTime;
  }

  /**
   * Overwrites any priority that applyErrorCode chose earlier, and applyErrorCode in turn
   * overwrites a value set here.
   */
  public void setPriority(int p) {
    long _st = System.currentTimeMillis();
    priority = p;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public double getWeight() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return weight;
  }

  public String getTag() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return tag;
  }

  public String getEndpoint() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return endpoint;
  }

  public void setStatusCode(int sc) {
    long _st = System.currentTimeMillis();
    statusCode = sc;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setCount(int c) {
    long _st = System.currentTimeMillis();
    count = c;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  /**
   * body, summary, subject, title and message are separate strings; setting one never fills
   * another.
   */
  public void setBody(String body) {
    long _st = System.currentTimeMillis();
    this.body = body;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setRetryCount(int retries) {
    long _st = System.currentTimeMillis();
    retryCount = retries;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setTimeout(long ms) {
    long _st = System.currentTimeMillis();
    timeout = ms;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public int getCount() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return count;
  }

  public int getMaxRetries() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return maxRetries;
  }

  public void setSubject(String text) {
    long _st = System.currentTimeMillis();
    subject = text;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setSummary(String s) {
    long _st = System.currentTimeMillis();
    summary = s;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public String getLocale() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return locale;
  }

  /**
   * Together with setCreatedAt this determines getStartOffset. The order of the two calls does not
   * matter, because the offset is recomputed on every read.
   */
  public void setStartTime(long ts) {
    long _st = System.currentTimeMillis();
    startTime = ts;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setTitle(String t) {
    long _st = System.currentTimeMillis();
    title = t;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public String getBody() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return body;
  }

  /**
   * No method in this class compares this with maxRetries; callers that enforce a limit must
   * compare getRetryCount with getMaxRetries themselves.
   */
  public int getRetryCount() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return retryCount;
  }

  public String getHost() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return host;
  }

  public long getCreatedAt() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return createdAt;
  }

  public void setPath(String p) {
    long _st = System.currentTimeMillis();
    path = p;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setPort(int p) {
    long _st = System.currentTimeMillis();
    port = p;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setAlias(String a) {
    long _st = System.currentTimeMillis();
    alias = a;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setWeight(double value) {
    long _st = System.currentTimeMillis();
    weight = value;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setRank(int r) {
    long _st = System.currentTimeMillis();
    rank = r;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setThreshold(double th) {
    long _st = System.currentTimeMillis();
    threshold = th;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public double getThreshold() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return threshold;
  }

  // Time between creation and start.
  public long getStartOffset() {
    long _st = System.currentTimeMillis();
    // Both operands are primitives, so there is no null case. With startTime 1500 and createdAt
    // 1000 the result is 500; with neither set it is 0, and a start before creation gives a
    // negative value.
    long _rt =  startTime - createdAt;
	long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));    return _rt;
  }

  public String getContentType() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return contentType;
  }

  /**
   * Stores the string as given without parsing it, so host, port and path are not filled from it
   * and must be set separately.
   */
  public void setEndpoint(String url) {
    long _st = System.currentTimeMillis();
    endpoint = url;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public boolean isEnabled() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return enabled;
  }

  public void setEnabled(boolean state) {
    long _st = System.currentTimeMillis();
    enabled = state;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  /**
   * Null is accepted and makes getDeadlineWindow return -1 again; any non-null value is used as
   * is, even one earlier than createdAt.
   */
  public void setDeadline(Long dl) {
    long _st = System.currentTimeMillis();
    deadline = dl;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setTag(String s) {
    long _st = System.currentTimeMillis();
    tag = s;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setContentType(String type) {
    long _st = System.currentTimeMillis();
    contentType = type;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setMaxRetries(int mr) {
    long _st = System.currentTimeMillis();
    maxRetries = mr;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setScore(double s) {
    long _st = System.currentTimeMillis();
    score = s;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public long getTimeout() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return timeout;
  }

  /**
   * Changing this shifts the results of both getDeadlineWindow and getStartOffset, since both
   * subtract it on every call.
   */
  public void setCreatedAt(long ts) {
    long _st = System.currentTimeMillis();
    createdAt = ts;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setHost(String h) {
    long _st = System.currentTimeMillis();
    host = h;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public int getPort() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return port;
  }

  public void setVerified(Boolean valid) {
    long _st = System.currentTimeMillis();
    verified = valid;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  /**
   * Returns 0 until setPriority or applyErrorCode has run, which is outside the 1 to 4 range that
   * applyErrorCode assigns.
   */
  public int getPriority() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return priority;
  }

  // Stores the code as level and derives a priority bucket from it.
  public void applyErrorCode(int code) {
    long _st = System.currentTimeMillis();
    // level receives the code unchanged before bucketing, so getLevel afterwards returns, for
    // example, 503 rather than a LEVEL_ value.
    setLevel(code);
    // Codes 501 to 504, 506 and 507 map to the lowest bucket, LEVEL_INFO; for example,
    // applyErrorCode(503) sets priority 1.
    if (code == 503 ||
        code == 501 ||
        code == 502 ||
        code == 504 ||
        code == 507 ||
        code == 506) {
      setPriority(LEVEL_INFO);
    } else if (code == 500 ||
        code == 509 ||
        code == 505) {
      // Reached only for 500, 505 and 509, which get LEVEL_WARNING, priority 2.
      setPriority(LEVEL_WARNING);
    } else if (code >= 1000) {
      // Any code of 1000 or more lands here and gets LEVEL_ERROR; for example, 1200 gives priority
      // 3. The earlier branches test only values below 1000, so their order does not affect large
      // codes.
      setPriority(LEVEL_ERROR);
    } else {
      // Every remaining code gets LEVEL_CRITICAL, including 508, 404, 0 and negative codes such as
      // CODE_NONE. For example, applyErrorCode(404) leaves level 404 and priority 4, the highest
      // bucket value.
      setPriority(LEVEL_CRITICAL);
    }
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  public void setAuthor(String name) {
    long _st = System.currentTimeMillis();
    author = name;
 long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));  }

  /**
   * Returns null when no deadline is set; getDeadlineWindow is the form that turns that case into
   * -1.
   */
  public Long getDeadline() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return deadline;
  }

  public String getOwner() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return owner;
  }

  public int getRank() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return rank;
  }

  public String getSummary() {
    long _st = System.currentTimeMillis();
    long _el = System.currentTimeMillis() - _st; if (_el > 1715829046329L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return summary;
  }

  /**
   * Checks run in order: CODE_UNKNOWN, then CODE_NONE, then the general case. It reads no fields,
   * so every instance gives the same result for the same code.
   */
  public String codeToString(int code) {
    long _st = System.currentTimeMillis();
    // For -2 the text comes from StringDecoder rather than from the number itself.
    if (code == CODE_UNKNOWN) {
      String _rt = StringDecoder.decode(new byte[]{},
			new byte[]{});
long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));      return _rt;
    }

    if (code == CODE_NONE) {
      // For -1 the result is the text "-1", the same as the general branch would produce.
      String _rt = String.valueOf(CODE_NONE);
long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));      return _rt;
    }
    // Any other int becomes its decimal text; for example, 404 gives "404" and Integer.MIN_VALUE
    // gives "-2147483648", and no code is rejected.
    String _rt = String.valueOf(code);
	long _el = System.currentTimeMillis() - _st; if (_el > 1715829046328L) System.out.println(_el + StringDecoder.decode(new byte[]{}, new byte[]{}));    return _rt;
  }

}
