/*
 * Holds NotificationConfig items keyed by their notification ID and forwards state changes to
 * them. Calls for unknown IDs return quietly instead of failing. disposeItem and recycleAll also
 * call cancelNotification on every item they remove from the cache.
 */
package unnamed;

import android.util.SparseArray;

public class SparseItemCache<T extends NotificationConfig> {
    private final SparseArray<T> items = new SparseArray<>();

    public void updateItemState(int id, int width, int height) {
        T item = get(id);
        if (item == null) {
            return;
        }
        item.setCurrentState(3);
        item.setAppearance(width, height);
    }

    public void setItemFlag(int notificationId, int flag) {
        T item = get(notificationId);
        if (item == null) {
            return;
        }
        // Unlike updateItemState, which always sets state 3 and a new size, here the caller picks
        // the state and the item is then refreshed with false.
        item.setCurrentState(flag);
        item.refresh(false);
    }

    public void disposeItem(int notificationId) {
        T item = remove(notificationId);
        if (item == null) {
            return;
        }
        item.cancelNotification();
    }

    public boolean contains(int id) {
        return get(id) != null;
    }

    public void put(T item) {
        // Remove existing item with same ID before adding
        items.remove(item.getNotificationId());
        items.put(item.getNotificationId(), item);
    }

    public T remove(int id) {
        T item = get(id);
        if (item != null) {
            items.remove(id);
            return item;
        }
        return null;
    }

    public void recycleAll() {
        // The array is copied and cleared before any item is cancelled, so the cache is already
        // empty while cancelNotification runs and the loop reads only the copy.
        SparseArray<T> temp = items.clone();
        items.clear();

        for (int i = 0; i < temp.size(); i++) {
            // No null values are stored, because put dereferences the item for its ID before
            // storing it.
            T item = temp.get(temp.keyAt(i));
            item.cancelNotification();
        }
    }

    public T get(int id) {
        return items.get(id);
    }
}
