/*
 * Adds to AdCallback2 one method that delivers a result as Object.
 */
package unnamed;

public interface ObjectCallback extends AdCallback2 {

    void onResult(Object obj);
}
