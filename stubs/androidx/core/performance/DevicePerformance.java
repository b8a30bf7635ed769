// Stand-in for androidx.core:core-performance's androidx.core.performance.DevicePerformance (not
// served here): the device's media performance class, as the system reports it.
package androidx.core.performance;

import android.content.Context;
import android.os.Build;

public interface DevicePerformance {
    int getMediaPerformanceClass();

    static DevicePerformance create(Context context) {
        return () -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Build.VERSION.MEDIA_PERFORMANCE_CLASS : 0;
    }
}
