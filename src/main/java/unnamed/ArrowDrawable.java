/*
 * Draws a solid downward arrow that fills the drawable's bounds using the inherited paint. The
 * outline is rebuilt in draw only when the width or height changes, and the cached Path is
 * replayed otherwise.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends SolidFillDrawable {
    /**
     * Size the cached path was built for; because it starts at 0, a first draw at zero size builds
     * nothing and draws the empty path.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;

    private Path path = new Path();

    @Override
    public void draw(@NonNull final Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        if (lastWidth!=width||lastHeight!=height) {
            //绘制路径
            final int pointX = width * 30 / 225;
            path.reset();
            final double degree = Math.PI / 4;
            final float offset = (float) (Math.sin(degree) * pointX);
            final float arrowHeight = (float) (pointX / (Math.sin(degree)));
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(offset, height / 2 - offset);
            path.lineTo(width / 2 - pointX / 2, height - arrowHeight - pointX / 2);
            path.lineTo(width / 2 - pointX / 2, 0);
            path.lineTo(width / 2 + pointX / 2, 0);
            path.lineTo(width / 2 + pointX / 2, height - arrowHeight - pointX / 2);
            path.lineTo(width - offset, height / 2 - offset);
            path.lineTo(width, height / 2);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
