package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.hongbao.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * Overlay that explains a permission while the system asks for it (PermissionTipManager starts it);
 * it closes on a CloseEvent.
 */
public class PermissionTipActivity extends Activity {

    /** Posted (sticky) when the permission request is over. */
    public static class CloseEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_tip);
        ((TextView) findViewById(R.id.permission_tip_text))
                .setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // a close posted before this tip was shown belongs to an earlier one
        EventBus.getDefault().removeStickyEvent(CloseEvent.class);
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onClose(CloseEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
