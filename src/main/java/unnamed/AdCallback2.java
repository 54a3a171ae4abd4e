/*
 * Callback contract that hands a single AdEventListener result to onResult.
 */
package unnamed;

public interface AdCallback2 extends AdEventListener3 {
    void onResult(AdEventListener result);
}
