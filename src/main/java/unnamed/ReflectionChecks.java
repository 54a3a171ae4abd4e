/*
 * Answers a yes/no capability question by reflection. Below SDK 21 it returns false. Otherwise it
 * loads a class by name, calls a static no-argument accessor to get an instance, then calls a
 * no-argument method on that instance.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectionChecks {

    // 通过反射调用静态方法获取实例，再调用该实例的方法得到布尔结果
    public static boolean isSupported() {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }

            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceMethod == null) {
                return false;
            }
            Object instance = instanceMethod.invoke(null);
            if (instance == null) {
                return false;
            }

            Method checkMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkMethod == null) {
                return false;
            }
            Object result = checkMethod.invoke(instance);

            // Only a Boolean result counts. Any other type, a null step or any Throwable ends in
            // false, and the stack trace is printed only in debug mode.
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Throwable e) {
            // 打印异常信息
            if (DebugFlags2.isDebugEnabled()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
