/*
 * Applies the request's post processor to an already loaded bitmap and then hands the result to a
 * DisplayBitmapTask, marked as coming from the memory cache. LoadAndDisplayImageTask.runTask then
 * dispatches that task according to the request's sync flag, using the given handler and engine.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 位图后处理任务
 * 负责在图片显示前对其进行后处理。
 */
public final class BitmapPostProcessTask implements Runnable {

    /**
     * The %s placeholder is filled with displayInfo.tag in the debug log.
     */
    private static final String postProcessLogFormat = "PostProcess image before displaying [%s]";

    private final ImageTaskManager engine;
    private final Bitmap bitmap;
    private final SessionState displayInfo;
    private final Handler handler;

    public BitmapPostProcessTask(ImageTaskManager engine, Bitmap bitmap, SessionState displayInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.displayInfo = displayInfo;
        this.handler = handler;
    }

    /**
     * getPostProcessor() is used without a null check, so the request must have a post processor
     * configured before this task is run.
     */
    @Override
    public void run() {
        // 记录日志：准备后处理图片
        Logger2.debug(postProcessLogFormat, displayInfo.tag);

        // 调用后处理器对图片进行处理
        Bitmap processedBitmap = displayInfo.requestBuilder.getPostProcessor().process(bitmap);

        // 创建显示任务
        DisplayBitmapTask bitmapDisplayer = new DisplayBitmapTask(processedBitmap, displayInfo, engine, LoadedFrom.MEMORY_CACHE);

        // 按同步标志执行显示任务
        LoadAndDisplayImageTask.runTask(bitmapDisplayer, displayInfo.requestBuilder.isSyncLoading(), handler, engine);
    }

}
