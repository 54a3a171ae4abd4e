package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start makes the default EventBus with the app's index; subscribers still register. */
@RunWith(RobolectricTestRunner.class)
public class ServicesEventBusTest {

    public static class Receiver {
        String got;

        @Subscribe
        public void onText(String text) {
            got = text;
        }
    }

    @Test
    public void startInstallsTheDefaultBusAndSubscribersReceivePosts() {
        // the start already made the default bus: a second one is refused
        assertThrows(EventBusException.class, () -> EventBus.builder().installDefaultEventBus());
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        EventBus.getDefault().post("hello");
        EventBus.getDefault().unregister(receiver);
        assertEquals("hello", receiver.got);
    }
}
