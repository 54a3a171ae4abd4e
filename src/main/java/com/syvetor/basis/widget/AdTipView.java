/*
 * Builds a translucent text bubble, binds its text and tap handler, then attaches it centred over
 * an activity's content view and removes it after SHOW_MILLIS or on a tap. Call bind before show.
 * show does nothing for a non-Activity context, or while the view already has a parent, so one tip
 * can't be added twice.
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A short tip shown over the top activity after an ad (e.g. the reward it gave), gone after 3 s or on a tap. */
public class AdTipView extends TextView {
    public static final long SHOW_MILLIS = 3000L;

    public AdTipView(Activity activity) {
        super(activity);
        setGravity(Gravity.CENTER);
        setPadding(32, 16, 32, 16);
        // Padding is in raw pixels, and the 0xCC alpha makes the black background about 80%
        // opaque.
        setBackgroundColor(0xCC000000);
        setTextColor(0xFFFFFFFF);
    }

    public void bind(Context context, String text, View.OnClickListener onClick) {
        setText(text);
        setOnClickListener(v -> {
            dismiss();
            if (onClick != null) {
                onClick.onClick(v);
            }
        });
    }

    public void show(Context context) {
        if (!(context instanceof Activity) || getParent() != null) {
            return;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        content.addView(this, lp);
        // The auto-dismiss runs on this view's own message queue. dismiss has no effect once the
        // tip is gone, because it only acts while a ViewGroup parent exists.
        postDelayed(this::dismiss, SHOW_MILLIS);
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
