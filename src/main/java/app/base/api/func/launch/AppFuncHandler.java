package app.base.api.func.launch;

import android.content.Context;
import android.content.Intent;

/** The app's launch hooks: the widget-tools prompt and the start of the main page. */
public interface AppFuncHandler {
    /**
     * Both hooks take the launching context and intent and answer with an int code.
     */
    int showWidgetToolsAppender(Context context, Intent intent);

    int launchActivity(Context context, Intent intent);
}
