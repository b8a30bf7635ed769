package com.zendevia.common.video

/**
 * Reads the cues of a WebVTT document, in file order. NOTE, STYLE and REGION blocks are skipped,
 * a cue's identifier line is ignored, its text lines are joined with a line break.
 */
object VttParser {

    private val TIMING = Regex("""^\s*([\d:.]+)\s+-->\s+([\d:.]+)""")

    fun parse(content: String): List<VttCue> {
        val lines = content.replace("\r\n", "\n").replace('\r', '\n').split('\n')
        require(lines.firstOrNull()?.trimStart('\uFEFF')?.startsWith("WEBVTT") == true) { "Not a WebVTT file" }
        val cues = mutableListOf<VttCue>()
        var i = 1
        while (i < lines.size) {
            if (lines[i].isBlank()) {
                i++
                continue
            }
            val block = mutableListOf<String>()
            while (i < lines.size && lines[i].isNotBlank()) block += lines[i++]
            val timingIndex = block.indexOfFirst { it.contains("-->") }
            if (timingIndex < 0 || timingIndex > 1) continue
            val match = TIMING.find(block[timingIndex]) ?: continue
            cues += VttCue(
                startTimeMs = parseTime(match.groupValues[1]),
                endTimeMs = parseTime(match.groupValues[2]),
                text = block.drop(timingIndex + 1).joinToString("\n"),
            )
        }
        return cues
    }

    /** `hh:mm:ss.ttt` or `mm:ss.ttt` to milliseconds. */
    private fun parseTime(value: String): Long {
        val parts = value.split(':')
        val seconds = parts.last().split('.')
        var millis = seconds[0].toLong() * 1000 + (seconds.getOrNull(1)?.padEnd(3, '0')?.take(3)?.toLong() ?: 0)
        millis += parts[parts.size - 2].toLong() * 60_000
        if (parts.size == 3) millis += parts[0].toLong() * 3_600_000
        return millis
    }
}
