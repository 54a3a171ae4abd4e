/*
 * Forwards load events to the pipeline listener of a bound RequestBuilder3, turning any Throwable
 * from that listener into an onError2 call. Failures inside onError2 are only printed. Until
 * bindPresenter runs, events are dropped silently.
 */
package unnamed;

import android.app.Activity;

public final class SafeCallbackDelegate
        implements LoadListener {

    private RequestBuilder3 presenter;
    private LoadListener delegate;

    public void bindPresenter(RequestBuilder3 presenter) {
        this.presenter = presenter;
        // The pipeline is read once here, so a later getPipeline result is not seen.
        this.delegate = presenter.getPipeline();
    }

    @Override
    public void onStart2() {
        try {
            if (null != delegate) {
                delegate.onStart2();
            }
        } catch (Throwable e) {
            onError2(e);
        }

    }

    @Override
    public void onComplete() {
        try {
            if (null != delegate) {
                delegate.onComplete();
            }
        } catch (Throwable e) {
            onError2(e);
        }
    }

    @Override
    public void onError2(Throwable e) {
        try {
            if (null != delegate) {
                delegate.onError2(e);
            }
        } catch (Throwable throwable) {
            // Failures while reporting an error are printed rather than re-routed, so onError2
            // cannot recurse.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onResult(AdRequest2 response) {
        try {
            if (null != delegate) {
                delegate.onResult(response);
            }
        } catch (Throwable e) {
            onError2(e);
        }

    }

    @Override
    public void onReady(AdRequest2 response) {
        try {
            if (null != delegate) {
                delegate.onReady(response);
            }
            // Runs even with no delegate: the timeout controller is tied to the presenter and
            // given the response.
            final DialogController timeoutCtrl = presenter.getTimeout();
            timeoutCtrl.setCallback(presenter);
            timeoutCtrl.setDialogInfo(response);
            Activity topActivity = ActivityTracker3.getInstance().getTopActivity();
            // A dialog is built on the top activity only when it is alive and the presenter's
            // condition accepts the response; otherwise the controller's own show() is used.
            if (MainHandler.isAlive(topActivity) && presenter.getCondition().accepts(response)) {
                DialogUtils.showSafely(timeoutCtrl.createDialog(topActivity));
            } else {
                timeoutCtrl.show();
            }
        } catch (Throwable e) {
            onError2(e);
        }
    }

    @Override
    public void onCancel() {
        try {
            if (null != delegate) {
                delegate.onCancel();
            }
        } catch (Throwable e) {
            onError2(e);
        }
    }

}
