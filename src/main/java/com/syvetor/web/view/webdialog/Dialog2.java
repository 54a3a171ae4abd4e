package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * The message dialog AdLoader2 shows once its ad has closed: the config's text, for the config's
 * duration in milliseconds (-1: until the user closes it).
 */
public class Dialog2 {

    private final Activity activity;

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Config config) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(config.message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        if (config.duration > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, config.duration);
        }
    }

    public static class Config {
        public long duration;
        public String message;
    }
}
