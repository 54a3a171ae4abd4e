package unnamed;

/** Result of an asynchronous request: the value, or the reason it failed. */
public interface ResultCallback7<T> {
    void onSuccess(T result);

    void onError(String message);
}
