/*
 * Wraps a DailyFlagRepository and forwards reset and fetch to it. Each call is timed with the wall
 * clock, and the elapsed milliseconds are printed when they pass a fixed threshold. setApplication
 * must run first, because it creates the delegate that the other two calls use.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer extends AppContextHolder implements AppComponent {

    /**
     * Stays null until setApplication runs, so calling reset or fetch earlier fails on this field.
     */
    private DailyFlagRepository delegate;

    @Override
    public void reset(Context context) {
        long startMs = System.currentTimeMillis();
        delegate.reset(context);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        // Time taken by the delegate only; a 3 ms reset gives costMs 3, below the threshold, so
        // nothing prints.
        if (costMs > 1715829046737L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startMs = System.currentTimeMillis();
        // The parent is set up before the delegate is built, so the application is already stored
        // when the repository is created.
        super.setApplication(application);
        delegate = new DailyFlagRepository();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1715829046737L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetch(SuccessCallback<Boolean> callback) {
        long startMs = System.currentTimeMillis();
        // Only the time to hand off the callback is measured, not the time until it is invoked.
        delegate.fetch(callback);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1715829046737L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
