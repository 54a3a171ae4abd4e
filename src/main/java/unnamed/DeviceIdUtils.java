/*
 * Builds a per-call device identifier by hashing the Android ID with a random UUID and two clock
 * readings, and draws a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * 设备ID生成工具
 */
public final class DeviceIdUtils {

    /**
     * 生成设备唯一标识
     *
     * @return 设备ID
     */
    public static String generateDeviceId() {
        long startTime = System.currentTimeMillis();
        String result;
        String androidId;
        // Any failure reading the Android ID is swallowed, and an empty string takes its place in
        // the hashed input.
        try {
            androidId = DeviceInfo.getAndroidId(ServiceLocator.get(SdkHost.class).getApplication());
        } catch (Exception e) {
            androidId = "";
        }
        // The random UUID and clocks make every call's input differ, so repeated calls return
        // different IDs and a caller needing a stable one must store it.
        String source = androidId
                + UUID.randomUUID().toString()
                + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos();
        result = HashUtils3.digestString(source);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046709L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }
    /**
     * 生成随机数字码(9位)
     *
     * @return 9位随机码
     */
    public static int generateRandomCode() {
        long startTime = System.currentTimeMillis();
        // nextInt(899999999) yields 0 to 899999998, so the sum runs from 100000000 to 999999998,
        // always nine digits; 999999999 is never produced.
        int result = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046709L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }
}
