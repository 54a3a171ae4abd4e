/*
 * Declares a store that is set up with a Context, records an int slot id per key, checks tags, and
 * always hands back a non-null PositionConfigHolder for a tag.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdCacheStore {
    boolean contains(String tag);

    void init(Context context);

    void putInt(String key, int slotId);

    @NonNull
    PositionConfigHolder getSlot(String tag, int defaultSlotId);

    @NonNull
    PositionConfigHolder getSlotByFlag(String tag, boolean forceRefresh);
}
