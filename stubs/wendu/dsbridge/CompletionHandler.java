package wendu.dsbridge;

/** Stand-in for DSBridge's CompletionHandler: the answer of a native call back to the page. */
public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
