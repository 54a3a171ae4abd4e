/*
 * Shows a short toast for a failed network request and reports whether the text came from a
 * VolleyError. showErrorToast picks a string resource by the exception's subtype and falls back to
 * the generic network-error string when the text is blank. It shows the toast directly on the main
 * thread and posts it through TaskExecutor5 otherwise. The two other methods forward to it with a
 * null message.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * 
 * 网络错误助手
 * 
 */
public class NetworkErrorHelper {
    /**
     * Returns false with no toast when context is null; otherwise a toast is always shown, but
     * true comes back only when the exception is a VolleyError.
     */
    public static boolean showErrorToast(final Context context, Exception exception, String message) {
        long start = System.currentTimeMillis();
        try {
            if (context == null) {
                return false;
            }
            boolean toastShown = false;
            // The first matching branch wins, and for any VolleyError the caller's message is
            // discarded; YGServerError is the only branch that keeps the exception's own text.
            if (exception != null && exception instanceof VolleyError) {
                if (exception instanceof YGServerError) {
                    // getMessage can be null or blank, in which case the check below replaces it
                    // with the generic string.
                    message = exception.getMessage();
                } else if (exception instanceof TimeoutError) {
                    message = context.getString(R.string.yg_sdk_network_error_timeout_tips);
                } else if (exception instanceof ServerError) {
                    message = context.getString(R.string.yg_sdk_network_error_server_error_tips);
                } else if (exception instanceof ParseError) {
                    message = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
                } else if (exception instanceof NetworkError) {
                    // NetworkError, AuthFailureError and any other VolleyError all map to the same
                    // generic string.
                    message = context.getString(R.string.yg_sdk_net_work_error);
                } else if (exception instanceof AuthFailureError) {
                    message = context.getString(R.string.yg_sdk_net_work_error);
                } else {
                    message = context.getString(R.string.yg_sdk_net_work_error);
                }
                toastShown = true;
            }
            // Example: a caller message of "  " trims to empty and is replaced by the generic
            // network-error string.
            if (message == null || TextUtils.isEmpty(message.trim())) {
                message = context.getString(R.string.yg_sdk_net_work_error);
            }
            // On the main thread the toast is shown at once and the method returns without posting
            // anything.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ToastUtils2.makeToast(context, message, Toast.LENGTH_SHORT).show();
                return toastShown;
            }
            // Copied into a final local because the anonymous Runnable can only capture
            // effectively final variables, and message is reassigned above.
            final String finalMessage = message;
            TaskExecutor5.showToast(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    try {
                        if (context != null) {
                            ToastUtils2.makeToast(context, finalMessage, Toast.LENGTH_SHORT).show();
                        }
                    } finally {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715829046690L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Returns before the posted toast appears, since the Runnable runs later on another
            // thread.
            return toastShown;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean showErrorToastForException(Context context, Exception exception) {
        long start = System.currentTimeMillis();
        try {
            return showErrorToast(context, exception, null);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean showErrorToastForObject(Context context, Object exception) {
        long start = System.currentTimeMillis();
        try {
            // Any object that is not an Exception, including null, becomes null here, so only the
            // generic string is shown and the result is false.
            return showErrorToast(context, exception instanceof Exception ? (Exception) exception : null, null);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
