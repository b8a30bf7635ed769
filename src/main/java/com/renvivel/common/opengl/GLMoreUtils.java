package com.renvivel.common.opengl;

import android.opengl.GLES10;
import android.opengl.GLES20;

import com.renvivel.common.debug.opengl.GlStateQueries;
import com.renvivel.common.utility.Log;

/**
 * Additional OpenGL error and status utilities.
 */
public final class GLMoreUtils
{
    /**
     * Checks the status of the currently-bound framebuffer.
     *
     * @return {@code true} if there were no errors; {@code false} if an error
     *         was encountered.
     */
    public static boolean reportFramebufferStatus(String tag)
    {
        // Only the framebuffer bound to GL_FRAMEBUFFER is checked.
        int status = GlStateQueries.checkFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE)
        {
            // May be null for an unknown code, in which case the message shows "null" after the
            // hex value.
            String name = getFramebufferStatusString(status);
            Log.e(tag, "Invalid framebuffer status: 0x" + Integer.toHexString(status) + ": " + name);
            return false;
        }
        return true;
    }

    /**
     * Pulls all of the errors that have accumulated in the OpenGL context and
     * logs them.
     * <p>
     * This method will <b>not</b> throw an exception if there are errors.
     *
     * @return {@code true} if there were no errors; {@code false} if an error
     *         was encountered.
     */
    public static boolean reportErrors(String tag)
    {
        // Each glGetError call returns one recorded flag and clears it. The loop below keeps
        // reading until GL_NO_ERROR, so every pending error is logged and none is left for later
        // checks.
        int error = GLES20.glGetError();
        if (error == GLES20.GL_NO_ERROR)
        {
            return true;
        }
        do
        {
            Log.e(tag, "Unchecked OpenGL error: 0x" + Integer.toHexString(error) + ": " + GLMoreUtils.getErrorString(error));
            // For a framebuffer error, the framebuffer status is logged as well, since it shows
            // why the operation was invalid.
            if (error == GLES20.GL_INVALID_FRAMEBUFFER_OPERATION)
            {
                reportFramebufferStatus(tag);
            }
        }
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR);
        return false;
    }

    /**
     * Pulls all of the errors that have accumulated in the OpenGL context and
     * throws a {@link IllegalStateException} if there were any.
     */
    public static void checkErrors(String tag)
    {
        // All pending errors are logged and cleared before this throws.
        if (!reportErrors(tag))
        {
            throw new IllegalStateException("There were unchecked GL errors.");
        }
    }

    /**
     * Gets the symbolic name of the specified error code.
     *
     * @return The symbol name or {@code null} if the error code is not defined
     *         by OpenGL.
     */
    public static String getErrorString(int error)
    {
        switch (error)
        {
        case GLES20.GL_NO_ERROR:
            return "GL_NO_ERROR";
        case GLES20.GL_INVALID_ENUM:
            return "GL_INVALID_ENUM";
        case GLES20.GL_INVALID_VALUE:
            return "GL_INVALID_VALUE";
        case GLES20.GL_INVALID_OPERATION:
            return "GL_INVALID_OPERATION";
        case GLES20.GL_INVALID_FRAMEBUFFER_OPERATION:
            return "GL_INVALID_FRAMEBUFFER_OPERATION";
        case GLES20.GL_OUT_OF_MEMORY:
            return "GL_OUT_OF_MEMORY";
        // The stack error codes come from GLES10 because GLES20 does not define them.
        case GLES10.GL_STACK_UNDERFLOW:
            return "GL_STACK_UNDERFLOW";
        case GLES10.GL_STACK_OVERFLOW:
            return "GL_STACK_OVERFLOW";
        default:
            return null;
        }
    }

    /**
     * Gets the symbolic name of the specified framebuffer status code.
     *
     * @return The symbol name or {@code null} if the error code is not defined
     *         by OpenGL.
     */
    public static String getFramebufferStatusString(int status)
    {
        switch (status)
        {
        case GLES20.GL_FRAMEBUFFER_COMPLETE:
            return "GL_FRAMEBUFFER_COMPLETE";
        case GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT:
            return "GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT";
        case GLES20.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT:
            return "GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT";
        case GLES20.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS:
            return "GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS";
        case GLES20.GL_FRAMEBUFFER_UNSUPPORTED:
            return "GL_FRAMEBUFFER_UNSUPPORTED";
        default:
            return null;
        }
    }

    /**
     * Only for tokens that yield a single integer, because the buffer holds one value.
     */
    public static int getIntegerValue(int token)
    {
        int[] params = new int[1];
        GlStateQueries.getIntegerv(token, params, 0);
        return params[0];
    }
}
