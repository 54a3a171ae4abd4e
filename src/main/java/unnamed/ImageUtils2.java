/*
 * Static helpers for display metrics and bitmap work, all sharing class-level fields.
 * initDisplayMetrics, or initIfNeeded which runs it only once, fills density, pixel size, scale
 * factors against an 800x480 reference and touch slop, then updateScreenMetrics reads the real
 * display size by reflection to derive width and height deltas and orientationMode. The dp/px
 * conversions and scaleBy helpers read those fields, so before initialization they use density 1
 * and scale 1. Separate helpers mask a picture with DST_IN, crop to a circle, turn drawables into
 * bitmaps, Base64-encode and decode bitmaps, set a text stroke, and compute a cubic ease-out.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 图片与屏幕工具类
 */
public class ImageUtils2 {

    /**
     * 获取缓存的屏幕方向。
     */
    public static int getCachedOrientation() {
        // Returns -1 until setCachedOrientation has been called.
        return ImageUtils2.cachedOrientation;
    }

    /**
     * 将图片按遮罩 Drawable 合成。
     */
    public static BitmapDrawable composeWithDrawable(Context context, Bitmap bitmap, Drawable drawable) {
        try {
            // Uses a BitmapDrawable's own bitmap, otherwise renders the drawable; a null drawable
            // passes a null mask, which makes composeWithBitmap return null, and any exception
            // also yields null.
            Bitmap maskBitmap = drawable != null ? (drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : drawableToBitmap(drawable)) : null;
            return composeWithBitmap(context, bitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按遮罩位图的透明通道合成图片，图片先居中裁剪并缩放到遮罩尺寸。
     */
    public static BitmapDrawable composeWithBitmap(Context context, Bitmap bitmap, Bitmap mask) {
        // The mask fixes the output size, so without it there is nothing to compose.
        if (mask == null) {
            return null;
        }
        try {
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            // ARGB_8888 keeps the alpha channel that the DST_IN pass below produces.
            Bitmap canvasBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(canvasBitmap);
            int left = 0;
            int top = 0;
            if (bitmap != null) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // A zero-size source is rejected because the scale below divides by its side
                // length.
                if (bitmapWidth == 0 || bitmapHeight == 0) {
                    return null;
                }
                Matrix matrix = new Matrix();
                float scale;
                int cropLeft = 0;
                int cropTop = 0;
                // Centre-crops the longer side to a square, then scales the square to the mask
                // height for landscape sources or the mask width otherwise. Example: a 400x200
                // source crops 100 from each side to 200x200, and a 100x150 mask gives scale
                // 150/200 = 0.75, so the result is 150x150.
                if (bitmapWidth > bitmapHeight) {
                    cropLeft = (bitmapWidth - bitmapHeight) / 2;
                    scale = maskHeight / (bitmapHeight * 1.0f);
                } else {
                    cropTop = (bitmapHeight - bitmapWidth) / 2;
                    scale = maskWidth / (bitmapWidth * 1.0f);
                }
                matrix.postScale(scale, scale);
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, cropLeft, cropTop, bitmapWidth - cropLeft * 2, bitmapHeight - cropTop * 2, matrix, true);
                // The scaled image is bottom-aligned and horizontally centred, both clamped at 0;
                // in the 150x150-on-100-wide example left = max(0, -25) = 0, so it is drawn from
                // the left edge and the right part falls outside the canvas.
                top = Math.max(0, maskHeight - scaledBitmap.getHeight());
                left = Math.max(0, (maskWidth - scaledBitmap.getWidth()) / 2);
                if (!scaledBitmap.isRecycled()) {
                    canvas.drawBitmap(scaledBitmap, left, top, null);
                }
            }
            Paint paint = new Paint();
            // DST_IN keeps what is already drawn only where the mask is opaque, multiplying by the
            // mask's alpha; with a null source bitmap the canvas is empty, so the result is fully
            // transparent at mask size.
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            paint.setXfermode(xfermode);
            if (!mask.isRecycled()) {
                canvas.drawBitmap(mask, 0, 0, paint);
            }
            return new BitmapDrawable(context.getResources(), canvasBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取屏幕像素宽度。
     */
    public static int getWidthScale() {
        return ImageUtils2.screenWidthPx;
    }

    public static int getBaseWidth() {
        return ImageUtils2.baseWidth;
    }

    /**
     * baseHeight is -1 until setBaseDimensions runs, so scaleByBaseHeight(2f) returns -2 and
     * scaleByBaseHeight(0.5f) returns 0 before then.
     */
    public static int scaleByBaseHeight(float scale) {
        int baseSize = ImageUtils2.baseHeight;
        return (int) (baseSize * scale);
    }

    public static BitmapDrawable composeWithTwoDrawables(Context context, Drawable drawable, Drawable drawable2) {
        try {
            // The second drawable is the mask: a null second drawable returns null, while a null
            // first one yields a transparent image of mask size.
            Bitmap mainBitmap = drawable != null ? (drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : drawableToBitmap(drawable)) : null;
            Bitmap maskBitmap = drawable2 != null ? (drawable2 instanceof BitmapDrawable ? ((BitmapDrawable) drawable2).getBitmap() : drawableToBitmap(drawable2)) : null;
            return composeWithBitmap(context, mainBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过反射获取屏幕真实尺寸。
     */
    private static void updateScreenMetrics(Context context) {
        // A null context skips measuring, but orientationMode is still recomputed from the current
        // fields.
        if (context != null) {
            // The service, class and method names are all decoded at run time; the method takes a
            // Point and is invoked on the default display to fill it.
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            try {
                // Only the class lookup is cached; the method is looked up again on every call.
                if (displayClass == null) {
                    Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    displayClass = clazz;
                }
                Point point = new Point();
                Class displayClazz = displayClass;
                Method method = displayClazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                method.invoke(display, point);
                screenRealWidth = point.x;
                screenRealHeight = point.y;
                // Deltas are real size minus reported pixel size, for example real height 2400
                // with heightPixels 2260 gives heightDelta 140.
                widthDelta = screenRealWidth - screenWidthPx;
                heightDelta = screenRealHeight - screenHeightPx;
            } catch (Exception e) {
                screenRealWidth = screenWidthPx;
                screenRealHeight = screenHeightPx;
                heightDelta = 0;
            }
        }
        orientationMode = computeOrientation();
    }

    /**
     * 位图base64编码。
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG carries no alpha channel, so transparent areas are lost; closing a
                // ByteArrayOutputStream has no effect, so toByteArray after close still returns
                // the data.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output; decodeBase64Bitmap decodes
                // with the same flag.
                int flags = Base64.DEFAULT;
                result = Base64.encodeToString(bitmapBytes, flags);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * dp 转 px（四舍五入）。
     */
    public static int dpToPxRounded(float dpValue) {
        // Adding 0.5 before the truncating cast rounds positive values: density 2.75 and 10dp
        // gives 27.5 + 0.5 = 28; for negative values the cast truncates toward zero, so -10dp
        // gives -27.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 根据高度比例缩放值。
     */
    public static int scaleByHeightScale(int px) {
        float scale = heightScale;
        // A scale of 0 (a reported height of 0) or 1 returns the input unchanged instead of
        // multiplying.
        if (scale == 0.0f || scale == 1.0f) {
            return px;
        }
        return (int) (px * scale);
    }

    /**
     * 获取基准高度。
     */
    public static int getBaseHeight() {
        return ImageUtils2.baseHeight;
    }

    /**
     * 获取屏幕真实宽度与像素宽度之差。
     */
    public static int getWidthDelta() {
        return ImageUtils2.widthDelta;
    }

    /**
     * 真实宽度大于像素宽度时返回 MODE_LANDSCAPE，否则返回 MODE_PORTRAIT。
     */
    public static int computeOrientation() {
        int orientation;
        // Compares real width with reported width, not width with height, so any positive width
        // delta counts as MODE_LANDSCAPE whatever the screen's shape.
        if (screenRealWidth > screenWidthPx) {
            orientation = MODE_LANDSCAPE;
        } else {
            orientation = MODE_PORTRAIT;
        }
        return orientation;
    }

    /**
     * 初始化指定context的屏幕参数。
     */
    public static void initDisplayMetrics(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        // Set before the metrics are read, so initIfNeeded will not run this again even if a later
        // step throws.
        initialized = true;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        screenWidthPx = metrics.widthPixels;
        screenHeightPx = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        boolean isLandscape = screenWidthPx > screenHeightPx;
        // Picks the 800x480 reference in the current orientation; for a 1080x2340 portrait screen,
        // baseShort is 800 and baseLong 480, giving widthScale 1080/480 = 2.25 and heightScale
        // 2340/800 = 2.925.
        int baseShort = isLandscape ? 480 : 800;
        int baseLong = isLandscape ? 800 : 480;
        widthScale = screenWidthPx / (float) baseLong;
        heightScale = screenHeightPx / (float) baseShort;
        try {
            // If ViewConfiguration throws an Error, touchSlop keeps its previous value, 15 by
            // default.
            ViewConfiguration viewConfig = ViewConfiguration.get(context);
            if (viewConfig != null) {
                touchSlop = viewConfig.getScaledTouchSlop();
            }
        } catch (Error ignored) {
        }
        updateScreenMetrics(context);
    }

    /**
     * 设置缓存的屏幕方向和布局模式。
     */
    public static void setCachedOrientation(int orientation, int previousOrientation) {
        // The second argument is the value stored as the layout mode that getCachedLayoutMode
        // returns.
        cachedLayoutMode = previousOrientation;
        cachedOrientation = orientation;
    }

    /**
     * 基准宽度是否小于基准高度。
     */
    public static boolean isBaseWidthSmaller() {
        // With both dimensions still at their -1 defaults this returns false.
        return ImageUtils2.baseWidth < ImageUtils2.baseHeight;
    }

    /**
     * 根据宽度比例缩放值。
     */
    public static int scaleByWidthScale(int value) {
        float scale = widthScale;
        if (scale == 0.0f || scale == 1.0f) {
            return value;
        }
        return (int) (value * scale);
    }

    /**
     * 设置文本描边（二级）。
     */
    public static void applyStrokeLevel2(TextView textView) {
        applyTextStroke(textView, 2);
    }

    /**
     * 将Bitmap裁剪为圆形，直径取短边长度。
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        // A null bitmap throws NullPointerException here.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int diameter = bitmapWidth <= bitmapHeight ? bitmapWidth : bitmapHeight;
        // The radius uses integer division before widening, so a short side of 101 gives diameter
        // 101 but radius 50.
        float radius = bitmapWidth <= bitmapHeight ? bitmapWidth / 2 : bitmapHeight / 2;
        float left = 0.0F, top = 0.0F, right = diameter, bottom = diameter;
        if (bitmapWidth <= bitmapHeight) {
            // 竖图取顶部正方形区域
            left = 0.0F;
            top = 0.0F;
            right = bitmapWidth;
            bottom = bitmapWidth;
        } else {
            // Landscape sources take the centred square; for example 300x200 copies x 50 to 250
            // and y 0 to 200.
            left = (bitmapWidth - bitmapHeight) / 2;
            top = 0.0F;
            right = bitmapWidth - left;
            bottom = bitmapHeight;
        }
        Bitmap output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect srcRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
        Rect dstRect = new Rect((int) 0.0F, (int) 0.0F, diameter, diameter);
        RectF rectF = new RectF(dstRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        int color = -12434878;
        paint.setColor(color);
        // The circle is drawn first so that SRC_IN below keeps bitmap pixels only where the circle
        // covers, with anti-aliased edges.
        canvas.drawCircle(radius, radius, radius, paint);
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return output;
    }

    /**
     * 从base64字符串解码位图。
     */
    public static Bitmap decodeBase64Bitmap(String base64String) {
        int base64Flags = Base64.DEFAULT;
        // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
        // returns null when the bytes are not a decodable image.
        byte[] base64Data = Base64.decode(base64String, base64Flags);
        int offset = 0;
        int dataLength = base64Data.length;
        return BitmapFactory.decodeByteArray(base64Data, offset, dataLength);
    }

    /**
     * dp 转 px（向下取整）。
     */
    public static int dpToPx(float dpValue) {
        // Truncates toward zero, so density 2.75 and 10.9dp gives about 29.975, which becomes 29.
        return (int) (density * dpValue);
    }

    /**
     * 设置文本描边（一级）。
     */
    public static void applyStrokeLevel1(TextView textView) {
        applyTextStroke(textView, 1);
    }

    /**
     * 初始化显示指标（若尚未初始化）。
     */
    public static void initIfNeeded(Context context) {
        if (initialized) {
            return;
        }
        initDisplayMetrics(context);
    }

    /**
     * 根据基准宽度缩放值。
     */
    public static int scaleByBaseWidth(float value) {
        int baseSize = ImageUtils2.baseWidth;
        return (int) (baseSize * value);
    }

    /**
     * px 转 dp（四舍五入）。
     */
    public static int pxToDpRounded(float pxValue) {
        // Same half-up rounding as dpToPxRounded; density 3 and 50px gives 16.67 + 0.5, which
        // becomes 17.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 设置文本描边（三级）。
     */
    public static void applyStrokeLevel3(TextView textView) {
        applyTextStroke(textView, 3);
    }

    /**
     * 获取屏幕真实高度与像素高度之差。
     */
    public static int getHeightDelta() {
        return ImageUtils2.heightDelta;
    }

    /**
     * 将Drawable转换为Bitmap。
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, and createBitmap then throws
        // IllegalArgumentException; only OutOfMemoryError is caught, and it returns null.
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap.Config config;
        // Opaque drawables use RGB_565, which needs half the memory of ARGB_8888 because no alpha
        // is kept.
        if (drawable.getOpacity() != PixelFormat.OPAQUE) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            config = Bitmap.Config.RGB_565;
        }
        try {
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config);
        } catch (OutOfMemoryError error) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 通用描边设置，支持自定义宽度。
     */
    public static void applyTextStroke(TextView textView, int strokeWidth) {
        // Negative widths are clamped to 0, which leaves glyphs at normal weight.
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        Paint paint = textView.getPaint();
        // FILL_AND_STROKE thickens glyphs by the stroke width in pixels; this changes the
        // TextView's own paint, so it stays for any later text drawn by that view.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * 设置文本描边（四级）。
     */
    public static void applyStrokeLevel4(TextView textView) {
        applyTextStroke(textView, 4);
    }

    /**
     * 设置设计基准尺寸。
     */
    public static void setBaseDimensions(int width, int height) {
        ImageUtils2.baseWidth = width;
        ImageUtils2.baseHeight = height;
    }

    /**
     * dp 转 px（浮点值）。
     */
    public static float dpToPxFloat(float dpValue) {
        return density * dpValue;
    }

    /**
     * 获取屏幕真实高度。
     */
    public static int getScreenRealHeight() {
        return screenRealHeight;
    }

    /**
     * 获取屏幕像素高度。
     */
    public static int getScreenHeightPx() {
        return screenHeightPx;
    }

    /**
     * 获取屏幕真实宽度。
     */
    public static int getScreenRealWidth() {
        return screenRealWidth;
    }

    /**
     * 获取缓存的布局方向。
     */
    public static int getCachedLayoutMode() {
        return cachedLayoutMode;
    }

    /**
     * px 转 dp（向下取整）。
     */
    public static int pxToDp(float pxValue) {
        // Truncates instead of rounding, so density 3 and 50px gives 16.
        return (int) (pxValue / density);
    }

    /**
     * 按比例缩放值。
     */
    public static int scaleByRatio(float value, float numerator, float denominator) {
        // Multiplies by denominator/numerator, the reverse of the parameter order:
        // scaleByRatio(100, 4, 3) returns 75, and a numerator of 0 gives infinity, which the cast
        // turns into Integer.MAX_VALUE.
        float factor = denominator / numerator;
        return (int) (value * factor);
    }

    /**
     * 三次缓出缓动函数 (Cubic Ease Out)
     *
     * @param start   起始值 (from)
     * @param end     结束值 (to)
     * @param percent 当前进度 (0.0 - 1.0)
     * @return 当前时刻的值，遵循三次缓出轨迹
     */
    public static float easeOutCubic(float start, float end, float percent) {
        // 核心公式：y = (x - 1)^3 + 1
        // 其中 x 即为进度 percent
        float f = 1 - percent;
        // At percent 0.5, f is 0.5 and easedPercent is 0.875, so 87.5% of the distance is covered
        // halfway through; percent is not clamped, so values outside 0 to 1 overshoot.
        float easedPercent = 1 - (f * f * f);

        // 线性插值：在起点和终点之间根据映射后的进度进行计算
        return start + (end - start) * easedPercent;
    }


    /**
     * Values returned by computeOrientation and stored in orientationMode.
     */
    public static final int MODE_LANDSCAPE = 1;
    public static final int MODE_PORTRAIT = 2;
    /**
     * 屏幕像素高度。
     */
    public static int screenHeightPx;
    /**
     * 屏幕像素宽度。
     */
    public static int screenWidthPx;
    public static int screenModeFlag = 0;
    /**
     * 基准宽度。
     */
    private static int baseWidth = -1;
    private static int baseHeight = -1;
    /**
     * 逻辑像素密度。
     */
    public static float density = 1.0f;
    /**
     * 字体缩放密度（考虑系统字体大小设置）。
     */
    public static float scaledDensity;
    /**
     * DPI（每英寸像素数）。
     */
    public static int densityDpi;
    /**
     * TouchSlop（触摸容忍度）。
     */
    public static int touchSlop = 15;
    /**
     * computeOrientation 的结果。
     */
    public static int orientationMode;
    public static int layoutModeFlag;
    /**
     * 缓存的屏幕方向。
     */
    private static int cachedOrientation = -1;
    /**
     * 缓存的布局模式。
     */
    private static int cachedLayoutMode = -1;
    /**
     * 宽度比例。
     */
    private static float widthScale = 1.0f;
    /**
     * 高度比例。
     */
    private static float heightScale = 1.0f;
    /**
     * 真实高度与像素高度之差。
     */
    private static int heightDelta = 0;
    /**
     * 真实宽度与像素宽度之差。
     */
    private static int widthDelta = 0;
    /**
     * 屏幕真实宽度。
     */
    private static int screenRealWidth;
    /**
     * 屏幕真实高度。
     */
    private static int screenRealHeight;
    private static Method getRealSizeMethod = null;
    private static Class displayClass = null;
    private static Method getMetricsMethod = null;
    /**
     * 是否已初始化。
     */
    private static boolean initialized = false;

}
