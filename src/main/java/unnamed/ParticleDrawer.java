package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.bullfrog.particle.particle.configuration.Shape;

/** Draws one particle of a burst: a dot or a square of the given size and colour. */
public class ParticleDrawer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, float x, float y, float size, int color, Shape shape) {
        paint.setColor(color);
        if (shape == Shape.RECTANGLE) {
            canvas.drawRect(x - size, y - size, x + size, y + size, paint);
        } else {
            canvas.drawCircle(x, y, size, paint);
        }
    }
}
