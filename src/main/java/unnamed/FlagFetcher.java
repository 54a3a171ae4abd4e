package unnamed;

import android.content.Context;

/** A once-a-day flag from the server: reset forgets it, fetch hands it on (kept for the rest of the day). */
public interface FlagFetcher {

    void reset(Context context);

    void fetch(SuccessCallback<Boolean> callback);
}
