package com.syvetor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.hongbao.R;

import unnamed.MainActivityStringHandler;
import unnamed.RouteManager;

/** The home page. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RouteManager.getInstance().observeValue(new MainActivityStringHandler(this));
    }

    /** The route the route manager keeps for the home page: the home page opens it. */
    public void handleResult(String route) {
        RouteManager.getInstance().setPath(route);
        RouteManager.getInstance().navigate();
    }
}
