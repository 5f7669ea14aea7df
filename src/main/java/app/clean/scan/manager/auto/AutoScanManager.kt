package app.clean.scan.manager.auto

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.common.context.ApplicationHolder
import app.clean.scan.model.ScanState
import java.io.File
import java.util.concurrent.Executors

/**
 * The app-wide junk scan: walks the app's caches and shared storage on a worker thread, publishing
 * SCANNING with the size found so far, then DONE with the total; clean deletes what was found.
 * Junk is any file under a cache, temp or thumbnail folder, and temp, log and backup files.
 */
class AutoScanManager private constructor() {
    private val state = MutableLiveData(ScanState(ScanState.IDLE, 0))
    /**
     * One thread, so a queued clean runs only after a running scan ends.
     */
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "junk-scan").apply { isDaemon = true } }
    private val found = ArrayList<File>()

    /**
     * Each start, stop and clean bumps run; a scan whose id is no longer run stops and publishes
     * nothing.
     */
    @Volatile
    private var run = 0

    fun getStateLiveData(): LiveData<ScanState> = state

    /** The junk files the last finished scan found. */
    fun getJunkFiles(): List<File> = synchronized(found) { ArrayList(found) }

    fun startScan() {
        val id = ++run
        state.postValue(ScanState(ScanState.SCANNING, 0))
        worker.execute {
            val files = ArrayList<File>()
            var size = 0L
            for (root in roots()) {
                walk(root, false) { file ->
                    if (id != run) return@walk false
                    files.add(file)
                    size += file.length()
                    // One update per file; postValue keeps only the latest pending value, so
                    // observers may skip some.
                    state.postValue(ScanState(ScanState.SCANNING, size))
                    true
                }
            }
            if (id == run) {
                // Only a finished scan replaces found; a stopped one leaves the previous result.
                synchronized(found) {
                    found.clear()
                    found.addAll(files)
                }
                state.postValue(ScanState(ScanState.DONE, size))
            }
        }
    }

    fun stopScan() {
        run++
        state.postValue(ScanState(ScanState.IDLE, 0))
    }

    /** Deletes the junk the last scan found; the state goes back to IDLE. */
    fun clean() {
        run++
        worker.execute {
            synchronized(found) {
                // Deletes only what the last finished scan found.
                found.forEach { it.delete() }
                found.clear()
            }
            state.postValue(ScanState(ScanState.IDLE, 0))
        }
    }

    private fun roots(): List<File> {
        val app = ApplicationHolder.application
        // distinct drops a root listed twice; listOfNotNull skips a missing external cache dir.
        return listOfNotNull(app.cacheDir, app.externalCacheDir, Environment.getExternalStorageDirectory()).distinct()
    }

    /** Visits junk files under dir; stops when visit returns false. */
    private fun walk(dir: File, inJunkDir: Boolean, visit: (File) -> Boolean): Boolean {
        // An unreadable or absent folder gives null and is skipped.
        val children = dir.listFiles() ?: return true
        // Inside a junk folder every file counts, whatever its extension.
        val junkDir = inJunkDir || dir.name.lowercase() in JUNK_DIRS
        for (child in children) {
            val go = if (child.isDirectory) walk(child, junkDir, visit)
            else if (junkDir || child.extension.lowercase() in JUNK_EXTENSIONS) visit(child)
            else true
            if (!go) return false
        }
        return true
    }

    companion object {
        private val JUNK_DIRS = setOf("cache", "temp", "tmp", ".thumbnails")
        private val JUNK_EXTENSIONS = setOf("tmp", "temp", "log", "bak")
        private val INSTANCE by lazy { AutoScanManager() }

        @JvmStatic
        fun getInstance(): AutoScanManager = INSTANCE
    }
}
