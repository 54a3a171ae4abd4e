/*
 * Subclasses Toast and offers a static hook that swaps the Handler held inside a toast's inner
 * object for a SafeHandler wrapping the original one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // Both fields are looked up once by reflection, and any failure is ignored and leaves them
        // null; hookHandler then hits an exception, prints it and leaves the toast unchanged.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public SafeToast(Context context) {
        super(context);
    }

    // Replaces the handler held by the toast's inner object with a SafeHandler wrapping it.
    public static void hookHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
