/*
 * Holds one shared status code constant inside a nested Status interface.
 */
package unnamed;

public interface Constants3 {

    interface Status {
        int code = 10005;
    }

}
