/*
 * Immutable pair of nullable strings whose equality and hash use both values, so it can serve as a
 * map or set key.
 */
package unnamed;

/**
 * 字符串对
 */
public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringPair)) return false;

        StringPair that = (StringPair) o;

        // Two nulls in the same slot count as equal, so ("a", null) equals ("a", null).
        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;
    }

    @Override
    public int hashCode() {
        // Null slots hash as 0, so ("a", null) gives 31 * 97 + 0 = 3007.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
