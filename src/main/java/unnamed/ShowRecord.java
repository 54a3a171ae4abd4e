/*
 * Plain holder pairing a validity flag with a long timestamp.
 */
package unnamed;

public class ShowRecord {
    public boolean valid;
    public long timestamp;
}
