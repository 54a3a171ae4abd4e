/*
 * Abstract base for listeners that keeps the value passed to setScale in a public field, which
 * subclasses and callers read directly, and exposes a fixed aspect-ratio constant.
 */
package unnamed;

public abstract class BaseScalableView implements NativeEventListener {
    public float scale;
    public static final float ASPECT_RATIO = 1.7777778f;

    @Override
    public void setScale(float scale) {
        long start = System.currentTimeMillis();
        this.scale = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046437L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
