/*
 * Picks a camera preview size from the supported sizes. Sizes with more pixels than the display
 * are dropped, and the rest are sorted largest first and split into quality groups. A group is
 * chosen from a quality level derived from core count, memory class, CPU frequency, total RAM and,
 * on Android S and later, the SoC model. Within that group, the size whose aspect ratio is nearest
 * the display's is returned. Null or empty input falls back to 1280x720.
 */
package com.samsung.ecomm.perfect_lib

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Size
import androidx.core.performance.DevicePerformance
import java.io.RandomAccessFile
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil

val defaultFallbackSize: Size = Size(1280, 720)

/**
 * Utils for choosing the preview size
 *
 */
class PreviewSizeUtils(val applicationContext: Context) {

    private val devicePerformance: DevicePerformance by lazy { DevicePerformance.create(applicationContext) }

    // Hash codes of upper-cased SoC model names that are treated as low-end devices
    val LOW_SOC = intArrayOf(
        -1775228513, 802464304, 802464333, 802464302, 2067362118, 2067362060, 2067362084,
        2067362241, 2067362117, 2067361998, -1853602818
    )
    val PERFORMANCE_CLASS_AVERAGE = 1
    val PERFORMANCE_CLASS_HIGH = 2

    fun findNearestResolution(context: Context, sizes: Array<Size>?): Size {
        val appropriateSizesList = sizes?.sortedByDescending { it.width * it.height } ?: return defaultFallbackSize

        val displaySizeLimit = context.resources.displayMetrics
            .let { Size(it.widthPixels, it.heightPixels) }
            .let { it.width * it.height }

        val availableSizes = appropriateSizesList.filter { it.width * it.height <= displaySizeLimit }

        val devicePerformanceClass = when {
            devicePerformance.mediaPerformanceClass >= 33 -> DevicePerformanceClass.HIGH_END
            devicePerformance.mediaPerformanceClass == 31 -> DevicePerformanceClass.MID_END
            else -> DevicePerformanceClass.LOW_END
        }
        // Every performance class currently maps to the same quality; the result is not used
        val performanceQuality = when (devicePerformanceClass) {
            DevicePerformanceClass.HIGH_END -> Quality.HIGH
            DevicePerformanceClass.MID_END -> Quality.HIGH
            DevicePerformanceClass.LOW_END -> Quality.HIGH
        }

        val cores: Int = Runtime.getRuntime().availableProcessors()
        val memoryClass =
            (applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
        val quality = chooseCapture(cores, memoryClass)

        val categorizedSize = getCategorizedCamSize(availableSizes)

        // quality.i indexes the groups. Past the end, the last group, which holds the smallest
        // sizes, is used instead; with no groups at all, the fallback size is returned.
        val resolution = categorizedSize.getOrElse(quality.i) { categorizedSize.lastOrNull() ?: return defaultFallbackSize }

        return findSuitedAspectRatio(context, resolution.toTypedArray())
    }

    private fun findSuitedAspectRatio(
        context: Context,
        availableResolutionArray: Array<Size>
    ): Size {
        // Device width and hight
        val deviceAspectRatioList = ArrayList<Pair<Float, Size>>()
        val deviceAspectRatio = context.resources.displayMetrics.let { it.widthPixels.toFloat() / it.heightPixels }
        var theNearestSize: Size = availableResolutionArray.first()
        // Starting at infinity lets the first resolution always win at first. The strict < keeps
        // the earlier, larger size on ties.
        var theNearestSizeGap = Float.POSITIVE_INFINITY
        for (resolution in availableResolutionArray) {
            val gap = abs((resolution.width.toFloat() / resolution.height) - deviceAspectRatio)
            deviceAspectRatioList.add(Pair(gap, resolution))
            if (gap < theNearestSizeGap) {
                theNearestSizeGap = gap
                theNearestSize = resolution
            }
        }
        return theNearestSize
    }

    // Splits the sizes into one group per quality level (plus a possible remainder group)
    private fun getCategorizedCamSize(availableSizes: List<Size>): List<List<Size>> {
        // If Quality has 3 entries, 7 sizes give a chunk size of 7/3=2 and groups of 2, 2, 2 and
        // 1. With fewer sizes than entries, each chunk holds one size.
        return availableSizes.chunked((availableSizes.size / Quality.entries.size).coerceAtLeast(1))
    }

    private fun chooseCapture(cores: Int, computedMinHw: Int): Quality {
        val performanceClass = computePerformanceClass(cores, computedMinHw)
        return when (performanceClass) {
            PERFORMANCE_CLASS_HIGH -> Quality.HIGH
            PERFORMANCE_CLASS_AVERAGE -> Quality.MEDIUM
            0 -> Quality.LOW
            else -> Quality.LOW
        }
    }

    private fun computePerformanceClass(cores: Int, computedMinHw: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val socModel = Build.SOC_MODEL.uppercase(Locale.ROOT)
            for (chipset in LOW_SOC) {
                // Matches on the hash of the upper-cased model name. A hit forces class 0
                // regardless of cores or memory.
                if (chipset == socModel.hashCode()) {
                    return 0
                }
            }
        }
        val cpuFrequencyMHz = computeCPUFrequencyMHz(cores)

        // -1 means total RAM is unknown, which turns off the 2 GiB check below.
        var tmem: Long = -1
        try {
            val mInfo = ActivityManager.MemoryInfo()
            val activityManager =
                applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(mInfo)
            tmem = mInfo.totalMem
        } catch (e: Exception) {
            // ignore
        }

        // Class 0 when cores ≤2, memory class ≤100, a CPU of up to 4 cores at a known ≤1250 MHz,
        // or known RAM under 2 GiB. High needs ≥8 cores, memory class >160 and an unknown or >2055
        // MHz frequency. For example, 8 cores, memory class 256, 2400 MHz and 6 GiB give
        // PERFORMANCE_CLASS_HIGH.
        return if (cores <= 2 || computedMinHw <= 100
            || cores <= 4 && (cpuFrequencyMHz != -1) && (cpuFrequencyMHz <= 1250)
            || (tmem != -1L) && (tmem < 2L * 1024 * 1024 * 1024)
        ) 0
        else if (
            cores >= 8 && computedMinHw > 160 &&
            (cpuFrequencyMHz == -1 || cpuFrequencyMHz > 2055)
        ) PERFORMANCE_CLASS_HIGH
        else PERFORMANCE_CLASS_AVERAGE
    }

    // Average of the cores' maximum frequencies in MHz, or -1 when none could be read
    private fun computeCPUFrequencyMHz(numberOfCores: Int): Int {
        var avgFreqMHz = 0
        var totFreqMHz = 0
        for (i in 0 until numberOfCores) {
            // A missing or non-numeric file throws and is skipped, so that core counts toward
            // neither the sum nor the count.
            try {
                val byPreviousLine = RandomAccessFile(
                    String.format(
                        Locale.ENGLISH,
                        "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", i
                    ), "r"
                )
                val freq = byPreviousLine.readLine()
                if (freq != null) {
                    val x = freq.toInt()
                    // cpuinfo_max_freq is in kHz, so dividing by 1000 gives MHz. avgFreqMHz counts
                    // the cores read successfully.
                    totFreqMHz += (x / 1000)
                    avgFreqMHz = 1 + avgFreqMHz
                }

                byPreviousLine.close()
            } catch (e: Throwable) {
                // ignore
            }
        }
        // Rounds the mean up. For example, 2400, 2400 and 1800 MHz over 3 cores give 2200.
        return if (avgFreqMHz == 0) -1 else ceil(
            (totFreqMHz.toFloat() / avgFreqMHz),
        ).toInt()
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by the others.
         */
        @Volatile
        var INSTANCE: PreviewSizeUtils? = null
    }
}
