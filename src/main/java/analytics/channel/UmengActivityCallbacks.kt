package analytics.channel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.umeng.analytics.MobclickAgent

/**
 * With Umeng in manual page mode, reports each activity as a page and its resume/pause as the
 * session.
 */
class UmengActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // The page name is the activity's simple class name, so activities in different packages
        // with the same simple name are counted as one page.
        MobclickAgent.onPageStart(activity.javaClass.simpleName)
        MobclickAgent.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // onPageEnd comes before onPause, mirroring onPageStart before onResume on the way in.
        MobclickAgent.onPageEnd(activity.javaClass.simpleName)
        MobclickAgent.onPause(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
