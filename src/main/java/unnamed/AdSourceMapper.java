/*
 * Classifies an ad loader into an AdSourceType using a two-level lookup table built once in the
 * static initializer. The outer key comes from the loader's ad source via getPositionKey, and the
 * inner key is the loader's numeric position type. Each block of the initializer creates one inner
 * map, registers it under a decoded key and then fills it. resolveAdSource reads the table and
 * turns every miss (no source, a DefaultAdStrategy source, an unknown key or an unknown position
 * type) into AdSourceType.OTHER, so callers never receive null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceMapper {
    /**
     * Outer map from source key to an inner map of position type number to category; if two puts
     * use the same outer key, the later inner map replaces the earlier one.
     */
    public static final Map<String, Map<Integer, AdSourceType>> adSourceMap = new HashMap();

    static {
        Map map = new HashMap();
        byte[] bArr = new byte[0];
        byte[] bArr2 = new byte[0];
        // The inner map is registered before it is filled; this works because the outer map holds
        // the same reference, so entries added below are visible through adSourceMap.
        adSourceMap.put(StringDecoder.decode(bArr, bArr2), map);
        AdSourceType feedType = AdSourceType.FEED;
        // In this first table, position types 3, 5 and 7 all resolve to FEED, and 9 and 11 both
        // resolve to INTERACTION.
        map.put(3, feedType);
        map.put(5, feedType);
        AdSourceType rewardVideoType = AdSourceType.REWARD_VIDEO;
        map.put(6, rewardVideoType);
        map.put(7, feedType);
        AdSourceType splashType = AdSourceType.SPLASH;
        map.put(8, splashType);
        AdSourceType interactionType = AdSourceType.INTERACTION;
        map.put(9, interactionType);
        AdSourceType bannerType = AdSourceType.BANNER;
        map.put(10, bannerType);
        map.put(11, interactionType);
        AdSourceType fullVideoType = AdSourceType.FULL_VIDEO;
        map.put(12, fullVideoType);
        Map map2 = new HashMap();
        byte[] bArr3 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr3, bArr3), map2);
        map2.put(1, interactionType);
        map2.put(2, rewardVideoType);
        map2.put(4, feedType);
        map2.put(5, fullVideoType);
        map2.put(6, interactionType);
        map2.put(7, splashType);
        map2.put(8, feedType);
        map2.put(12, interactionType);
        map2.put(15, interactionType);
        map2.put(16, feedType);
        map2.put(17, feedType);
        map2.put(20, bannerType);
        map2.put(21, bannerType);
        map2.put(23, bannerType);
        Map map3 = new HashMap();
        byte[] bArr4 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr4, bArr4), map3);
        map3.put(2, splashType);
        map3.put(3, feedType);
        // HashMap ignores insertion order, so putting 9 before 4 changes nothing; only the key and
        // value pairs matter.
        map3.put(9, feedType);
        map3.put(4, feedType);
        map3.put(5, feedType);
        map3.put(6, rewardVideoType);
        map3.put(7, bannerType);
        map3.put(8, interactionType);
        map3.put(10, interactionType);
        Map map4 = new HashMap();
        byte[] bArr5 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr5, bArr5), map4);
        map4.put(1, rewardVideoType);
        map4.put(2, feedType);
        map4.put(3, interactionType);
        map4.put(4, bannerType);
        map4.put(5, fullVideoType);
        map4.put(6, splashType);
        map4.put(7, interactionType);
        Map map5 = new HashMap();
        byte[] bArr6 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr6, bArr6), map5);
        map5.put(1, feedType);
        Map map6 = new HashMap();
        byte[] bArr7 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr7, bArr7), map6);
        map6.put(1, feedType);
        map6.put(2, interactionType);
        map6.put(3, feedType);
        map6.put(4, splashType);
        map6.put(5, rewardVideoType);
        map6.put(6, fullVideoType);
        Map map7 = new HashMap();
        byte[] bArr8 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr8, bArr8), map7);
        map7.put(1, rewardVideoType);
        map7.put(2, fullVideoType);
        map7.put(3, feedType);
        map7.put(4, feedType);
        map7.put(5, feedType);
        // The only explicit OTHER entry; because resolveAdSource also returns OTHER on any miss,
        // callers cannot tell type 6 here apart from an unmapped type.
        map7.put(6, AdSourceType.OTHER);
        map7.put(7, splashType);
        Map map8 = new HashMap();
        byte[] bArr9 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr9, bArr9), map8);
        map8.put(1, rewardVideoType);
        map8.put(2, interactionType);
        map8.put(3, feedType);
        map8.put(4, interactionType);
        Map map9 = new HashMap();
        byte[] bArr10 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr10, bArr10), map9);
        map9.put(1, splashType);
        map9.put(2, rewardVideoType);
        map9.put(3, fullVideoType);
        map9.put(5, interactionType);
        Map map10 = new HashMap();
        byte[] bArr11 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr11, bArr11), map10);
        map10.put(1, splashType);
        map10.put(2, rewardVideoType);
        map10.put(3, fullVideoType);
        map10.put(4, interactionType);
        map10.put(5, bannerType);
        map10.put(6, feedType);
        map10.put(7, interactionType);
        Map map11 = new HashMap();
        byte[] bArr12 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr12, bArr12), map11);
        map11.put(1, splashType);
        map11.put(2, rewardVideoType);
        map11.put(4, interactionType);
        map11.put(5, bannerType);
        map11.put(8, feedType);
        // This inner map is left empty, so every lookup under its key misses and resolves to
        // OTHER.
        HashMap hashMap = new HashMap();
        byte[] bArr13 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr13, bArr13), hashMap);
    }

    /**
     * Returns a non-null category. For example, if the source's key selects the second table,
     * position type 2 gives REWARD_VIDEO and position type 3, which is absent, gives null and then
     * OTHER.
     */
    public static AdSourceType resolveAdSource(AdLoader adLoader) {
        AdSourceType adSourceType;
        long currentTimeMillis = System.currentTimeMillis();
        BaseAdSlot adSlot = adLoader.getAdSource();
        Map<Integer, AdSourceType> typeMap;
        // The assignment inside the condition runs only when the slot is non-null and not a
        // DefaultAdStrategy, and getAdSource is called a second time to read the key.
        if (adSlot != null && !(adSlot instanceof DefaultAdStrategy) && (typeMap = adSourceMap.get(adLoader.getAdSource().getPositionKey())) != null) {
            adSourceType = typeMap.get(adLoader.getAdPositionType());
        } else {
            adSourceType = null;
        }
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        // Elapsed time of the lookup; it is printed only when it exceeds the fixed threshold
        // below.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046287L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(currentTimeMillis2 + StringDecoder.decode(bArr, bArr2));
        }
        return adSourceType;
    }
}
