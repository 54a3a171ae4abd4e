package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.hongbao.R;

/** Asks the user to agree to the privacy policy; it can't be dismissed without an answer. */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable disagree, Runnable agree) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setNegativeButton(R.string.privacy_disagree, (d, w) -> disagree.run())
                .setPositiveButton(R.string.privacy_agree, (d, w) -> agree.run())
                .show();
    }
}
