/*
 * Creates and shows toasts, keeping one shared Toast that both show methods create lazily and then
 * reuse. The show methods run on TaskExecutor5. If the shared toast is absent, they create it from
 * the application context under the class lock, then set its text and show it. makeToast and
 * makeToastFromRes return a new Toast on each call and leave the shared one alone.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {

    /**
     * Toast全局引用, 最多只允许存在一个Toast引用
     */
    private static Toast toast;

    /**
     * 设置Toast引用
     */
    public static Toast setToast(Toast toast) {
        // Overwrites the shared reference without checking for an existing toast.
        ToastUtils2.toast = toast;
        return toast;
    }

    /**
     * 创建Toast
     * 在android 7.1 (API 25) 上额外处理
     *
     * @param context  context
     * @param text     text
     * @param duration 取值为{@link Toast#LENGTH_SHORT}或{@link Toast#LENGTH_LONG}
     *                 之一, 二者有时长区别
     * @return Toast
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.replaceHandler(toast);
        }
        return toast;
    }

    /**
     * 获取Toast全局引用
     */
    public static Toast getToast() {
        return toast;
    }

    /**
     * 异步显示Toast
     * 注意: 最多只允许存在一个Toast引用
     */
    public static void showToastAsync(final Context context, final String text, final boolean isLong) {
        TaskExecutor5.execute(new Runnable() {
            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // The duration is fixed when the shared toast is created, so isLong
                            // only counts on the call that creates it; later calls keep the first
                            // duration.
                            setToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastCompat.replaceHandler(getToast());
                            }
                        }
                    }
                }
                // Reusing one toast means a new text replaces the one on screen rather than
                // showing a second toast.
                getToast().setText(text);
                getToast().show();
            }
        }, false);
    }

    public static Toast makeToastFromRes(Context context, @StringRes int stringRes, int duration) {
        // getText keeps any styling in the string resource, which makeToast accepts as a
        // CharSequence.
        return makeToast(context, context.getResources().getText(stringRes), duration);
    }

    public static void showToast(final Context context, final String text) {
        TaskExecutor5.execute(new Runnable() {
            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // LENGTH_LONG applies only when this call is the one that creates the
                            // shared toast.
                            setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastCompat.replaceHandler(getToast());
                            }
                        }
                    }
                }
                getToast().setText(text);
                getToast().show();
            }
        }, false);
    }
}
