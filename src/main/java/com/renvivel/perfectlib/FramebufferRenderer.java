/*
 * Callback interface for a renderer that draws into a GL framebuffer: it is told when its EGL
 * context exists, draws with a texture id, is released, and reports changes through
 * OnDirtyListener.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@Keep
@KeepPublicClassMembers
public interface FramebufferRenderer {

  @Keep
  @KeepPublicClassMembers
  interface OnDirtyListener {
    void onDirty(FramebufferRenderer renderer);

    /**
     * Listener that ignores every call.
     */
    OnDirtyListener NOP = renderer -> {};
  }

  void setOnDirtyListener(OnDirtyListener onDirtyListener);

  void onEGLContextCreated(GL10 gl10, EGLConfig eglConfig);

  void onDraw(GL10 gl10, int tex);

  void release(GL10 gl10);

}
