/*
 * Maps an exception to a user-facing message and shows it as a short toast on the main thread. For
 * a VolleyError, a CommonServerError supplies its own message and each other subtype gets a
 * decoded fixed text. Any other exception keeps defaultMsg, and a blank result falls back to a
 * decoded generic text. The return value reports whether the exception was a VolleyError, not
 * whether a toast appeared.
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
import com.syvetor.basis.net.CommonServerError;

public class VolleyErrorToaster {

    public static boolean showErrorToast(final Context context, Exception e, String defaultMsg) {
        if (context == null) {
            // Without a context nothing is shown and false is returned, even for a VolleyError.
            return false;
        }
        boolean isVolleyError = false;
        String msg = defaultMsg;
        if (e != null && e instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) e;
            // CommonServerError is tested first, so its own message wins if it also extends one of
            // the subtypes tested below.
            if (volleyError instanceof CommonServerError) {
                msg = ((CommonServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof ServerError) {
                msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof ParseError) {
                msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof NetworkError) {
                msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof AuthFailureError) {
                msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            isVolleyError = true;
        }

        // A CommonServerError whose message is null or only whitespace also ends up with the
        // generic text.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            msg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        final String toastText = msg;
        // On the main thread the toast shows at once; from any other thread runOnMainThread queues
        // it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, toastText, Toast.LENGTH_SHORT).show();
        } else {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils2.makeToast(context, toastText, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return isVolleyError;
    }

    public static boolean showException(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }

    /**
     * A Throwable that is not an Exception, such as an Error, is passed as null, so it gets the
     * generic text and returns false.
     */
    public static boolean showThrowable(Context context, Object t) {
        Exception e = null;
        if (t != null && t instanceof Exception) {
            e = (Exception) t;
        }
        return showErrorToast(context, e, null);
    }
}
