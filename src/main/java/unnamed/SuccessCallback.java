/*
 * Single-method callback that receives a response of type T on success.
 */
package unnamed;

public interface SuccessCallback<T> {
    void onSuccess(T response);
}
