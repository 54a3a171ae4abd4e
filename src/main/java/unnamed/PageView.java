package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Activity/Fragment页面需要实现的接口，主要是提供View操作的功能
 */
public interface PageView {

    /**
     * 回调，进行刷新
     * 下拉刷新，开始执行刷新操作
     */
    void pullToRefresh();

    /**
     * 接口，刷新操作结束
     */
    void onRefreshComplete();

    /**
     * 显示页面加载
     */
    void showLoadingPage();

    /**
     * 隐藏页面加载
     */
    void hideLoadingPage();

    /**
     * 显示提示/加载对话框
     */
    void showLoadingDialog();

    /**
     * 隐藏提示/加载对话框
     */
    void hideLoadingDialog();

    /**
     * 显示小红点
     */
    void updateTipStatus(int status);

    /**
     * 页面中的横幅容器
     */
    ViewGroup getBannerContainer();

    /**
     * 原生广告容器
     */
    ViewGroup getNativeAdGroup();

    /**
     * 关闭Activity/Fragment
     */
    void close();

    //--------------- 下面是功能 ---------------

    /**
     * 是否启用下拉刷新
     */
    void enablePullToRefresh(boolean enable);

    /**
     * 是否启用返回功能
     */
    void enableOnBackPressed(boolean enable);

    /**
     * 启用回调
     */
    void enableOnResumeOnPause(boolean enable);

    /**
     * 重新加载数据
     */
    void reload();

    /**
     * 当登录的时候，需要重新加载
     */
    void enableReloadWhenLogin(boolean enable);

    /**
     * get activity 对象
     */
    Activity getActivity();
}
