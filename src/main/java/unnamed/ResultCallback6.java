package unnamed;

/** A result handed back once a task is done. */
public abstract class ResultCallback6<T> {

    public abstract void onResult(T result);
}
