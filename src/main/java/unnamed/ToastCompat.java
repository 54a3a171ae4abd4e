/*
 * Toast subclass whose static helper uses reflection to swap the Handler inside a toast's inner
 * object for a TimingHandler built around it. The class initializer looks up both fields once;
 * replaceHandler then reads the inner object, reads its handler and sets the wrapper in its place.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // Lookup failures are ignored and leave the fields null, so replaceHandler then throws
        // when it uses them and its catch prints the trace.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public ToastCompat(Context context) {
        super(context);
    }

    public static void replaceHandler(Toast toast) {
        long enterTime = System.currentTimeMillis();
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new TimingHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1715829046716L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
