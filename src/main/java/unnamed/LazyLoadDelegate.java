/*
 * Gates a subclass's onLazyLoad so it runs once, the first time the Fragment is both marked
 * prepared and has a true visible hint. Every hint change forwards onVisible (only when prepared)
 * or onInvisible. The owner must call markPrepared and onUserVisibleHintChanged itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment懒加载业务逻辑代理
 */
public abstract class LazyLoadDelegate {

    private Boolean isVisible = false;
    public Boolean isFirstLoad = true;
    public Boolean isPrepared = false;
    private Fragment fragment;

    public LazyLoadDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onLazyLoad();

    public abstract void onVisible();

    public abstract void onInvisible();

    /**
     * isFirstLoad is cleared after onLazyLoad returns, so later visible changes only reach
     * onVisible.
     */
    private void tryLazyLoad() {
        if (isPrepared && isVisible && isFirstLoad) {
            onLazyLoad();
            isFirstLoad = false;
        }
    }

    public void onUserVisibleHintChanged() {
        if (fragment.getUserVisibleHint()) {
            isVisible = true;
            if (isPrepared) {
                onVisible();
            }
            tryLazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Sets the flag without loading; the load happens on a later visible hint change.
     */
    public void markPrepared() {
        this.isPrepared = true;
    }

    /**
     * 可见时重新设置一次可见提示
     */
    public void reapplyVisibleHint() {
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

}
