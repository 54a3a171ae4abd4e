/*
 * Holds a mutable int index and String label, with getters, setters and a toString that joins
 * decoded literal pieces with both fields. Each accessor wraps its single read or write in a
 * wall-clock timer and prints only when the elapsed milliseconds exceed a fixed constant. Under
 * normal timing the accessors therefore act as plain field access.
 */
package unnamed;

/**
 * @dccdescription: Index-label pair.
 */
public class IndexedValue {
    
    /**
     * No range is enforced; any int, including negatives, is stored as given.
     */
    private int index;
    private String label;

    public String getLabel() {
        long start = System.currentTimeMillis();
        
        String _result = label;
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046356L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        
        this.label = label;
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046356L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        
        int _result = index;
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046356L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        
        this.index = index;
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046356L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        
        // String concatenation renders a null label as the text null; the output ends with a
        // literal quote and closing brace after the label.
        String _result = StringDecoder.decode(new byte[]{}, new byte[]{}) + index +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + label + "'}";
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046356L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    public IndexedValue(int index, String label) {
        this.index = index;
        this.label = label;
    }

    /**
     * Leaves index at 0 and label null until the setters are called.
     */
    public IndexedValue() {
    }
}
