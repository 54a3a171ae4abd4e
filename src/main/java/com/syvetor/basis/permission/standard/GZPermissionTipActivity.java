/*
 * Shows a permission explanation as its own activity, started from the application context in a
 * new task and laid out as white text on a dark band pinned to the window's top. showTip starts
 * the activity and returns a closer. The static shown and cancelled fields link the two, because
 * the activity may not exist yet when the closer runs.
 */
package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.AppBootstrap;

/** The overlay at the top of the screen that tells why a permission is asked while its dialog shows. */
public class GZPermissionTipActivity extends Activity {

    private static final String EXTRA_TIP = "tip";
    private static GZPermissionTipActivity shown;
    private static boolean cancelled;

    /** Shows the tip; the returned task closes it. */
    public static Runnable showTip(String tip) {
        // Reset for each tip, so a closer left over from an earlier tip cannot stop this one.
        cancelled = false;
        Context context = AppBootstrap.getApplication();
        context.startActivity(new Intent(context, GZPermissionTipActivity.class)
                .putExtra(EXTRA_TIP, tip).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return () -> {
            cancelled = true;
            if (shown != null) {
                shown.finish();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the closer ran before the activity was created, the activity finishes at once instead
        // of showing a tip that nothing would close.
        if (cancelled) {
            finish();
            return;
        }
        shown = this;
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_TIP));
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xE0333333);
        text.setTextSize(15);
        text.setPadding(40, 40, 40, 40);
        setContentView(text);
        getWindow().setGravity(Gravity.TOP);
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only while it still points to this instance, so a newer tip's
        // activity stays reachable by its closer.
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }
}
