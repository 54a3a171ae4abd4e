/*
 * Base for subclasses that resolve a string into an AdRequest2 and may throw any exception.
 */
package unnamed;

public abstract class Fetcher {

    public abstract AdRequest2 resolve(String d) throws Exception;

}
