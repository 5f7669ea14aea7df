package analytics.channel

import android.content.Context
import app.analytics2.ToutiaoTracker
import app.runtime.EventAgentHub
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.toutiao.ToutiaoAnalyse

/**
 * The Toutiao analytics provider behind /analysett/toutiao: when ARouter creates it, AppLog starts
 * and the Toutiao tracker joins the event agents.
 */
@Route(path = "/analysett/toutiao")
class AnalyseTtProvider : ToutiaoAnalyse {
    override fun init(context: Context?) {
        val tracker = ToutiaoTracker()
        // The tracker is initialised before it is added, so the hub only ever receives a started
        // tracker. The context is not used.
        tracker.init()
        EventAgentHub.instance.addAgent(tracker)
    }
}
