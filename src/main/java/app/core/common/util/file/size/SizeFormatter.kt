package app.core.common.util.file.size

import java.util.Locale

/** A byte count as a number and a unit: 1536 is "1.5" "KB"; below 1 KB whole bytes. */
object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * Counts how often the size divides by 1024 before dropping below it, capped at TB; negative
     * sizes count as 0.
     */
    private fun scale(size: Long): Int {
        var unit = 0
        var value = size.coerceAtLeast(0).toDouble()
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return unit
    }

    fun formatSize(size: Long): String {
        val unit = scale(size)
        if (unit == 0) return size.coerceAtLeast(0).toString()
        // E.g. 1536 / 1024 gives "1.5"; Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "%.1f", size / Math.pow(1024.0, unit.toDouble()))
    }

    fun formatUnit(size: Long): String = UNITS[scale(size)]
}
