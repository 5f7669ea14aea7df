package analytics.channel

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.gdt.GdtAnalyse as GdtAnalyseProvider

/**
 * The GDT analytics provider behind /analysegdt/gdt: when ARouter creates it, GDT user-action
 * tracking starts.
 */
@Route(path = "/analysegdt/gdt")
class AnalyseGdtProvider : GdtAnalyseProvider {
    override fun init(context: Context?) {
        // With a null context, GDT tracking never starts and no error is raised.
        if (context != null) {
            GdtAnalyse(context).initGdt()
        }
    }
}
