/*
 * setUp starts the bus holder on the test application, registers it for the activities' lifecycle
 * callbacks, and registers a component whose listener puts each ForegroundEvent on a blocking
 * queue. tearDown undoes both registrations, so the next test starts without them. The test starts
 * two screens, stops the first and expects no event, then stops the second and expects the
 * background event. Events are read with timed polls, so the test still passes if they are
 * delivered on another thread.
 */
package foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import com.sec.android.milksdk.core.platform.EventBusHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import appstate.ForegroundEvent;

/**
 * The app's screens as the application reports them to the bus holder: the first screen started
 * brings the app to the foreground, the last one stopped sends it to the background, and the
 * foreground component hands both to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundComponentTest {

    private final BlockingQueue<ForegroundEvent> events = new LinkedBlockingQueue<>();
    private ForegroundComponent component;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventBusHolder.init(app);
        app.registerActivityLifecycleCallbacks(EventBusHolder.getInstance());
        component = new ForegroundComponent(events::add);
        EventBusHolder.getInstance().register(component);
    }

    @After
    public void tearDown() {
        app.unregisterActivityLifecycleCallbacks(EventBusHolder.getInstance());
        EventBusHolder.getInstance().unregister(component);
    }

    @Test
    public void firstScreenStartedAndLastStoppedMoveTheApp() throws Exception {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(true, next().foreground);

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        // Waits 300 ms for an event that should not come. A late one would slip past this check,
        // but next() below would then take it and fail when it finds foreground true.
        assertNull("still a screen in front", events.poll(300, TimeUnit.MILLISECONDS));

        second.pause().stop();
        assertEquals(false, next().foreground);
    }

    private ForegroundEvent next() throws InterruptedException {
        // Allows up to ten seconds for each event; a null result fails the test with this message.
        ForegroundEvent event = events.poll(10, TimeUnit.SECONDS);
        assertNotNull("no foreground event", event);
        return event;
    }
}
