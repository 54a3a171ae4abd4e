/*
 * Orders cached ads by their loader's eCPM. The raw Comparator arguments are cast to CachedAd, so
 * any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class EcpmComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareEcpm((CachedAd) o1, (CachedAd) o2);
    }

    // higher ecpm sorts first
    public int compareEcpm(CachedAd o1, CachedAd o2) {
        double ecpm = o1.loader.getEcpm();
        // Swapping the arguments reverses the order. For example, 5.0 against 3.0 gives
        // compare(3.0, 5.0) = -1.
        return Double.compare(o2.loader.getEcpm(), ecpm);
    }
}
