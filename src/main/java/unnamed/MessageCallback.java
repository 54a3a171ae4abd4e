/*
 * Callback receiving an op code, an optional tag and a message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MessageCallback {
	void onMessage(int op, @Nullable String tag, @NonNull String message);
}
