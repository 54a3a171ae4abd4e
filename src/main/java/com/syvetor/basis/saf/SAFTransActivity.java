/*
 * Connects a RecoverableSecurityException to the system's consent dialog. The static starter
 * stores the exception's intent sender and the task, then starts this activity in a new task.
 * onCreate launches the sender, and onActivityResult runs the task only on RESULT_OK. Both statics
 * hold one request, so a second request made before the first returns replaces the first one's
 * task.
 */
package com.syvetor.basis.saf;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

/**
 * A see-through activity that shows the system's dialog asking the user to let the app change a
 * media file that it no longer owns (RecoverableSecurityException), then runs the task if allowed.
 */
@TargetApi(Build.VERSION_CODES.Q)
public class SAFTransActivity extends Activity {

    private static final int REQUEST_CODE = 1;
    private static IntentSender pendingSender;
    private static Runnable pendingTask;

    public static void startIntentSenderForResult(Context context, RecoverableSecurityException exception, Runnable onGranted) {
        pendingSender = exception.getUserAction().getActionIntent().getIntentSender();
        pendingTask = onGranted;
        context.startActivity(new Intent(context, SAFTransActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity (non-null saved state) does not launch the sender again, so the
        // user is not asked twice.
        if (savedInstanceState != null) {
            return;
        }
        try {
            startIntentSenderForResult(pendingSender, REQUEST_CODE, null, 0, 0, 0);
        } catch (Exception e) {
            // If the sender cannot be launched, the task is dropped and the activity closes
            // without running it.
            pendingTask = null;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The statics are cleared before the task runs, so the task may start a new request
        // without having it wiped. A cancel or a foreign request code only clears them.
        Runnable task = pendingTask;
        pendingTask = null;
        pendingSender = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && task != null) {
            task.run();
        }
        finish();
    }
}
