package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceMapper {
    public static final Map<String, Map<Integer, AdSourceType>> adSourceMap = new HashMap();

    static {
        Map map = new HashMap();
        byte[] bArr = new byte[0];
        byte[] bArr2 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr, bArr2), map);
        AdSourceType adSourceType = AdSourceType.FEED;
        map.put(3, adSourceType);
        map.put(5, adSourceType);
        AdSourceType adSourceType2 = AdSourceType.REWARD_VIDEO;
        map.put(6, adSourceType2);
        map.put(7, adSourceType);
        AdSourceType adSourceType3 = AdSourceType.SPLASH;
        map.put(8, adSourceType3);
        AdSourceType adSourceType4 = AdSourceType.INTERACTION;
        map.put(9, adSourceType4);
        AdSourceType adSourceType5 = AdSourceType.BANNER;
        map.put(10, adSourceType5);
        map.put(11, adSourceType4);
        AdSourceType adSourceType6 = AdSourceType.FULL_VIDEO;
        map.put(12, adSourceType6);
        Map map2 = new HashMap();
        byte[] bArr3 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr3, bArr3), map2);
        map2.put(1, adSourceType4);
        map2.put(2, adSourceType2);
        map2.put(4, adSourceType);
        map2.put(5, adSourceType6);
        map2.put(6, adSourceType4);
        map2.put(7, adSourceType3);
        map2.put(8, adSourceType);
        map2.put(12, adSourceType4);
        map2.put(15, adSourceType4);
        map2.put(16, adSourceType);
        map2.put(17, adSourceType);
        map2.put(20, adSourceType5);
        map2.put(21, adSourceType5);
        map2.put(23, adSourceType5);
        Map map3 = new HashMap();
        byte[] bArr4 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr4, bArr4), map3);
        map3.put(2, adSourceType3);
        map3.put(3, adSourceType);
        map3.put(9, adSourceType);
        map3.put(4, adSourceType);
        map3.put(5, adSourceType);
        map3.put(6, adSourceType2);
        map3.put(7, adSourceType5);
        map3.put(8, adSourceType4);
        map3.put(10, adSourceType4);
        Map map4 = new HashMap();
        byte[] bArr5 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr5, bArr5), map4);
        map4.put(1, adSourceType2);
        map4.put(2, adSourceType);
        map4.put(3, adSourceType4);
        map4.put(4, adSourceType5);
        map4.put(5, adSourceType6);
        map4.put(6, adSourceType3);
        map4.put(7, adSourceType4);
        Map map5 = new HashMap();
        byte[] bArr6 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr6, bArr6), map5);
        map5.put(1, adSourceType);
        Map map6 = new HashMap();
        byte[] bArr7 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr7, bArr7), map6);
        map6.put(1, adSourceType);
        map6.put(2, adSourceType4);
        map6.put(3, adSourceType);
        map6.put(4, adSourceType3);
        map6.put(5, adSourceType2);
        map6.put(6, adSourceType6);
        Map map7 = new HashMap();
        byte[] bArr8 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr8, bArr8), map7);
        map7.put(1, adSourceType2);
        map7.put(2, adSourceType6);
        map7.put(3, adSourceType);
        map7.put(4, adSourceType);
        map7.put(5, adSourceType);
        map7.put(6, AdSourceType.OTHER);
        map7.put(7, adSourceType3);
        Map map8 = new HashMap();
        byte[] bArr9 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr9, bArr9), map8);
        map8.put(1, adSourceType2);
        map8.put(2, adSourceType4);
        map8.put(3, adSourceType);
        map8.put(4, adSourceType4);
        Map map9 = new HashMap();
        byte[] bArr10 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr10, bArr10), map9);
        map9.put(1, adSourceType3);
        map9.put(2, adSourceType2);
        map9.put(3, adSourceType6);
        map9.put(5, adSourceType4);
        Map map10 = new HashMap();
        byte[] bArr11 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr11, bArr11), map10);
        map10.put(1, adSourceType3);
        map10.put(2, adSourceType2);
        map10.put(3, adSourceType6);
        map10.put(4, adSourceType4);
        map10.put(5, adSourceType5);
        map10.put(6, adSourceType);
        map10.put(7, adSourceType4);
        Map map11 = new HashMap();
        byte[] bArr12 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr12, bArr12), map11);
        map11.put(1, adSourceType3);
        map11.put(2, adSourceType2);
        map11.put(4, adSourceType4);
        map11.put(5, adSourceType5);
        map11.put(8, adSourceType);
        HashMap hashMap = new HashMap();
        byte[] bArr13 = new byte[0];
        adSourceMap.put(StringDecoder.decode(bArr13, bArr13), hashMap);
    }

    public static AdSourceType resolveAdSource(AdLoader adLoader) {
        AdSourceType adSourceType;
        long currentTimeMillis = System.currentTimeMillis();
        BaseAdSlot adSlot = adLoader.getAdSource();
        Map<Integer, AdSourceType> typeMap;
        if (adSlot != null && !(adSlot instanceof DefaultAdStrategy) && (typeMap = adSourceMap.get(adLoader.getAdSource().getPositionKey())) != null) {
            adSourceType = typeMap.get(adLoader.getAdPositionType());
        } else {
            adSourceType = null;
        }
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046287L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(currentTimeMillis2 + StringDecoder.decode(bArr, bArr2));
        }
        return adSourceType;
    }
}
