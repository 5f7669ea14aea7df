/*
 * Handles two app entry points. showWidgetToolsAppender returns 1 without prompting when the speed
 * widget is already added or the last prompt is still within cooldown. Otherwise it schedules a
 * delayed widget prompt and returns 0. launchActivity starts MainActivity and carries over the
 * incoming intent's data URI.
 */
package app.home

import android.content.Context
import android.content.Intent
import app.base.api.config.widget.model.WidgetConfig
import app.base.api.func.launch.AppFuncHandler
import app.core.device.process.PromptCooldown
import app.core.wifispeed.data.prefs.WidgetPrefs
import app.widget.speed.SpeedWidgetHelper
import com.qq.v.wxh.MainActivity
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppFuncDirector : AppFuncHandler {
    override fun showWidgetToolsAppender(context: Context, intent: Intent?): Int {
        if (SpeedWidgetHelper.INSTANCE.isSpeedWidgetAdded(context)) return 1
        val lastTime = WidgetPrefs.getInstance().lastPromptTime
        if (!PromptCooldown.isWithinCooldown(lastTime)) {
            GlobalScope.launch {
                // The prompt waits two seconds after the call returns.
                delay(2000)
                val config = WidgetConfig()
                if (config.isEnabled) {
                    SpeedWidgetHelper.INSTANCE.requestAddWidget(context.getApplicationContext())
                }
                // The timestamp is stored even when the config is disabled, so the cooldown
                // restarts either way.
                WidgetPrefs.getInstance().lastPromptTime = Date().time
            }
            return 0
        }
        return 1
    }

    override fun launchActivity(context: Context, intent: Intent?): Int {
        val launchIntent = Intent(context, MainActivity::class.java)
        if (intent != null) {
            val data = intent.data
            // Only the data URI is copied; the incoming intent's action and extras are not
            // forwarded.
            if (data != null) launchIntent.data = data
        }
        context.startActivity(launchIntent)
        return 0
    }
}
