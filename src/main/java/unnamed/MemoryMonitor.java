/*
 * Gathers memory figures for the current process into one text, and offers a static helper that
 * clears input-method state held for an activity. The constructor looks up the ActivityManager
 * and, by reflection, a method taking an int[]. It stores both with a one-element array holding
 * this process id. readMemoryInfo invokes that method, and describeMemory formats its result
 * together with Java runtime and native heap sizes. If the constructor fails before the method is
 * found, memoryInfoMethod stays null and describeMemory returns null instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 内存监控
 */
public class MemoryMonitor {
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * A one-element array because the reflected method takes an int[] of process ids;
     * readMemoryInfo reads only index 0 of the returned array.
     */
    private int[] processIds = null;

    public MemoryMonitor(Context ctx) {
        try {
            activityManager = (ActivityManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int id = android.os.Process.myPid();
            processIds = new int[1];
            processIds[0] = id;
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});
        } catch (Exception localException) {
        }
    }


    /**
     * Returns null when the method was not found, when invoking it throws, or when the returned
     * array is empty, since the index error is caught too.
     */
    private Debug.MemoryInfo readMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                Debug.MemoryInfo[] memInfoArr = (Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{processIds});
                return memInfoArr[0];
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }


    /**
     * Makes at most four attempts: count reaches 5 on the fifth pass and returns. Each attempt
     * calls a reflected method with the decor view's window token, then sets a declared field of
     * the manager to null. The loop stops right after that field is set. An exception ends only
     * the current attempt, so the next one runs. With a null manager every pass does nothing until
     * the limit.
     */
    public static void fixInputMethodLeak(Activity activity) {
        if (activity == null) {
            return;
        }
        int count = 0;

        while (true) {
            ++count;
            if (count == 5) {
                return;
            }

            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (inputMethodManager != null) {
                    Method finishInputLockedMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (finishInputLockedMethod != null) {
                        finishInputLockedMethod.invoke(inputMethodManager, activity.getWindow().getDecorView().getWindowToken());
                    }

                    Field servedViewFiled = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (servedViewFiled != null) {
                        // getDeclaredField also finds non-public fields, so setAccessible(true) is
                        // needed before set can write one.
                        servedViewFiled.setAccessible(true);
                        servedViewFiled.set(inputMethodManager, null);
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Returns null when no MemoryInfo could be read; otherwise it appends labelled values in a
     * fixed order: Dalvik, native and other PSS/dirty figures, runtime sizes, then native heap
     * sizes.
     */
    public String describeMemory() {
        String memdesc = null;
        Debug.MemoryInfo memoryInfo = readMemoryInfo();
        if (memoryInfo != null) {
            memdesc = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            long total = Runtime.getRuntime().totalMemory();
            long free = Runtime.getRuntime().freeMemory();
            memdesc += StringDecoder.decode(new byte[]{}, new byte[]{}) + total / 1024f / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
            memdesc += StringDecoder.decode(new byte[]{}, new byte[]{}) + (total - free) / 1024f / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
            memdesc += StringDecoder.decode(new byte[]{}, new byte[]{}) + free / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});

            //本地堆大小、已分配内存和可用内存（KB）
            long _jrvmHeap = Debug.getNativeHeapSize() >> 10;
            // Shifting right by 10 is integer division by 1024 and truncates, e.g. 5000 bytes
            // gives 4.
            long _jrvmMalloc = Debug.getNativeHeapAllocatedSize() >> 10;
            long _jrvmFree = Debug.getNativeHeapFreeSize() >> 10;
            memdesc += StringDecoder.decode(new byte[]{}, new byte[]{}) + _jrvmHeap + StringDecoder.decode(new byte[]{}, new byte[]{}) + _jrvmMalloc + StringDecoder.decode(new byte[]{}, new byte[]{}) + _jrvmFree + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return memdesc;
    }


}
