/*
 * Turns a registered key into ad objects by reflection. loadPlatform looks up the ReflectTarget
 * that AdSourceManager holds for a key and instantiates its type as a BaseAdSlot. createAdLoader
 * looks up the same registry with the slot's own position key, instantiates the entry's ownerClass
 * as an AdLoaderFactory7 and hands loader creation to it. An unregistered key or a failed
 * instantiation gives null rather than an exception. Every method also times itself; the timing
 * never changes its result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory8 {

    /**
     * Instantiates cls through its no-argument constructor. A null class, a throwing constructor
     * or a class that is not a BaseAdSlot all give null.
     */
    private static BaseAdSlot newPlatform(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseAdSlot platform = null;
        if (cls != null) {
            try {
                platform = (BaseAdSlot) cls.newInstance();
            } catch (Exception e) {
                platform = null;
            }
        }
        // Only a slot that was actually created is logged, together with its position key.
        if (platform != null) {
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds are printed only when they pass the fixed constant; the return
        // value is the same either way.
        if (currentTimeMillis2 > 1715829046266L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    public static BaseAdSlot loadPlatform(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null result means the key has no registered target, so nothing is instantiated and the
        // method returns null.
        ReflectTarget target = AdSourceManager.getRegisteredConfig(str);
        if (target != null) {
            BaseAdSlot newPlatform = newPlatform(target.type);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046266L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newPlatform;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046266L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static AdLoader createAdLoader(Context context, BaseAdSlot platform, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, ViewStateHolder viewStateHolder, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Log tag built around the caller's str; only the error log on the failure path uses it.
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        String str3 = "";
        if (platform != null) {
            str3 = platform.getPositionKey();
        }
        ReflectTarget target = AdSourceManager.getRegisteredConfig(str3);
        // For the same key, createAdLoader instantiates the entry's ownerClass while loadPlatform
        // instantiates its type.
        AdLoaderFactory7 newLoaderProvider = target != null ? newLoaderProvider(target.ownerClass) : null;
        if (newLoaderProvider != null) {
            AdLoader createAdLoader = newLoaderProvider.createAdLoader(context, platform, positionConfigItem, adEventListener3, viewStateHolder, str);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046266L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createAdLoader;
        }
        // Reached when the key is unregistered or the factory could not be created; the error
        // names the key and null is returned.
        DebugLog3.logError(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046266L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private static AdLoaderFactory7 newLoaderProvider(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A class that is not an AdLoaderFactory7, a missing no-arg constructor or a throwing
            // constructor all land in the catch and give null.
            AdLoaderFactory7 adLoaderFactory7 = (AdLoaderFactory7) cls.newInstance();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046266L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderFactory7;
        } catch (Exception unused) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715829046266L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
