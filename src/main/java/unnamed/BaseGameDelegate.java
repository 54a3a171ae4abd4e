/*
 * Base for delegates tied to an AdHost page; it caches the page's Application at construction.
 * After destroy drops the page, getActivity returns null, but getApplication still returns the
 * cached Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * 业务代理基类，一般要继承该业务基类
 */
public abstract class BaseGameDelegate {

    private Application mApplication;

    public AdHost mGamePage;

    public BaseGameDelegate(AdHost gamePage) {
        mGamePage = gamePage;
        mApplication = gamePage.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    public Activity getActivity() {
        if (mGamePage != null) {
            return mGamePage.getActivity();
        }
        return null;
    }

    public Application getApplication() {
        return mApplication;
    }

}
