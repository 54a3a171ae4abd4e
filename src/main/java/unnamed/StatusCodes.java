/*
 * Groups integer on and off constants, 1 for on and 0 for off, in two nested interfaces.
 */
package unnamed;

public class StatusCodes {

    public interface ToggleFlags {
        int MODE_ON = 1, MODE_OFF = 0;
    }

    public interface BooleanFlags {
        int FLAG_ON = 1, FLAG_OFF = 0;
    }

}
