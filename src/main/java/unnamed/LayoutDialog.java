/*
 * Dialog that inflates its layout resource once, in the constructor, and installs that view in
 * onCreate. This lets callers reach the view through getContentView before the dialog is first
 * shown. It records when it has stopped. It wraps show and dismiss so that exceptions from the
 * underlying dialog calls are caught instead of reaching the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

/**
 * layout弹框基类
 *
 */
public class LayoutDialog extends Dialog {
    private int layoutResId;
    public View contentView;
    private boolean stopped;

    public LayoutDialog(Activity context, int layoutResID) {
        this(context, R.style.customDialog, layoutResID);
    }

    public LayoutDialog(Activity context, int theme, int layoutResID) {
        super(context, theme);
        layoutResId = layoutResID;
        // Inflated with no parent, so layout parameters on the resource's root element are not
        // applied to any container.
        contentView = LayoutInflater.from(getContext())
                .inflate(layoutResId, null);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before the superclass call and never cleared, so isStopped stays true even if the
        // dialog is shown again later.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if(DebugFlags2.isDebug())
                Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), e.getMessage());
        }
    }
}
