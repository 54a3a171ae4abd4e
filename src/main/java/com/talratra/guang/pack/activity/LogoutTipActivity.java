/*
 * Shows the shared account-notice layout with the logout message, and closes when the single
 * button is tapped.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.hongbao.R;

/** Tells the user that the account was cancelled (started by LogoutManager and UnlockManager). */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // NEW_TASK is required so that start also works from a non-Activity context such as a
        // service or the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_notice);
        ((TextView) findViewById(R.id.notice_message)).setText(R.string.logout_tip_message);
        findViewById(R.id.notice_ok).setOnClickListener(v -> finish());
    }
}
