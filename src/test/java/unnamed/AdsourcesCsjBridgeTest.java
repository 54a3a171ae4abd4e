package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CSJ's empty bridge answers a call with the expected type's zero value. */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesCsjBridgeTest {

    @Test
    public void emptyBridgeAnswersFalseForAPrimitiveBoolean() {
        boolean answer = ValueSetBuilder.EMPTY_BRIDGE.call(0, null, boolean.class);
        assertFalse(answer);
    }
}
