package unnamed;

import android.app.Application;

/**
 * Holds a reference to the application; subclasses extend init()
 */

public abstract class ApplicationHolder
{
    public Application application;

    public ApplicationHolder(Application application)
    {
        this.application = application;
    }

    public void init() {
    }
}
