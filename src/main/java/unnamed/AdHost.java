/*
 * Declares what an ad host must supply: resources, activity, feed ad container and GL surface
 * view, plus switches for back-press handling, banner visibility and interactivity, and two ways
 * to run a Runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface AdHost {

    Resources getResources();

    FeedAdContainerView getFeedAdContainer();

    Activity getActivity();

    GLSurfaceView getGlSurfaceView();

    void enableOnBackPressed(boolean enable);

    void setBannerVisible(boolean visible);

    void postTask(Runnable runnable);

    void runOnUiThread(Runnable runnable);

    void setInteractive(boolean interactive);

}
