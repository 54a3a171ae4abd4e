package com.syvetor.basis.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** An activity over a see-through window: shows layoutResID() and then runs initView(). */
public abstract class BaseTransparentActivity extends BaseActivity {

    public abstract int layoutResID();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID());
        initView();
    }
}
