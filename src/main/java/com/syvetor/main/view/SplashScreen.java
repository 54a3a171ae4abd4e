package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.main.MainActivity;

/** The launcher activity: shows the splash, then hands on to the home page. */
public class SplashScreen extends AppCompatActivity {

    private static boolean showing;

    /** Whether the splash is on screen: coming back from the background doesn't show it twice. */
    public static boolean iIil11lIl() {
        return showing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showing = false;
    }
}
