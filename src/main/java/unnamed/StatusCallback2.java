/*
 * Callback that receives an integer status and a message string.
 */
package unnamed;

public interface StatusCallback2 {
    void onResult(int status, String message);

}
