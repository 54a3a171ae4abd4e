/*
 * Adds a single public, mutable count field to CodeValueHolder.
 */
package unnamed;

public class AdConfigState extends CodeValueHolder {

    public int count;

}
