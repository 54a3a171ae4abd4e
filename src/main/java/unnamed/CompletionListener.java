/*
 * Callback contract signalling completion, optionally with a path, and reporting progress as text.
 */
package unnamed;

public interface CompletionListener {
    void complete();
    void complete(String path);
    void setProgressData(String data);
}
