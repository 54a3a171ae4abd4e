/*
 * Wraps one of two callbacks; each constructor sets one field, leaving the other null.
 */
package unnamed;

public class AdHolder {
    public CompletionListener request;
    public TaskCallback response;

    public AdHolder(CompletionListener request) {
        this.request = request;
    }

    public AdHolder(TaskCallback response) {
        this.response = response;
    }
}
