/*
 * Orders AdInfo3 objects by their ecpm values through compare2 from DoubleComparator. compare
 * casts its raw arguments and delegates to compareValues, so any argument that is not an AdInfo3
 * throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class TimingComparator extends DoubleComparator
        implements Comparator
{
    /**
     * ecpm is read before the identity check, so a null argument throws NullPointerException even
     * when both references are the same; identical non-null objects return 0 without calling
     * compare2.
     */
    public int compareValues(AdInfo3 first, AdInfo3 second)
    {
        long start = System.currentTimeMillis();
        double d1 = first.ecpm;
        double d2 = second.ecpm;

        if (first == second) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046118L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        int result = compare2(d1, d2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object object1, Object object2) {
        long start = System.currentTimeMillis();
        int result = compareValues((AdInfo3) object1, (AdInfo3) object2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
