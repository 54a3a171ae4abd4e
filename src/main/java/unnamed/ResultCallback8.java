package unnamed;

/**
 * A callback that notifies the result
 */

public interface ResultCallback8 {

    interface DownloadState{
        int STATE_NONE = 0;
        // running state
        int STATE_RUNNING = 1;
        // pausing state
        int STATE_PAUSED = 2;
        int STATE_DONE = 3;
    }




    /**
     * Callback method when the task completes
     */
    void onFinish();



    /**
     * Callback method when the task has an error
     * @param errorStatusCode Error status code
     */
    void onError(int errorStatusCode, String message);

}
