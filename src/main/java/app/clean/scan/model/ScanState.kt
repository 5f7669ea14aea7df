package app.clean.scan.model

/** Where the junk scan is (IDLE, SCANNING, DONE) and the junk size found so far in bytes. */
data class ScanState(val state: Int, val size: Long) {
    companion object {
        /**
         * size is 0 in IDLE; in DONE it is the total.
         */
        const val IDLE = 0
        const val SCANNING = 1
        const val DONE = 2
    }
}
