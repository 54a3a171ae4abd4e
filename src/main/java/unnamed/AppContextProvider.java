/*
 * Gives access to a settable Android Application and to a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppContextProvider {

    Application getApplication();

    void setApplication(Application application);

    Context getContext();
    
}
