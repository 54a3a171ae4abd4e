package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.hongbao.R;

/** Tells the user that the privacy policy changed, with the server's tip. */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String tip) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_changed_title)
                .setMessage(tip)
                .setPositiveButton(R.string.privacy_ok, null)
                .show();
    }
}
