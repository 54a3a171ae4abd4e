/*
 * Gathers objects into one ArrayList from arrays, collections, iterables, iterators or single add
 * calls, then returns them as an array through toArray. The list starts at the given capacity and
 * only grows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollector {
    
    private final ArrayList<Object> items;

    public ObjectCollector(int capacity) {
        items = new ArrayList<>(capacity);
    }

    /**
     * A null source is ignored; a type matching none of the checks throws
     * UnsupportedOperationException naming its class, and that includes primitive arrays such as
     * int[], which are not Object[].
     */
    public void addAll(Object source) {
        if (source == null) {
            return;
        }

        if (source instanceof Object[]) {
            Object[] ary = (Object[]) source;
            if (ary.length > 0) {
                // Grows the list once for the whole array instead of step by step during the copy;
                // empty arrays skip this.
                items.ensureCapacity(items.size() + ary.length);
                Collections.addAll(items, ary);
            }
            return;
        }

        // Collection is tested before Iterable because every Collection is also Iterable, so
        // collections take the bulk addAll path.
        if (source instanceof Collection) {
            items.addAll((Collection<?>) source);
        } else if (source instanceof Iterable) {
            Iterator<?> it = ((Iterable<?>) source).iterator();
            while (it.hasNext()) {
                items.add(it.next());
            }
        } else if (source instanceof Iterator) {
            // The iterator is drained, so it is exhausted when this returns.
            Iterator<?> it = (Iterator<?>) source;
            while (it.hasNext()) {
                items.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("" + String.valueOf(source.getClass()));
        }
    }

    /**
     * Follows List.toArray rules: an array too small for the items is replaced by a new one of the
     * same type.
     */
    public Object[] toArray(Object[] a) {
        return items.toArray(a);
    }

    public void add(Object object) {
        items.add(object);
    }

    public int size() {
        return items.size();
    }

}
