/*
 * Plain data holder of five public fields with no methods.
 */
package unnamed;

public class ReflectTarget {
    public Class<?> ownerClass;
    public String name;
    public int position;
    public String label;
    public Class<?> type;
}
