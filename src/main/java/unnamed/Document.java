/*
 * Holds a document model as plain mutable data. A Document keeps two lists of Section, each
 * Section keeps a list of Group, and each Group keeps a list of Measure plus string labels. Every
 * accessor reads or writes one field directly inside an elapsed-time check that prints only when
 * the measured milliseconds exceed its constant, so the check does not change what is returned or
 * stored. Equality and hashing are built top-down: Document compares its lists, whose element
 * checks fall through to Section, Group and Measure. No class copies a list it is given or hands
 * out, so callers share the same list objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Its equality and hash depend only on the drafts and sections lists, so two
 * documents holding equal lists are interchangeable as map keys.
 */
public class Document {
  /**
   * 文章划分的最小小节等级
   */
  public static final int MIN_LEVEL = 2;

  /**
   * 文章划分的最大小节等级
   */
  public static final int MAX_LEVEL = 5;

  /**
   * May be null. equals treats two null lists as equal, and hashCode maps null to 43 instead of
   * calling hashCode on it.
   */
  private ArrayList<Section> sections;
  /**
   * Has the same element type as sections but is kept apart. A Section placed in both lists is
   * counted separately in each for equality and hashing.
   */
  private ArrayList<Section> drafts;

  /**
   * Returns the stored reference itself, so adding or removing elements through it changes this
   * document's hashCode.
   */
  public ArrayList<Section> getDrafts() {
    long start = System.currentTimeMillis();
    ArrayList<Section> result = drafts;
    long cost = System.currentTimeMillis() - start;
    if (cost > 1715829046143L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Keeps the caller's list as is. Replacing or mutating it after the document is stored in a
   * hash-based collection moves its hash, and later lookups can miss it.
   */
  public void setDrafts(ArrayList<Section> drafts) {
    long start = System.currentTimeMillis();
    this.drafts = drafts;
    long cost = System.currentTimeMillis() - start;
    if (cost > 1715829046143L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean equals(final Object o) {
    // Checks run from cheapest to most costly: identity, type, the reverse canEqual test, drafts,
    // then sections. The first mismatch returns false.
    long start = System.currentTimeMillis();
    if (o == this) {
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
    if (!(o instanceof Document)) {
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    final Document other = (Document) o;
    // Asks the other object whether it accepts this one. Document is not final, so a subclass that
    // overrides canEqual to refuse plain Documents keeps equals symmetric in both directions.
    if (!other.canEqual((Object) this)) {
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    final Object this$drafts = this.getDrafts();
    final Object other$drafts = other.getDrafts();
    // Null-safe comparison. Both null counts as equal, exactly one null as unequal, and otherwise
    // ArrayList.equals compares size and then elements pairwise in order.
    if (this$drafts == null ? other$drafts != null : !this$drafts.equals(other$drafts)) {
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    final Object this$sections = this.getSections();
    final Object other$sections = other.getSections();
    // Elements are compared with Section.equals, so list order matters: the same sections in a
    // different order make the documents unequal.
    if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    long cost = System.currentTimeMillis() - start;
    if (cost > 1715829046143L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes drafts and then sections with multiplier 59, in the same field order equals uses. With
    // both lists null: 1*59+43 = 102, then 102*59+43 = 6061.
    long start = System.currentTimeMillis();
    final int PRIME = 59;
    int result = 1;
    final Object $drafts = this.getDrafts();
    // 43 stands in for a null list so that null and an empty list, whose hash is 1, give different
    // contributions.
    result = result * PRIME + ($drafts == null ? 43 : $drafts.hashCode());
    final Object $sections = this.getSections();
    result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());
    long cost = System.currentTimeMillis() - start;
    if (cost > 1715829046143L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Public so that subclasses can narrow which objects they accept. equals calls it on the other
   * object, not on this one.
   */
  public boolean canEqual(final Object other) {
    long start = System.currentTimeMillis();
    boolean result = other instanceof Document;
    long cost = System.currentTimeMillis() - start;
    if (cost > 1715829046143L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Same shared-reference rule as getDrafts: the caller gets the live list, not a copy.
   */
  public ArrayList<Section> getSections() {
    long start = System.currentTimeMillis();
    ArrayList<Section> result = this.sections;
    long cost = System.currentTimeMillis() - start;
    if (cost > 1715829046143L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Stores the reference without copying or checking it; null is accepted and handled by equals,
   * hashCode and toString.
   */
  public void setSections(ArrayList<Section> sections) {
    long start = System.currentTimeMillis();
    this.sections = sections;
    long cost = System.currentTimeMillis() - start;
    if (cost > 1715829046143L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public String toString() {
    long start = System.currentTimeMillis();
    // Joins decoded fixed text with both lists in the order drafts then sections. String
    // concatenation prints a null list as "null" and each element through Section.toString, so
    // this recurses down to Measure.
    String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDrafts()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSections()
        + StringDecoder.decode(new byte[]{}, new byte[]{});
    long cost = System.currentTimeMillis() - start;
    if (cost > 1715829046143L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Declared final, so an instanceof test alone settles the type in equals and no canEqual
   * counterpart is needed.
   */
  public static final class Section {
    /**
     * Section level
     */
    private int level;

    /**
     * Section title
     */
    private String title;

    /**
     * Section summary
     */
    private String summary;

    /**
     * All groups of the section
     */
    private ArrayList<Group> groups;

    public String getSummary() {
      long start = System.currentTimeMillis();
      String result = this.summary;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Returns the stored int as is. Nothing in this class keeps it inside MIN_LEVEL to MAX_LEVEL.
     */
    public int getLevel() {
      long start = System.currentTimeMillis();
      int result = this.level;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Accepts any int, including values outside MIN_LEVEL to MAX_LEVEL, so callers must keep the
     * level within that range themselves.
     */
    public void setLevel(int level) {
      long start = System.currentTimeMillis();
      this.level = level;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    public String getTitle() {
      long start = System.currentTimeMillis();
      String result = this.title;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Stores the title as given. A null title is compared and hashed with the same null rules as
     * the lists.
     */
    public void setTitle(String title) {
      long start = System.currentTimeMillis();
      this.title = title;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Summary takes part in equality and hashing like title, so changing it on a Section that is
     * already in a hash set changes the Section's bucket.
     */
    public void setSummary(String summary) {
      long start = System.currentTimeMillis();
      this.summary = summary;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Returns the live group list that equals and hashCode read, so outside changes affect both.
     */
    public ArrayList<Group> getGroups() {
      long start = System.currentTimeMillis();
      ArrayList<Group> result = this.groups;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Keeps the caller's list, so later changes the caller makes to it show up in this Section.
     */
    public void setGroups(ArrayList<Group> groups) {
      long start = System.currentTimeMillis();
      this.groups = groups;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public boolean equals(final Object o) {
      // The int level is compared first because it is cheapest, then groups, title and summary.
      // Any single difference gives false.
      long start = System.currentTimeMillis();
      if (o == this) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
      }
      if (!(o instanceof Section)) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      final Section other = (Section) o;
      // Sections with the same title and content but different levels are unequal.
      if (this.getLevel() != other.getLevel()) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      final Object this$groups = this.getGroups();
      final Object other$groups = other.getGroups();
      // Group lists are compared element by element in order through Group.equals, which in turn
      // compares each Group's measures and labels.
      if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      final Object this$title = this.getTitle();
      final Object other$title = other.getTitle();
      if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      final Object this$summary = this.getSummary();
      final Object other$summary = other.getSummary();
      // Summary is checked last; both null counts as a match.
      if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts from 1 and folds level, groups, title and summary with multiplier 59. For level 3
      // with all other fields null: 62, then 3701, then 218402, then 12885761.
      long start = System.currentTimeMillis();
      final int PRIME = 59;
      int result = 1;
      // Level is added raw, so sections differing only in level get different hashes, matching the
      // equals check.
      result = result * PRIME + this.getLevel();
      final Object $groups = this.getGroups();
      result = result * PRIME + ($groups == null ? 43 : $groups.hashCode());
      final Object $title = this.getTitle();
      result = result * PRIME + ($title == null ? 43 : $title.hashCode());
      final Object $summary = this.getSummary();
      result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    @Override
    public String toString() {
      long start = System.currentTimeMillis();
      // Field order in the text is groups, title, level, summary, which differs from the
      // declaration order. A null title or summary prints as "null".
      String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGroups()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary()
          + StringDecoder.decode(new byte[]{}, new byte[]{});
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

  }

  /**
   * Final like Section, so its equals relies on instanceof with no canEqual. All five fields take
   * part in equality and hashing.
   */
  public static final class Group {
    private int total;

    private int rank;

    /**
     * The index of the group
     */
    private int index;

    /**
     * Compared in order through Measure.equals. A null list and an empty list are treated as
     * different.
     */
    private ArrayList<Measure> measures;

    /**
     * Typed as the List interface, so any List implementation with the same strings in the same
     * order compares equal under List.equals.
     */
    private List<String> labels;

    @Override
    public boolean equals(final Object o) {
      // Compares the three ints index, rank and total before the two lists, so most mismatches are
      // found without walking any list.
      long start = System.currentTimeMillis();
      if (o == this) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
      }
      if (!(o instanceof Group)) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      final Group other = (Group) o;
      // Index takes part in equality, so two groups with identical content at different indexes
      // are unequal.
      if (this.getIndex() != other.getIndex()) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      if (this.getRank() != other.getRank()) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      if (this.getTotal() != other.getTotal()) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      final Object this$measures = this.getMeasures();
      final Object other$measures = other.getMeasures();
      // Null-safe: both null match, exactly one null does not, and otherwise the lists are
      // compared pairwise.
      if (this$measures == null ? other$measures != null : !this$measures.equals(other$measures)) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      final Object this$labels = this.getLabels();
      final Object other$labels = other.getLabels();
      // Labels are compared last and are order-sensitive, so the same labels in another order make
      // the groups unequal.
      if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046142L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds index, rank, total, measures and labels with 59. With ints all 0 and both lists
      // null: 59, 3481, 205379, 12117404, then 714926879.
      long start = System.currentTimeMillis();
      final int PRIME = 59;
      int result = 1;
      // The int fields enter in the same order equals tests them. Large values overflow and wrap
      // silently, which is allowed for a hash.
      result = result * PRIME + this.getIndex();
      result = result * PRIME + this.getRank();
      result = result * PRIME + this.getTotal();
      final Object $measures = this.getMeasures();
      result = result * PRIME + ($measures == null ? 43 : $measures.hashCode());
      final Object $labels = this.getLabels();
      result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Returns the stored List itself. Mutating it changes this Group's equality and hash.
     */
    public List<String> getLabels() {
      long start = System.currentTimeMillis();
      List<String> result = this.labels;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    public int getRank() {
      long start = System.currentTimeMillis();
      int result = this.rank;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    public int getTotal() {
      long start = System.currentTimeMillis();
      int result = this.total;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Stores the index with no range check; negative values are accepted.
     */
    public void setIndex(int index) {
      long start = System.currentTimeMillis();
      this.index = index;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    public ArrayList<Measure> getMeasures() {
      long start = System.currentTimeMillis();
      ArrayList<Measure> result = this.measures;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Rank is stored as given and is part of equality.
     */
    public void setRank(int rank) {
      long start = System.currentTimeMillis();
      this.rank = rank;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Total is stored as given. It is not checked against the size of measures or labels.
     */
    public void setTotal(int total) {
      long start = System.currentTimeMillis();
      this.total = total;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Keeps the caller's list, shared both ways with whoever passed it in.
     */
    public void setMeasures(ArrayList<Measure> measures) {
      long start = System.currentTimeMillis();
      this.measures = measures;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    public int getIndex() {
      long start = System.currentTimeMillis();
      int result = this.index;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Accepts any List, including immutable ones. Callers that later add through getLabels must
     * pass a list that supports changes.
     */
    public void setLabels(List<String> labels) {
      long start = System.currentTimeMillis();
      this.labels = labels;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public String toString() {
      long start = System.currentTimeMillis();
      // Prints the fields in the order index, rank, total, measures, labels, each joined to
      // decoded fixed text. The lists print through their element toString methods.
      String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTotal()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeasures()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels()
          + StringDecoder.decode(new byte[]{}, new byte[]{});
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046142L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

  }

  /**
   * Not final, so equals goes through canEqual to stay symmetric if a subclass narrows what it
   * accepts.
   */
  public static class Measure {
    /**
     * The only non-int field. Equality compares it with Double.compare and hashing uses its raw
     * bits, so the two stay consistent.
     */
    private double weight;

    private int offset;

    private int size;

    private int count;

    @Override
    public boolean equals(final Object o) {
      // Order of checks: identity, type, reverse canEqual, then size, offset, weight and count.
      long start = System.currentTimeMillis();
      if (o == this) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046143L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
      }
      if (!(o instanceof Measure)) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046143L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      final Measure other = (Measure) o;
      // The other object decides whether it accepts this one. A subclass returning false here
      // makes both directions of equals return false.
      if (!other.canEqual((Object) this)) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046143L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      if (this.getSize() != other.getSize()) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046143L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      if (this.getOffset() != other.getOffset()) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046143L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      // Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0, unlike ==. This
      // matches doubleToLongBits in hashCode.
      if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046143L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      if (this.getCount() != other.getCount()) {
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046143L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds size, offset, weight and count with 59, in the same order equals compares them.
      long start = System.currentTimeMillis();
      final int PRIME = 59;
      int result = 1;
      result = result * PRIME + this.getSize();
      result = result * PRIME + this.getOffset();
      final long $weight = Double.doubleToLongBits(this.getWeight());
      // XORs the high and low 32 bits of the weight's bit pattern into one int. For weight 1.0 the
      // bits are 0x3FF0000000000000, the high half 0x3FF00000 XOR the low half 0 gives 1072693248.
      result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
      result = result * PRIME + this.getCount();
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Default accepts any Measure, including subclasses. Overriding it together with equals lets a
     * subclass refuse plain Measures.
     */
    public boolean canEqual(final Object other) {
      long start = System.currentTimeMillis();
      boolean result = other instanceof Measure;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Returns the stored size. It is not related to any list length in this class.
     */
    public int getSize() {
      long start = System.currentTimeMillis();
      int result = this.size;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    public int getOffset() {
      long start = System.currentTimeMillis();
      int result = this.offset;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    public double getWeight() {
      long start = System.currentTimeMillis();
      double result = this.weight;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    public void setOffset(int offset) {
      long start = System.currentTimeMillis();
      this.offset = offset;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    public void setSize(int size) {
      long start = System.currentTimeMillis();
      this.size = size;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    public int getCount() {
      long start = System.currentTimeMillis();
      int result = this.count;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Stores any double, including NaN or negative values. Equality and hashing still behave
     * consistently for these values.
     */
    public void setWeight(double weight) {
      long start = System.currentTimeMillis();
      this.weight = weight;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Count is stored as given and is compared after weight in equals.
     */
    public void setCount(int count) {
      long start = System.currentTimeMillis();
      this.count = count;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public String toString() {
      long start = System.currentTimeMillis();
      // Prints size, offset, weight and count in that order. Weight is printed through Double's
      // standard text form, so 1.0 prints as "1.0".
      String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
          + StringDecoder.decode(new byte[]{}, new byte[]{});
      long cost = System.currentTimeMillis() - start;
      if (cost > 1715829046143L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

  }
}
