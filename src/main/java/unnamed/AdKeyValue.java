/*
 * Holds an ad's url and title as two public mutable string fields.
 */
package unnamed;

public class AdKeyValue  {
    public String url;
    public String title;
}
