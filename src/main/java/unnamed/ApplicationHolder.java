package unnamed;

import android.app.Application;

/**
 * Holds a reference to the application; subclasses implement init()
 */

public abstract class ApplicationHolder
{
    public Application application;

    public ApplicationHolder(Application application)
    {
        this.application = application;
    }

    public abstract void init();
}
