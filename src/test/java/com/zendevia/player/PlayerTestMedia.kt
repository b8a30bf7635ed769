package com.zendevia.player

import android.os.Looper
import okio.Buffer
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** [seconds] of silent 8 kHz mono 16-bit WAV, for the players under test to play. */
internal fun wav(seconds: Int = 3): Buffer {
    val data = 8000 * 2 * seconds
    val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
    b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
    b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
    b.put("data".toByteArray()).putInt(data)
    return Buffer().write(b.array())
}

/** Runs the main looper, 50 ms of clock at a time, until [condition] holds or ten seconds pass. */
internal fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
