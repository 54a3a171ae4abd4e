/*
 * Robolectric tests for the text helpers, run in native graphics mode so that measuring text and
 * drawing into a Bitmap give real widths and pixels. They check that wrapping breaks a text whose
 * characters are each wider than the line, that bold survives a later strike-through through two
 * helper classes, and that a RoundedBackgroundSpan's gradient shows up mid-span.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Text helpers: wrapping a text to a width, paint styles and spans. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiTextTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCharacterWiderThanTheLineStandsOnALineOfItsOwn() throws InterruptedException {
        TextView view = new TextView(app);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        // The join waits at most 10 seconds, so a wrap that never ends fails the assertion instead
        // of hanging the run. At 40 px each letter is wider than the 10 px width, which gives one
        // letter per line.
        Thread wrapping = new Thread(() -> TextFormatter.setWrappedTextWidth(view, "abc", 10));
        wrapping.setDaemon(true); // a wrap that never ends is left behind
        wrapping.start();
        wrapping.join(10000);
        assertEquals("a\nb\nc", view.getText().toString());
    }

    @Test
    public void strikingTheTextThroughKeepsItBold() {
        TextView view = new TextView(app);
        TextPaintStyler.applyBold(view);
        // Strike-through applied after bold must add its paint flag and not replace the bold one;
        // both helper classes are checked the same way.
        TextPaintStyler.applyStrikeThrough(view);
        TextView other = new TextView(app);
        TextStyleUtil.setBold(other);
        TextStyleUtil.setStrikeThrough(other);
        assertTrue(view.getPaint().isStrikeThruText() && view.getPaint().isFakeBoldText());
        assertTrue(other.getPaint().isStrikeThruText() && other.getPaint().isFakeBoldText());
    }

    @Test
    public void aGradientBackgroundRunsAcrossTheSpan() {
        RoundedBackgroundSpan span = new RoundedBackgroundSpan.Builder(20).setPaddingHorizontal(100)
                .setGradient(Color.RED, Color.BLUE).build();
        Bitmap bitmap = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
        // The text is empty, so the drawn width comes from the padding. The pixel at x 100,
        // halfway across the 200 px bitmap, must hold both red and blue above 64 each, which
        // neither end color alone would give.
        span.draw(new Canvas(bitmap), "", 0, 0, 0f, 0, 15, 20, new Paint());
        int middle = bitmap.getPixel(100, 10);
        assertTrue(Color.red(middle) > 64 && Color.blue(middle) > 64);
    }
}
