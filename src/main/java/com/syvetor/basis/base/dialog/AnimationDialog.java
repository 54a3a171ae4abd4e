/*
 * Base of the app's dialogs: the subclass names its layout, and onCreate shows it, then runs
 * init() and then setupViews(), so setupViews can look up views in that layout and use whatever
 * init prepared.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;

/** Base dialog: shows getLayoutId(), runs init() and then setupViews(). */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(@NonNull Context context) {
        // The one-argument form uses the library's customDialog style as the theme.
        this(context, R.style.customDialog);
    }

    public AnimationDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public abstract int getLayoutId();

    public abstract void setupViews();

    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init();
        setupViews();
    }

    /**
     * Dismisses only while the dialog is showing; otherwise does nothing.
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
