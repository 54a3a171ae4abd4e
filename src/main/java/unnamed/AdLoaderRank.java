/*
 * Wraps an AdLoader so that a list of loaders can be sorted by eCPM, highest first. compareTo
 * casts its argument and hands off to compareByPrice, which reads getEcpm from both loaders on
 * each comparison, so the order follows the prices at the moment of sorting. toString joins the
 * loader's position id, source id, priority, ad source position key and weight into one line.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderRank implements Comparable {
    /**
     * The wrapped loader; the reference is final, so a rank always compares the same loader
     * instance.
     */
    public final AdLoader adLoader;

    public AdLoaderRank(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    /**
     * Comparable is used raw, so the argument is cast here; passing anything other than an
     * AdLoaderRank throws ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        int compareByPrice = compareByPrice((AdLoaderRank) obj);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareByPrice;
    }

    // Higher price sorts first; distinct loaders with equal price are ordered by their hash codes
    public int compareByPrice(AdLoaderRank adLoaderRank) {
        long currentTimeMillis = System.currentTimeMillis();
        // A rank compared with a rank of the very same loader instance is equal, before any price
        // is read.
        if (this.adLoader == adLoaderRank.adLoader) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046312L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double ecpm = this.adLoader.getEcpm();
        double otherEcpm = adLoaderRank.adLoader.getEcpm();
        // Example: eCPM 5.0 against 3.0 returns -1, so in an ascending sort the 5.0 loader comes
        // before the 3.0 one. If either eCPM is NaN, both tests fail and the hash-code branch
        // decides.
        if (ecpm > otherEcpm) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046312L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (ecpm < otherEcpm) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046312L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046312L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Two distinct loaders with equal eCPM and equal hash codes still compare as 0.
            return Integer.compare(this.adLoader.hashCode(), adLoaderRank.adLoader.hashCode());
        }
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built from the loader's getters on each call; getAdSource() must return non-null, or
        // this throws NullPointerException.
        String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getWeight() + "}";
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }
}
