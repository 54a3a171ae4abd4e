/*
 * Static helpers that look up the input method service from a Context to show, hide or query the
 * soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    // 软键盘处于激活状态时将其隐藏
    public static void toggleSoftInput(Context context, View v) {
        // Only ever hides; when the keyboard is inactive nothing happens.
        if (isSoftInputActive(context)) {
            hideSoftInput(context, v);
        }
    }

    public static void showSoftInput2(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flags 0 request no special show behaviour.
        imm.showSoftInput(editText, 0);
    }

    public static void hideSoftInput(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The view's window token identifies which window's input is hidden.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static boolean isSoftInputActive(Context mContext) {
        InputMethodManager manager = (InputMethodManager) mContext
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reports false when the service lookup returns null instead of throwing.
        return manager != null && manager.isActive();
    }
}
