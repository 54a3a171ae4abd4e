/*
 * A BaseFilter whose accept delegates to a supplied Predicate. A null predicate makes it reject
 * every request.
 */
package unnamed;

public class PredicateFilter extends BaseFilter {
    private final Predicate predicate;

    public interface Predicate {
        boolean test(AdRequest3 adRequest3);
    }

    public PredicateFilter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean accept(AdRequest3 adRequest3) {
        return this.predicate != null && this.predicate.test(adRequest3);
    }
}
