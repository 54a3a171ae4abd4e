/*
 * Receives ad events through onResult and a separate onComplete notification.
 */
package unnamed;

public interface ResultListener3
{
    void onResult(AdEvent event);

    void onComplete();
}
