/*
 * Starts ECommApp as Robolectric's application. It checks that the static accessors, the component
 * getters and the injected fields all resolve to the same objects. It then confirms that a
 * SplashActivity set up afterwards holds the component's platform component as its mediator.
 */
package com.samsung.ecomm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.samsung.ecomm.commons.ui.AppComponentProvider;
import com.sec.android.milksdk.core.Mediators.FinanceMediator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The other version's Application started as Android starts it: its component is built and
 * injects the application, and the first-run tour takes its finance mediator from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECommApp.class)
public class ECommAppTest {

    @Test
    public void startsWithItsComponents() {
        // RuntimeEnvironment returns the instance Robolectric built from the Config annotation, so
        // this cast holds only while the annotation names ECommApp.
        ECommApp app = (ECommApp) RuntimeEnvironment.getApplication();
        assertSame(app, ECommApp.getInstance());
        assertSame(app, AppComponentProvider.getInstance());

        AppComponent component = ECommApp.getAppComponent();
        assertNotNull(component);
        // assertSame rather than assertEquals, because the static accessor and the instance getter
        // must hand out one shared component.
        assertSame(component, app.getComponent());
        assertNotNull("the session manager is injected", app.sessionManager);
        assertNotNull(ECommApp.analytics);
        assertNotNull(component.getManagedComponent());
        assertTrue(component.getPlatformComponent() instanceof FinanceMediator);

        // setup() drives the activity through create, start and resume, so anything it takes from
        // the component is in place before mediator is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertSame(component.getPlatformComponent(), splash.mediator);
    }
}
