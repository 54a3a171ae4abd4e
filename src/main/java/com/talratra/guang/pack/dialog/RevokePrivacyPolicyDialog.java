/*
 * Shows a two-button dialog and runs keep or revoke depending on the button pressed. Unlike the
 * consent dialog, it stays cancelable, so dismissing it runs neither callback.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.hongbao.R;

/** Asks whether to withdraw the consent to the privacy policy. */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable keep, Runnable revoke) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_revoke_title)
                .setNegativeButton(R.string.privacy_keep, (d, w) -> keep.run())
                .setPositiveButton(R.string.privacy_revoke, (d, w) -> revoke.run())
                .show();
    }
}
