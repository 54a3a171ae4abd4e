/*
 * Orders ad loaders by eCPM for use as a plain Comparator. The numeric comparison itself is
 * delegated to the inherited compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {
    public int compareLoaders(AdLoader loader, AdLoader otherLoader) {
        long startTime = System.currentTimeMillis();
        double d = -1;
        // A null loader gets an eCPM of -1, the same value d keeps when otherLoader is null, so a
        // null loader is compared as if it had an eCPM of -1.
        double ecpm = loader != null ? loader.getEcpm() : -1;
        if (otherLoader != null) {
            d = otherLoader.getEcpm();
        }
        // Identical references, including two nulls, return 0 before compare2 is consulted.
        if (loader == otherLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046118L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(ecpm, d);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        // Raw Object arguments are cast straight to AdLoader, so sorting a list that holds
        // anything else throws ClassCastException.
        int result = compareLoaders((AdLoader) o1, (AdLoader) o2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
