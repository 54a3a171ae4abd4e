/*
 * Reaches code in other classes purely by reflection, with every class and method name produced by
 * StringDecoder.decode at call time. Each public method looks up a class, gets or builds a
 * receiver, invokes one method and casts the result. Any exception is printed and turned into a
 * fallback (null, -1 or no action) instead of propagating. The string and int getters share
 * invokeStringMethod, and every method prints its elapsed time when that passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectiveLoader {

    public static String loadStringConfig() {
        long startTime = System.currentTimeMillis();
        // Passes null as the default value, and a reflective failure also gives null.
        String result = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046384L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int loadIntConfig() {
        long startTime = System.currentTimeMillis();
        try {
            String value = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null value ends in -1. So does a value that is not a decimal int, because the
            // NumberFormatException is caught below.
            if (value != null) {
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046384L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return -1;
    }

    public static void initWithApplication(Application app) {
        long startTime = System.currentTimeMillis();
        try {
            // Gets the receiver from a no-argument static method of the looked-up class, then
            // passes app to its one-Application-parameter method. If any lookup fails, nothing is
            // initialised and the exception is only printed.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getter = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getter.setAccessible(true);
            Object instance = getter.invoke(null);
            Method method = cls.getDeclaredMethod((StringDecoder.decode(new byte[]{}, new byte[]{})), Application.class);
            method.setAccessible(true);
            method.invoke(instance, app);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046384L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void startActivityModule(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each call builds a fresh instance from a constructor taking the Activity, then runs
            // a no-argument method on it.
            Object instance = cls.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046384L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static LogConfigE[] loadLogConfigs() {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The static method is invoked with no receiver. A result of another type throws
            // ClassCastException, which is caught, so callers get null.
            Object obj = method.invoke(null);
            return (LogConfigE[]) obj;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046384L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Shared lookup for the config getters. It obtains a receiver from a static no-argument
     * method, then calls a two-String method with key and defaultValue and casts the result to
     * String. It returns null when any reflective step fails.
     */
    private static String invokeStringMethod(String key, String defaultValue) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object receiver = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .invoke(null);
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            return (String) method.invoke(receiver, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046384L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

}
