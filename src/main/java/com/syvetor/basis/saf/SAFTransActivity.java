package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/**
 * A see-through page that asks the user to allow a change to a media file the app no longer owns
 * (a RecoverableSecurityException's action), then runs the change once the user allows it.
 */
public class SAFTransActivity extends Activity {
    private static final int REQUEST_ALLOW = 1;
    private static IntentSender pendingSender;
    private static Runnable pendingAction;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void startIntentSenderForResult(Context context, RecoverableSecurityException e, Runnable onAllowed) {
        synchronized (SAFTransActivity.class) {
            pendingSender = e.getUserAction().getActionIntent().getIntentSender();
            pendingAction = onAllowed;
        }
        context.startActivity(new Intent(context, SAFTransActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentSender sender;
        synchronized (SAFTransActivity.class) {
            sender = pendingSender;
            pendingSender = null;
        }
        if (sender == null) {
            finish();
            return;
        }
        try {
            startIntentSenderForResult(sender, REQUEST_ALLOW, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Runnable action;
        synchronized (SAFTransActivity.class) {
            action = pendingAction;
            pendingAction = null;
        }
        if (requestCode == REQUEST_ALLOW && resultCode == RESULT_OK && action != null) {
            action.run();
        }
        finish();
    }
}
