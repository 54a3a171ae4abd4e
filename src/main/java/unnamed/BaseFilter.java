package unnamed;

/** A test on a request (PredicateFilter); RequestFilter hands one in with a target. */
public abstract class BaseFilter {

    public abstract boolean accept(AdRequest3 request);
}
