/*
 * Reads and acts on system state through the ActivityManager reached from the application context
 * in AppHolder. It reports free memory, checks whether this app's process is in the foreground,
 * lists third-party packages and asks the system to kill their background processes. It can also
 * move this app's task to the front. measureMemoryReleaseRatio samples free memory before and
 * after the kill pass.
 */
package app.device.process

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.base.common.context.ApplicationHolder as AppHolder

object ProcessHelper {
    fun getAvailableMemoryMb(): Float {
        val am = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        // availMem is in bytes, so dividing by 1048576 gives megabytes: 2147483648 bytes becomes
        // 2048.0.
        return memoryInfo.availMem / (1024 * 1024).toFloat()
    }

    fun measureMemoryReleaseRatio(): Float {
        val mbStart = getAvailableMemoryMb()
        killBackgroundApps()
        val mbEnd = getAvailableMemoryMb()
        // Change relative to the starting value: 1000 MB before and 1200 MB after gives 0.2. A
        // negative result means less memory was free afterwards.
        return (mbEnd - mbStart) / mbStart
    }

    fun isAppInForeground(): Boolean {
        val context = AppHolder.application

        val am = getActivityManager()
        val processes = am.runningAppProcesses
        if (processes != null) {
            for (process in processes) {
                // A process counts only if it has foreground importance and is named like this
                // app's process. A null process list gives false.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName == context.applicationInfo.processName
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun getUserInstalledPackages(): MutableList<PackageInfo>? {
        val pm = AppHolder.application.packageManager
        if (pm != null) {
            val installedPackages = pm.getInstalledPackages(0)
            val resultPackages: MutableList<PackageInfo> = ArrayList()

            for (packageInfo in installedPackages) {
                val appInfo = packageInfo.applicationInfo!!
                // The last condition drops this app's own package, so killBackgroundApps never
                // targets it.
                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && // Keep third-party apps
                    (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && // Keep apps that are not pre-installed system updates
                    (appInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0 && // Skip apps that are in the stopped state
                    packageInfo.packageName != AppHolder.application.packageName
                ) {
                    resultPackages.add(packageInfo)
                }
            }
            return resultPackages
        }
        return null
    }

    fun getActivityManager(): ActivityManager {
        return AppHolder.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    fun killBackgroundApps() {
        try {
            val am = getActivityManager()

            val packages = getUserInstalledPackages()
            if (packages == null) return
            for (packageInfo in packages) {
                am.killBackgroundProcesses(packageInfo.packageName)
            }
        } catch (e: Exception) {
            // Any exception ends the loop, so the remaining packages are skipped, and the
            // exception is only printed.
            e.printStackTrace()
        }
    }

    fun bringAppToFront(): Boolean {
        if (!isAppInForeground()) {
            val context = AppHolder.application

            val activityManager = getActivityManager()
            // Looks at no more than 100 tasks. It returns true after moving the first task whose
            // top activity belongs to this app.
            val runningTasks = activityManager.getRunningTasks(100)

            for (task in runningTasks) {
                if (task.topActivity!!.packageName == context.packageName) {
                    activityManager.moveTaskToFront(task.id, 0)
                    return true
                }
            }
        }
        return false
    }
}
