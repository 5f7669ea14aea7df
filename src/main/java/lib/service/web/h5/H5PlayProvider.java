package lib.service.web.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.pipe.h5.H5Play;

/** The H5 draw game at /h5/play: opens the lucky-draw web page (com.qq.webdraw.host.WebDrawActivity). */
@Route(path = "/h5/play")
public class H5PlayProvider implements H5Play {
    @Override
    public void init(Context context) {
    }

    @Override
    public void play(Context context) {
        // The target is resolved by name at run time, not at compile time.
        Intent intent = new Intent().setClassName(context, "com.qq.webdraw.host.WebDrawActivity");
        // A non-activity context, such as the application, needs NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
