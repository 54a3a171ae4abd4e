package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.hongbao.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMarker;
import unnamed.InitParams;
import unnamed.MainActivityStringHandler;
import unnamed.ResultCallback6;
import unnamed.RouteManager;

/** The home page. */
public class MainActivity extends AppCompatActivity {

    private IMainBusinessService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        service = ComponentManager.getInstance().getMainBusinessService();
        service.captureIntentUrl(this, getIntent());
        // no server page config is held here: the service routes what it has and refreshes the shortcuts
        service.routeToTarget(this, null, fragment -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment).commitAllowingStateLoss());
        RouteManager.getInstance().observeValue(new MainActivityStringHandler(this));
        EventBus.getDefault().register(this);
    }

    /** The deep link the home page was opened with (captureIntentUrl): the home page opens it. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInitParams(InitParams params) {
        EventBus.getDefault().removeStickyEvent(params);
        handleResult(params.mainParams);
    }

    /** The home page was shown (getResultCallback); the marker carries nothing more, so it is taken once. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onHomeShown(BaseMarker marker) {
        EventBus.getDefault().removeStickyEvent(marker);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        service.captureIntentUrl(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        service.postStartupOnce(this);
        ResultCallback6<Boolean> shown = service.getResultCallback();
        if (shown != null) {
            shown.onResult(true);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        service.releaseResources(this);
        super.onDestroy();
    }

    /** The route the route manager keeps for the home page: the home page opens it. */
    public void handleResult(String route) {
        RouteManager.getInstance().setPath(route);
        RouteManager.getInstance().navigate();
    }
}
