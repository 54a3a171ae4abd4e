/*
 * Interface pairing a prepare step and a launch step, each taking a Context.
 */
package unnamed;

import android.content.Context;

public interface AdLauncher extends AppContextProvider {
    void prepare(Context context);

    void launch(Context visual);
}
