// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (not served here): binds
// use cases to one of the device's cameras (the system's camera service) for a lifecycle, and
// unbinds them when that lifecycle ends.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Context context;
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider(Context context) {
        this.context = context;
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider(context.getApplicationContext());
        }
        return Futures.immediateFuture(instance);
    }

    /** Binds the use cases to the camera the selector picks; throws when the device has none such. */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // Any selector other than DEFAULT_BACK_CAMERA counts as asking for a front lens here,
        // whereas CameraX applies the selector's own filters.
        if (!hasCamera(selector == CameraSelector.DEFAULT_BACK_CAMERA
                ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT)) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        for (UseCase useCase : useCases) {
            synchronized (this) {
                // An already bound use case is skipped in this stub, whereas CameraX throws
                // IllegalStateException if it is bound to a different lifecycle.
                if (bound.contains(useCase)) {
                    continue;
                }
                bound.add(useCase);
            }
            useCase.onBound();
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                unbind(useCases);
            }
        });
    }

    public synchronized boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            synchronized (this) {
                if (!bound.remove(useCase)) {
                    continue;
                }
            }
            useCase.onUnbound();
        }
    }

    public void unbindAll() {
        final UseCase[] all;
        synchronized (this) {
            all = bound.toArray(new UseCase[0]);
        }
        unbind(all);
    }

    private boolean hasCamera(int lensFacing) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) {
                    return true;
                }
            }
        } catch (CameraAccessException e) {
            return false;
        }
        return false;
    }
}
