/*
 * Determines the device's largest texture size once, when the class is first loaded, by creating a
 * throwaway OpenGL ES 2 context on a worker thread. The static initializer builds
 * MaxTextureSizeQuery, whose constructor starts a thread and joins it, so class loading waits for
 * the query to finish. On the worker, EglHelper initializes the default display, picks an 8-bit
 * RGBA config with no depth or stencil buffer, creates a context and a 1x1 pbuffer and makes them
 * current. run then reads GL_MAX_TEXTURE_SIZE into the shared one-element result array and
 * releases whatever EGL objects were created.
 */
package com.renvivel.common.opengl;

import android.opengl.EGL14;
import android.opengl.GLES20;

import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class GLInfo
{
    /**
     * Zero when the query failed, because the result array starts zeroed and nothing writes to it
     * on failure.
     */
    public static final int MAX_TEXTURE_SIZE;

    static
    {
        // Runs during class initialization, so the first thread to touch GLInfo blocks until the
        // worker thread ends.
        MAX_TEXTURE_SIZE = new MaxTextureSizeQuery().result[0];
    }

    /**
     * Creates a 1x1 pbuffer surface with an OpenGL ES 2 context and makes it current.
     */
    static final class EglHelper
    {
        private EGL10 egl = (EGL10) EGLContext.getEGL();
        private EGLDisplay display = EGL10.EGL_NO_DISPLAY;
        private EGLSurface surface = EGL10.EGL_NO_SURFACE;
        private EGLContext context = EGL10.EGL_NO_CONTEXT;

        EglHelper()
        {
            try
            {
                init();
            }
            catch (RuntimeException e)
            {
                // Init can fail part-way with some EGL objects already created; a throwing
                // constructor hands no helper back to its caller, so those objects are freed here
                // before the exception propagates.
                release();
                throw e;
            }
        }

        private void init()
        {
            display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (display == EGL10.EGL_NO_DISPLAY)
            {
                throw new RuntimeException();
            }

            int[] version = new int[2];
            if (!egl.eglInitialize(display, version))
            {
                throw new RuntimeException();
            }

            int[] attributes = {
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
            };

            // The first call passes no array and only counts the matching configs; the second
            // fills an array of exactly that size.
            int[] numConfigs = new int[1];
            if (!egl.eglChooseConfig(display, attributes, null, 0, numConfigs))
            {
                throw new RuntimeException();
            }

            EGLConfig[] configs = new EGLConfig[numConfigs[0]];
            if (!egl.eglChooseConfig(display, attributes, configs, configs.length, numConfigs))
            {
                throw new RuntimeException();
            }

            // If nothing matched, numConfigs is 0 and configs[0] throws
            // ArrayIndexOutOfBoundsException, which the constructor handles like any other init
            // failure.
            EGLConfig config = configs[0];

            int[] contextAttributes = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
            };

            context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttributes);
            if (context == EGL10.EGL_NO_CONTEXT)
            {
                throw new RuntimeException();
            }

            // The pbuffer gives the context an offscreen surface to be made current with; 1x1
            // keeps it as small as possible.
            int[] surfaceAttributes = {
                EGL10.EGL_WIDTH, 1,
                EGL10.EGL_HEIGHT, 1,
                EGL10.EGL_NONE
            };

            surface = egl.eglCreatePbufferSurface(display, config, surfaceAttributes);
            if (surface == EGL10.EGL_NO_SURFACE)
            {
                throw new RuntimeException();
            }

            // Binds the context to the calling thread, so later GLES20 calls on that thread use
            // it.
            if (!egl.eglMakeCurrent(display, surface, surface, context))
            {
                throw new RuntimeException();
            }
        }

        /**
         * Each step checks its handle first, so release also works after a partial init; EGL frees
         * a surface or context that is still current only once it is unbound, which the
         * eglMakeCurrent call below does.
         */
        final void release()
        {
            if (surface != EGL10.EGL_NO_SURFACE)
            {
                egl.eglDestroySurface(display, surface);
            }
            if (context != EGL10.EGL_NO_CONTEXT)
            {
                egl.eglDestroyContext(display, context);
            }
            if (display != EGL10.EGL_NO_DISPLAY)
            {
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglTerminate(display);
            }
        }
    }

    /**
     * Queries GL_MAX_TEXTURE_SIZE on a separate thread with its own temporary EGL context.
     */
    static final class MaxTextureSizeQuery implements Runnable
    {
        int[] result = new int[1];

        MaxTextureSizeQuery()
        {
            // A fresh thread keeps the temporary context from replacing any context that is
            // current on the caller's thread.
            Thread thread = new Thread(this);
            thread.start();

            try
            {
                // join also makes the worker's write to result visible to this thread.
                thread.join();
            }
            catch (Exception e)
            {
                throw Unchecked.of(e);
            }
        }

        @Override
        public final void run()
        {
            EglHelper helper = null;

            try
            {
                helper = new EglHelper();
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, result, 0);
            }
            catch (Throwable t)
            {
                // Failures are logged and swallowed, leaving result at 0.
                Log.w("GLInfo", "", t);
            }
            finally
            {
                if (helper != null)
                {
                    helper.release();
                }
            }
        }
    }
}
