/*
 * Links handlers into a chain through setNext and getNext; handle receives a context and a router
 * URL.
 */
package unnamed;

import android.content.Context;

public interface ChainHandler {
    void setNext(ChainHandler next);

    ChainHandler getNext();

    boolean handle(Context context, String routerUrl);
}
