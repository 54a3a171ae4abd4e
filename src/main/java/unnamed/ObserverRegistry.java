/*
 * Observable only notifies while its changed flag is set, so each call sets that flag first.
 */
package unnamed;

import java.util.Observable;

/**
 * 加载链节点的观察者列表：每次通知都送达全部观察者。
 */
public class ObserverRegistry extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
