/*
 * Wraps a single mutable mainParams string that is passed in through the constructor.
 */
package unnamed;

public class InitParams {

    public String mainParams;

    public InitParams(String mainParams) {

        this.mainParams = mainParams;
    }
}
