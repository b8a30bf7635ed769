/*
 * Draws a GPUImageRenderer frame into a caller-supplied framebuffer, on the thread that owns the
 * current EGL context. onEGLContextCreated must run first. It checks that the current context is
 * OpenGL ES 2 or 3 with 8-bit red, green and blue. It then records the thread, client version and
 * context, and sets up the renderer. Each onDraw checks that the same thread and context are
 * current, validates the target framebuffer, runs tasks queued through runOnDraw, draws, and
 * rebinds the framebuffer that was bound before. After release, both onDraw and
 * onEGLContextCreated throw.
 */
package com.renvivel.perfectlib.internal;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLObjectHandle;

import com.cyberlink.clgpuimage.GPUImageFilter;
import com.cyberlink.clgpuimage.GPUImageRenderer;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.FramebufferRenderer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import static android.opengl.EGL14.EGL_BLUE_SIZE;
import static android.opengl.EGL14.EGL_CONTEXT_CLIENT_VERSION;
import static android.opengl.EGL14.EGL_GREEN_SIZE;
import static android.opengl.EGL14.EGL_NO_CONTEXT;
import static android.opengl.EGL14.EGL_NO_DISPLAY;
import static android.opengl.EGL14.EGL_RED_SIZE;
import static android.opengl.EGL14.EGL_RENDERABLE_TYPE;
import static android.opengl.EGL14.eglQueryContext;
import static android.opengl.GLES20.GL_COLOR_ATTACHMENT0;
import static android.opengl.GLES20.GL_FRAMEBUFFER;
import static android.opengl.GLES20.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_TYPE;
import static android.opengl.GLES20.GL_FRAMEBUFFER_BINDING;
import static android.opengl.GLES20.GL_TEXTURE;
import static android.opengl.GLES20.glBindFramebuffer;
import static android.opengl.GLES20.glGetFramebufferAttachmentParameteriv;
import static android.opengl.GLES20.glGetIntegerv;
import static android.opengl.GLES30.GL_FRAMEBUFFER_ATTACHMENT_BLUE_SIZE;
import static android.opengl.GLES30.GL_FRAMEBUFFER_ATTACHMENT_GREEN_SIZE;
import static android.opengl.GLES30.GL_FRAMEBUFFER_ATTACHMENT_RED_SIZE;
import static com.cyberlink.clgpuimage.GPUImage.ScaleType.FIT_XY_CAMERA_YUV_BUFFER;
import static com.renvivel.common.opengl.GLMoreUtils.checkErrors;
import static com.renvivel.common.opengl.GLMoreUtils.reportErrors;
import static java.lang.Thread.currentThread;

public final class FramebufferRendererImpl implements FramebufferRenderer {
    /**
     * A one-element out-parameter buffer shared by every EGL and GL query in this class, so those
     * queries must not run at the same time.
     */
    private final int[] scratch = new int[1];
    public final GPUImageRenderer renderer = GPUImageRenderer.newInstance(new GPUImageFilter(), true);
    /**
     * A concurrent queue, so any thread can enqueue through runOnDraw while the render thread
     * drains it in onDraw.
     */
    private final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
    private EGLContext eglContext;
    /**
     * Set by onEGLContextCreated. Every later onDraw and onEGLContextCreated call must come from
     * this thread.
     */
    private volatile Thread renderThread;
    /**
     * Either 2 or 3 once set. It decides whether onDraw checks the channel sizes of the
     * framebuffer.
     */
    private int clientVersion;
    private volatile boolean contextCreated;
    private volatile boolean released;
    /**
     * Starts as OnDirtyListener.NOP, so notifyDirty has no effect until a listener is set.
     */
    private volatile OnDirtyListener onDirtyListener = OnDirtyListener.NOP;

    public FramebufferRendererImpl() {
        renderer.setScaleType(FIT_XY_CAMERA_YUV_BUFFER);
    }

    /**
     * Uses the EGL10 API because the config arrives as an EGL10 EGLConfig. It queries the current
     * display, reads the value from scratch, and throws with the attribute in hex on failure.
     */
    private int getConfigAttrib(final EGLConfig config, final int attrib) {
        final EGL10 egl = (EGL10) javax.microedition.khronos.egl.EGLContext.getEGL();
        if (!egl.eglGetConfigAttrib(egl.eglGetCurrentDisplay(), config, attrib, scratch)) {
            checkErrors("[eglGetConfigAttrib] false");
            throw new IllegalStateException("Can not get EGL config attribute " + Integer.toHexString(attrib));
        }

        checkErrors("[eglGetConfigAttrib] true");
        return scratch[0];
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalArgumentException("Renderer had been released.");
        }
    }

    public void notifyDirty() {
        onDirtyListener.onDirty(this);
    }

    @Override
    public void onDraw(final GL10 gl, final int framebuffer) {
        Log.d("FramebufferRendererImpl", "[onDraw] start");
        reportErrors("[onDraw] start");

        checkNotReleased();

        // Drawing before context setup has finished is refused. contextCreated is set only as the
        // last step of onEGLContextCreated.
        if (!contextCreated) {
            throw new IllegalStateException("Doesn't ever call #onEGLContextCreated()");
        }

        if (currentThread() != renderThread) {
            throw new IllegalStateException("Calling thread is different from the one that called #onEGLContextCreated()");
        }

        final EGLObjectHandle currentContextHandle = EGL14.eglGetCurrentContext();
        if (currentContextHandle == EGL_NO_CONTEXT) {
            reportErrors("[eglGetCurrentContext]");
            throw new IllegalStateException("EGL_NO_CONTEXT");
        }

        checkErrors("[eglGetCurrentContext]");

        // Comparing native handles catches a context switch that skipped onEGLContextCreated,
        // since the renderer was set up against the recorded context.
        if (currentContextHandle.getNativeHandle() != eglContext.getNativeHandle()) {
            throw new IllegalStateException("EGL context changed without calling #onEGLContextCreated()");
        }

        // Saves the caller's binding so it can be restored after the frame is drawn.
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, scratch, 0);
        checkErrors("[glGetIntegerv] GL_FRAMEBUFFER_BINDING");
        final int previousFramebuffer = scratch[0];

        glBindFramebuffer(GL_FRAMEBUFFER, framebuffer);
        checkErrors("[glBindFramebuffer]");

        // Framebuffer 0 is the default framebuffer, so the attachment checks are skipped for it.
        // Any other framebuffer must have a texture at COLOR_ATTACHMENT0.
        if (framebuffer != 0) {
            glGetFramebufferAttachmentParameteriv(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_FRAMEBUFFER_ATTACHMENT_OBJECT_TYPE, scratch, 0);
            checkErrors("[glGetFramebufferAttachmentParameteriv] OBJECT_TYPE");
            if (scratch[0] != GL_TEXTURE) {
                throw new IllegalArgumentException("Framebuffer isn't bound with a texture");
            }

            // The per-channel size queries use ES 3 enums, so they run only on a version 3
            // context. On ES 2 the channel depth of the framebuffer is not checked here.
            if (clientVersion == 3) {
                glGetFramebufferAttachmentParameteriv(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_FRAMEBUFFER_ATTACHMENT_RED_SIZE, scratch, 0);
                checkErrors("[glGetFramebufferAttachmentParameteriv] RED_SIZE");
                if (scratch[0] != 8) {
                    throw new IllegalArgumentException("Framebuffer's red size is not 8.");
                }

                glGetFramebufferAttachmentParameteriv(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_FRAMEBUFFER_ATTACHMENT_GREEN_SIZE, scratch, 0);
                checkErrors("[glGetFramebufferAttachmentParameteriv] GREEN_SIZE");
                if (scratch[0] != 8) {
                    throw new IllegalArgumentException("Framebuffer's green size is not 8.");
                }

                glGetFramebufferAttachmentParameteriv(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_FRAMEBUFFER_ATTACHMENT_BLUE_SIZE, scratch, 0);
                checkErrors("[glGetFramebufferAttachmentParameteriv] BLUE_SIZE");
                if (scratch[0] != 8) {
                    throw new IllegalArgumentException("Framebuffer's blue size is not 8.");
                }
            }
        }

        Runnable runnable;
        // Queued tasks run after all checks and just before drawing, on the render thread. poll()
        // keeps going until the queue is empty, so a task queued by another task also runs in this
        // frame.
        while ((runnable = pendingTasks.poll()) != null) {
            runnable.run();
        }

        renderer.onDrawFrame(gl);

        glBindFramebuffer(GL_FRAMEBUFFER, previousFramebuffer);

        reportErrors("[onDraw] end");
        Log.d("FramebufferRendererImpl", "[onDraw] end");
    }

    @Override
    public void onEGLContextCreated(final GL10 gl, final EGLConfig config) {
        Log.d("FramebufferRendererImpl", "[onEGLContextCreated] start");
        reportErrors("[onEGLContextCreated] start");

        checkNotReleased();

        // A repeated call is treated as the context being recreated. The log warns, and setup then
        // runs again.
        if (contextCreated) {
            Log.w("FramebufferRendererImpl", "EGL context lost?");
        }

        // The first call may come from any thread; later calls must come from the thread recorded
        // by the first one.
        if (renderThread != null && currentThread() != renderThread) {
            throw new IllegalStateException("Calling thread is different from the last call");
        }

        final EGLDisplay dpy = EGL14.eglGetCurrentDisplay();
        if (dpy == EGL_NO_DISPLAY) {
            reportErrors("[eglGetCurrentDisplay]");
            throw new IllegalStateException("EGL_NO_DISPLAY");
        }

        checkErrors("[eglGetCurrentDisplay]");

        final EGLContext ctx = EGL14.eglGetCurrentContext();
        if (ctx == EGL_NO_CONTEXT) {
            reportErrors("[eglGetCurrentContext]");
            throw new IllegalStateException("EGL_NO_CONTEXT");
        }

        checkErrors("[eglGetCurrentContext]");

        if (!eglQueryContext(dpy, ctx, EGL_CONTEXT_CLIENT_VERSION, scratch, 0)) {
            checkErrors("[eglQueryContext] false");
            throw new IllegalStateException("Can not get EGL context client version.");
        }

        checkErrors("[eglQueryContext] true");
        final int version = scratch[0];
        // Only ES 2 and ES 3 contexts are accepted. For example, a version 1 context fails here.
        if (version != 2 && version != 3) {
            throw new IllegalArgumentException("Unsupported EGL context client version " + version);
        }
        final int red = getConfigAttrib(config, EGL_RED_SIZE);
        if (red != 8) {
            throw new IllegalArgumentException("Unsupported EGL red size " + red);
        }
        final int green = getConfigAttrib(config, EGL_GREEN_SIZE);
        if (green != 8) {
            throw new IllegalArgumentException("Unsupported EGL green size " + green);
        }
        final int blue = getConfigAttrib(config, EGL_BLUE_SIZE);
        if (blue != 8) {
            throw new IllegalArgumentException("Unsupported EGL blue size " + blue);
        }
        final int renderableType = getConfigAttrib(config, EGL_RENDERABLE_TYPE);
        // The renderable type is a bitmask. It passes when either the ES2 bit or the ES3 bit is
        // set, so a config with only the ES1 bit fails.
        if ((renderableType & (EGL14.EGL_OPENGL_ES2_BIT | EGLExt.EGL_OPENGL_ES3_BIT_KHR)) == 0) {
            throw new IllegalArgumentException("Unsupported EGL renderable type " + Integer.toHexString(renderableType));
        }

        // State is recorded only after every check has passed, so a failed call leaves the
        // previously recorded thread, version and context unchanged.
        renderThread = currentThread();
        clientVersion = version;
        eglContext = EGL14.eglGetCurrentContext();
        renderer.onSurfaceCreated(gl, config);

        reportErrors("[onEGLContextCreated] end");
        // Set last, after renderer.onSurfaceCreated, so onDraw accepts frames only once the
        // renderer has been set up.
        contextCreated = true;
        Log.d("FramebufferRendererImpl", "[onEGLContextCreated] end");
    }

    @Override
    public void release(final GL10 noUse) {
        // A second release is ignored, so renderer.release() runs at most once. The GL10 argument
        // is not used.
        if (released) {
            return;
        }

        released = true;
        renderer.release();
    }

    public void runOnDraw(final Runnable runnable) {
        // The task runs at the start of the next onDraw, after that call's checks have passed, on
        // the render thread.
        pendingTasks.add(runnable);
    }

    @Override
    public void setOnDirtyListener(final OnDirtyListener listener) {
        // getClass() rejects a null listener with NullPointerException, so onDirtyListener is
        // never null.
        listener.getClass();
        onDirtyListener = listener;
    }
}
