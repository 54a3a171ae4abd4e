/*
 * A Dialog that can inflate its own layout and also manages a second, separate progress dialog
 * created from the hosting activity. A positive layout id is inflated in onCreate, and
 * setContentView keeps contentView pointing at the view last set. onStart and onStop flip the
 * stopped flag, and showDialog will not create or show the progress dialog while it is set. show
 * and dismiss wrap the framework calls so that their exceptions are logged instead of thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public View contentView;
    /**
     * The progress dialog, separate from this dialog. showDialog creates it lazily and then reuses
     * it.
     */
    public Dialog dialog;
    public Activity activity;
    private int layoutResId;
    /**
     * True from onStop until the next onStart; false until the first onStop.
     */
    private boolean stopped;

    public LoadingDialog(Context context) {
        // Layout id 0 means onCreate inflates nothing.
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public LoadingDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        // The cast throws ClassCastException unless the context is an Activity.
        this.activity = (Activity) context;
        layoutResId = layoutId;
    }

    public View getContentView() {
        long startMillis = System.currentTimeMillis();
        View view = contentView;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public boolean isStopped() {
        long startMillis = System.currentTimeMillis();
        boolean z = stopped;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void dismiss() {
        long startMillis = System.currentTimeMillis();
        try {
            // Exceptions from the framework dismiss are logged with the whole exception and not
            // rethrown.
            super.dismiss();
        } catch (Exception e) {
            DebugLog3.logException(TAG, e);
        }
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Dialog createDialog() {
        long startMillis = System.currentTimeMillis();
        // Builds a new AlertDialog on every call; showDialog calls this only while dialog is still
        // null.
        AlertDialog createProgressDialog = ProgressDialogFactory.createProgressDialog(activity);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createProgressDialog;
    }

    public void showDialog() {
        long startMillis = System.currentTimeMillis();
        // While stopped, the progress dialog is neither created nor shown.
        if (stopped) {
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1715829046383L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        // Checking first means repeated calls do not call show again on a dialog already on
        // screen.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dismissDialog() {
        long startMillis = System.currentTimeMillis();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // The reference is kept after dismissing, so a later showDialog shows the same
            // instance again.
            dialog.dismiss();
        }
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDialogShowing() {
        long startMillis = System.currentTimeMillis();
        // False when showDialog has not yet created a dialog.
        boolean z = dialog != null && dialog.isShowing();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Ids of zero or below skip inflation, leaving the content to any later setContentView
        // call.
        if (layoutResId > 0) {
            // With a null parent, the layout_* attributes on the layout's root tag are not applied
            // at inflation.
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            // This goes through the override below, which also stores the view in contentView.
            setContentView(contentView);
        }
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startMillis = System.currentTimeMillis();
        stopped = false;
        super.onStart();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startMillis = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startMillis = System.currentTimeMillis();
        super.setContentView(view);
        // Set after super, so if super.setContentView throws, contentView keeps its old value.
        contentView = view;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long startMillis = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // Unlike dismiss, only the exception's message is logged, and the exception is
            // swallowed.
            DebugLog3.logDebug(TAG, e.getMessage());
        }
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046383L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
