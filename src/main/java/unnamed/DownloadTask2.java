/*
 * Runs one file download: run resolves the target file through the context's tracker and records
 * it with the policy. It then either hands an already downloaded file to the callback, or
 * registers the file, signals start, creates parent folders and calls the subclass's doDownload. A
 * static synchronized map stops two tasks from holding the same file at once. Callback events are
 * re-posted through MainHandler's handler, and error and success drop the task from the map.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask2 implements Runnable{

    /**
     * Maps each task to its target file; because containsValue compares files, equal paths
     * conflict across different tasks until onError or onSuccess removes the entry.
     */
    private static Map<DownloadTask2, File> tasksByFile = Collections.synchronizedMap(new HashMap<>());

    public static Map getTasksByFile() {
        return tasksByFile;
    }

    public static DownloadTaskProxy getCallback(DownloadTask2 task) { return task.callback; }

    
    /**
     * The check and the put run under one lock on the map, so two tasks cannot both pass. Example:
     * task A registers a.mp4; task B resolving the same file throws here, and run routes B to
     * onError.
     */
    private void registerFile(File file){
        // 不允许多并发下载统一文件
        synchronized (tasksByFile) {
            if (tasksByFile.containsValue(file)){
                throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", file.getAbsolutePath()));
            }

            tasksByFile.put(this, file);
        }

    }

    public final void setContext(RequestBuilder3 ctx) {
        this.context = ctx;
    }

    private DownloadTaskProxy callback;
    
    public final void onStart(){
        if (callback == null){
            return;
        }

        // The callback is read again when the Runnable runs, since setCallback may have cleared it
        // after posting; in that case the event is dropped.
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask2.getCallback(DownloadTask2.this) == null){
                    return;
                } else {
                    DownloadTask2.getCallback(DownloadTask2.this).onStart();
                }
            }
        });
        
    }
    
    public final void onProgress(long current, long maxLength){
        if (callback == null){
            return;
        }

        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask2.getCallback(DownloadTask2.this) == null){
                    return;
                } else {
                    DownloadTask2.getCallback(DownloadTask2.this).onProgress(current, maxLength);
                }
            }
        });
        
    }

    public final void setCallback(DownloadTaskProxy callback) {
        this.callback = callback;
    }

    /**
     * With no callback the entry is removed at once; otherwise it is removed only after the error
     * is delivered.
     */
    public final void onError(Throwable e){
        if (callback == null){
            tasksByFile.remove(this);
            return;
        }

        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask2.getCallback(DownloadTask2.this) == null){
                    return;
                } else {
                    DownloadTask2.getCallback(DownloadTask2.this).onError(e);
                    DownloadTask2.getTasksByFile().remove(DownloadTask2.this);
                }
            }
        });
        
    }

    /**
     * Success is reported only if the policy commit succeeds; if the commit throws, the exception
     * goes to onError instead.
     */
    public final void onSuccess(final File file){

        try{
            context.getPolicy().commit();
        }catch (Exception e){
            onError(e);
            return;
        }

        if (callback == null){
            tasksByFile.remove(this);
            return;
        }

        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask2.getCallback(DownloadTask2.this) == null){
                    return;
                } else {
                    DownloadTask2.getCallback(DownloadTask2.this).onDownloaded(file);
                    DownloadTask2.getCallback(DownloadTask2.this).enqueueFile(file);
                    DownloadTask2.getTasksByFile().remove(DownloadTask2.this);
                }
            }
        });
        
    }

    public final void setRequest(AdRequest2 request) {
        this.request = request;
    }

    public RequestBuilder3 context;

    public AdRequest2 request;
    
    public abstract void doDownload(String url, File localFile) throws Exception;

    /**
     * Context and request must be set first. Any Throwable, including the duplicate-file
     * exception, ends in onError, and run never calls onSuccess.
     */
    @Override
    public final void run() {
        try {
            File targetFile = context.getTracker().resolveFile(request, context);
            // 记录要下载的所有文件
            context.getPolicy().record(request, targetFile);

            // 文件已经下载过了，直接回调并返回
            if (context.getPolicy().isDownloaded()) {
                callback.enqueueFile(targetFile);
                return;
            }
            registerFile(targetFile);

            onStart();

            String targetUrl = this.request.getUrl();

            targetFile.getParentFile().mkdirs();
            this.doDownload(targetUrl, targetFile);
        } catch (Throwable e) {
            onError(e);
        }
    }

}
