package unnamed;

/** Single-method result callback. */
public interface ResultCallback9<T> {
    void onResult(T result);
}
