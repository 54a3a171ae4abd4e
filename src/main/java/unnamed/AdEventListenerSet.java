package unnamed;

/**
 * @dccdescription: Combines ConfigLoadListener and ResultListener.
 */
public interface AdEventListenerSet extends ConfigLoadListener, ResultListener {
}
