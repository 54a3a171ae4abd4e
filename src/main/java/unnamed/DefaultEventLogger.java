/*
 * Passes every log report straight to a ResultCallback3 writer with no filtering, since validate
 * accepts any verbosity and tag. The writer comes either from LogFactory's config checker or from
 * wrapping a caller-supplied callback with LogAdapter2.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultEventLogger implements AdEventCallback {

    @NonNull
    private final ResultCallback3 writer;

    public DefaultEventLogger() {
        this.writer = LogFactory.getConfigChecker().getResultCallback();
    }

    public DefaultEventLogger(@NonNull ResultCallback3 resultCallback) {
        this.writer = LogAdapter2.wrap(resultCallback);
    }

    @Override
    public boolean validate(int verbosity, @Nullable String tag) {
        return true;
    }

    @Override
    public void onReport(int verbosity, @Nullable String tag, @NonNull String message) {
        // Verbosity, tag and message reach the writer unchanged; tag may be null here.
        writer.onResult(verbosity, tag, message);
    }
}
