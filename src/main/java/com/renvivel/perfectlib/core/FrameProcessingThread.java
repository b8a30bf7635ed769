/*
 * Runs frame work on a handler thread that the constructor starts, keeping only the newest
 * unprocessed frame. sendNewFrame parks each frame in a one-slot atomic holder and posts a task.
 * That task empties the slot and passes the frame to the subclass's processing on the same thread.
 * post queues other work on that thread.
 */
package com.renvivel.perfectlib.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.cyberlink.clgpuimage.GPUImageRenderer;

import java.util.concurrent.atomic.AtomicReference;

public abstract class FrameProcessingThread extends HandlerThread {

    final AtomicReference<Frame> pendingFrame = new AtomicReference<>();
    private final Handler handler;
    /**
     * Taking the frame and clearing the slot in one step lets the next sendNewFrame see an empty
     * slot and post again.
     */
    private final Runnable frameRunnable = () -> processing(pendingFrame.getAndSet(null));
    private long frameCount;
    private long droppedFrameCount;

    public FrameProcessingThread(String name) {
        super(name);
        // super.getLooper waits until the started thread has made its looper, so the thread must
        // start before the handler is built.
        super.start();
        handler = new Handler(super.getLooper());
    }

    @Override
    public final synchronized void start() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean quit() {
        Looper looper = super.getLooper();
        if (looper != null) {
            looper.quit();
            return true;
        }

        return false;
    }

    public final void sendNewFrame(Frame frame) {
        // A frame that is still waiting is replaced and counted as dropped. No task is posted,
        // because the queued one will read the newest frame; sending A and then B before it runs
        // processes only B.
        Frame oldFrame = pendingFrame.getAndSet(frame);
        if (oldFrame != null) {
            droppedFrameCount++;
        } else {
            handler.post(frameRunnable);
        }
        frameCount++;
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    protected abstract void processing(Frame frame);

    @Override
    public final Looper getLooper() {
        // Returns null to callers, so outside code cannot reach the looper; the handler was built
        // from super.getLooper instead.
        return null;
    }

    public static final class Frame {
        public byte[] data;
        public int width;
        public int height;
        public long timestamp = -1;
        public int frameOrientation = -1;
        public boolean needToResetTracking;
        public GPUImageRenderer.OnFrameAvailableListener listener;

        public GPUImageRenderer.YUVBuffer createBuffer() {
            return GPUImageRenderer.YUVBuffer.builder()
                    .data(data)
                    .width(width)
                    .height(height)
                    .timestamp(timestamp)
                    .build();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Frame data: ").append(Integer.toHexString(System.identityHashCode(data)));
            builder.append(" data length: ").append((data != null) ? data.length : 0);
            builder.append(" width: ").append(width);
            builder.append(" height: ").append(height);
            return builder.toString();
        }
    }
}
