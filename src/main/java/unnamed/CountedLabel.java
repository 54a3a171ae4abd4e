/*
 * Plain mutable pair of a text label and an integer count; the no-argument constructor leaves
 * label null and count zero until the setters run, and toString writes the count, then the label
 * in quotes, between fixed text pieces.
 */
package unnamed;

/**
 * <p>带计数的标签实体类</p>
 */
public class CountedLabel {
    private String label;
    private int count;

    public CountedLabel() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + count +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + label + '\'' +
                '}';
    }

    public CountedLabel(int count, String label) {
        this.count = count;
        this.label = label;
    }
}
