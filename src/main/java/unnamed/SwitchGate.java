/*
 * Abstract gate with readiness and activity checks, plus a per-request acceptance test.
 */
package unnamed;

public abstract class SwitchGate
{
    public abstract boolean isReady();

    public abstract boolean isActive();

    public abstract boolean accepts(AdRequest2 event);
}
