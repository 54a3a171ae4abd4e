package unnamed;

/**
 * Reports how a loader's bid ended (won or lost, at which price in cents) with its statistics record.
 * AbstractCascadeAdLoader calls it when the platform's win or loss notice goes out.
 */
public final class AdInfoReporter {
    private AdInfoReporter() {
    }

    public static void reportBidResult(TrackedRecord record, boolean loss, int priceCents) {
        EventReporter2.reportEvent(record, loss ? 0 : 1, String.valueOf(priceCents));
    }
}
