/*
 * Resume, pause and destroy contract for objects that follow a host's lifecycle.
 */
package unnamed;

public interface Lifecycle2 {

    void resume();

    void pause();

    void destroy();

}
