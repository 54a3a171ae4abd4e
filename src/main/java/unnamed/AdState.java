/*
 * Mutable holder for an ad's priority, a state code and three text fields. State is meant to be
 * one of the three constants; isActive tests for STATE_ACTIVE and reset returns to STATE_IDLE,
 * while setState accepts any int unchecked.
 */
package unnamed;

public class AdState {

    public static final int STATE_IDLE = 0;

    public static final int STATE_ACTIVE = 1;

    public static final int STATE_DONE = 2;

    private int priority;

    private int state;

    private String description;

    private String label;

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isActive() {
        return state == STATE_ACTIVE;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Only state changes; priority, label, title and description keep their values.
     */
    public void reset() {
        state = STATE_IDLE;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
            return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
