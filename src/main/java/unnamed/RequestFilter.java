/*
 * Declares target checks against a BaseFilter, plus acceptance and dispatch of AdRequest3
 * requests.
 */
package unnamed;

public interface RequestFilter {

    boolean acceptsTarget(String target, BaseFilter filter);

    boolean accepts(AdRequest3 request);

    void dispatch(AdRequest3 request);

    boolean matchesTarget(String target, BaseFilter filter);
}
