/*
 * Holds either a CompletionListener or a TaskCallback; each constructor sets one public field and
 * leaves the other null.
 */
package unnamed;

public class AdConfigHolder {
    public TaskCallback itemConfig;
    public CompletionListener listenerConfig;

    public AdConfigHolder(CompletionListener listenerConfig) {
        this.listenerConfig = listenerConfig;
    }

    public AdConfigHolder(TaskCallback taskCallback) {
        this.itemConfig = taskCallback;
    }
}
