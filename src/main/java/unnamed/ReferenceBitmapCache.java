package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Abstract base class for memory cache which stores images in references.
 */
public abstract class ReferenceBitmapCache implements MemoryCache {
    /**
     * Stores references to objects
     */
    private final Map<String, Reference<Bitmap>> referenceMap = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    @Override
    public void clear() {
        referenceMap.clear();
    }

    @Override
    public Bitmap get(String key) {
        Bitmap bitmap = null;
        Reference<Bitmap> imageRef = referenceMap.get(key);
        if (imageRef != null) {
            bitmap = imageRef.get();
        }
        return bitmap;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        referenceMap.put(key, createReference(value));
        return true;
    }

    /**
     * Creates reference for image.
     *
     * @param value Image to add image into cache
     * @return {@link Reference} for image
     */
    public abstract Reference<Bitmap> createReference(Bitmap value);

    @Override
    public Collection<String> keys() {
        Collection<String> keysCopy;
        synchronized (referenceMap) {
            keysCopy = new HashSet<String>(referenceMap.keySet());
        }
        return keysCopy;
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> bmpRef = referenceMap.remove(key);
        return bmpRef == null ? null : bmpRef.get();
    }
}
