/*
 * Gives the platform's activity lifecycle callbacks a name in this package and adds no members.
 */
package co.ixleza.sdk;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks{
}
