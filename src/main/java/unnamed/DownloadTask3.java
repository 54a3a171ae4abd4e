/*
 * Declares the contract of a download task, plus four nested callback types used around it. Most
 * setters return a DownloadTask3, which lets configuration calls be chained. Status, byte-count,
 * speed and error queries read the task's state. MapCallback wraps a task with lifecycle hooks
 * such as onStart, onRetry and onOver, and with readiness and retry checks. IdSource hands out
 * ids, and TaskConsumer receives a task.
 */
package unnamed;

public interface DownloadTask3 {

	interface MapCallback {
		boolean containsListener(unnamed.AbstractAdListener listener);
		
		DownloadTask3 getTask();
		
		void onStart();
		
		Object getAttachment();
		
		void onReset();
		
		void free();
		
		void onRetry(int retryTimes);
		
		void onTerminate();
		
		void onOver();
		
		boolean isReadyToRun();
		
		boolean isRetriable(int retryTimes);
		
		DownloadTask4.DownloadListener getSnapshot();
		
		boolean isOver();
		
		int getQueueSize();
		
		boolean isRunningTask();
		
	}
	
	interface TaskLifecycleListener {
		
		void onBegin();
		
		void onPaused();
		
		void onEnded();
	}
	
	interface IdSource {
		int nextId();
	}
	
	interface TaskConsumer {
		void accept(DownloadTask3 task);
	}

	/**
	 * Name of the speed-limit setting, kept as a constant key.
	 */
	String KEY_SPEED_LIMIT = "SpeedLimit";
	
	int getBufferSize();
	
	DownloadTask3 ready();

	DownloadTask3 setBufferSizeHint(int bufferSize);
	

	DownloadTask3 setFilename(String filename);

	/**
	 * As an interface field, this retry limit of 10 is implicitly public static final.
	 */
	int DEFAULT_RETRY_LIMIT = 10;

	DownloadTask3 setRetryTimes(int retryTimes);
	
	boolean isQueued();
	
	boolean isInterrupted();
	
	Throwable getErrorCause();
	
	boolean isLargeFile();
	
	boolean isRunning();
	
	boolean isCancelled();
	
	boolean isFinished();
	
	boolean isReusable();

	boolean isMultiThreaded();
	
	long getSpeedBytesPerSecond();
	

	DownloadTask3 setPathSuffix(String suffix);

	DownloadTask3 setSyncCallback(boolean sync);
	
	String getContentType();
	
	IdSource getTaskIdSource();
	
	boolean isWifiRequired();
	
	boolean isForceDownload();
	
	int getProgressInterval();
	
	int getQueueIndex();
	
	Throwable getLastError();
	
	int getStatusCode();
	
	int getTaskIndex();
	
	boolean isUsingPool();
	
	int getCallbackLimit();

	DownloadTask3 setTagObject(Object tagObject);
	
	DownloadTask3 setForceDownload(boolean forceDownload);
	
	boolean isCallbackAttached(TaskConsumer callback);
	
	DownloadTask3 setCallbackProgressTimes(int times);
	
	int getRetryTimes();
	
	boolean pause();
	
	int start();
	
	boolean cancel();
	
	DownloadTask3 addHeader(String name, String value);
	
	String getFilename();
	
	int getId();
	
	AbstractAdListener getListener();
	
	String getPath();
	
	/**
	 * Byte counts are returned as int, so they hold at most Integer.MAX_VALUE (2147483647).
	 * getSoFarBytesLong returns a long instead.
	 */
	int getSmallFileSoFarBytes();
	
	int getSmallFileTotalBytes();
	
	int getSpeed();
	
	byte getStatus();
	
	Object getTag();
	
	String getTargetFilePath();
	
	int getTotalBytes();
	
	String getUrl();
	
	DownloadTask3 setLenientMode(boolean lenient);
	
	DownloadTask3 setUserAgent(String userAgent);
	
	DownloadTask3 setCallbackConsumer(TaskConsumer callback);
	
	DownloadTask3 setQueueCallback(TaskConsumer callback);
	
	DownloadTask3 setListener(AbstractAdListener listener);
	
	Object getExtra(int key);
	
	DownloadTask3 setPath(String path, boolean force);
	
	DownloadTask3 setPriority(int priority);
	
	boolean isAttached();
	
	DownloadTask3 setTagForKey(int key, Object value);


	long getSoFarBytesLong();
}
