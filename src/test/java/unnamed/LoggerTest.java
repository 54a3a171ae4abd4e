/*
 * Captures every report that Logger hands to its adapters as a "priority|tag|message" string in
 * one shared list, then checks the formatting, the tagging and which adapters receive a message.
 * freshLogger sets a new DefaultLogDelegate before each test, so each test starts from a newly
 * installed delegate before adding its own adapters and tags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logger hands each formatted message to the adapters that accept it. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    private final List<String> reported = new ArrayList<>();

    /**
     * Builds an adapter whose validate answer is fixed by accept; only messages it accepts are
     * expected in reported.
     */
    private AdEventCallback adapter(boolean accept) {
        return new AdEventCallback() {
            @Override
            public void onReport(int priority, String tag, String message) {
                reported.add(priority + "|" + tag + "|" + message);
            }

            @Override
            public boolean validate(int priority, String tag) {
                return accept;
            }
        };
    }

    @Before
    public void freshLogger() {
        Logger.setLogger(new DefaultLogDelegate());
    }

    @Test
    public void taggedMessageReachesAcceptingAdaptersOnly() {
        Logger.addLogger(adapter(true));
        Logger.addLogger(adapter(false));

        Logger.tag("Ads").info("loaded %d", 3);
        Logger.warn("plain");

        // Two reports and not four: the rejecting adapter contributed nothing to either message.
        assertEquals(2, reported.size());
        assertEquals(Log.INFO + "|Ads|loaded 3", reported.get(0));
        // the tag is for one message only
        assertEquals(Log.WARN + "||plain", reported.get(1));
    }

    @Test
    public void exceptionCarriesItsStackTraceAndPrefixTagsAll() {
        Logger.addLogger(adapter(true));
        // Unlike the one-shot tag(), this prefix is expected on both following messages, the
        // exception and the fatal one.
        Logger.addTag("SDK-");

        Logger.exception(new IllegalStateException("boom"), "failed");
        Logger.fatal("stop");

        // startsWith, because the exception's stack trace follows its string after "failed : ".
        assertTrue(reported.get(0).startsWith(Log.ERROR + "|SDK-|failed : java.lang.IllegalStateException: boom"));
        // fatal is reported at Log.ASSERT, Android's highest log priority.
        assertEquals(Log.ASSERT + "|SDK-|stop", reported.get(1));
    }
}
