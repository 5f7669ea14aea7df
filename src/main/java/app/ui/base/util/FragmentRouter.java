/*
 * Opens a fragment by navigating with ARouter to a container activity and passing the fragment's
 * route as the string extra fragment:path. The startTitleFragment overloads fix the activity route
 * to the title container and delegate to startFragment. The overloads that take a block let the
 * caller add extras to the Postcard before navigation.
 */
package app.ui.base.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentRouter {
    public static final void startTitleFragment(Context receiver, String fragmentPath, Function1<? super Postcard, Unit> block) {
        startFragment(receiver, "/open/activity/container_title", fragmentPath, block);
    }

    public static final void startTitleFragment(Context receiver, String fragmentPath) {
        startFragment(receiver, "/open/activity/container_title", fragmentPath);
    }

    /**
     * Opens the container activity at {@code activityPath} hosting the fragment at {@code fragmentPath};
     * {@code block} may add further extras before navigating.
     */
    public static final void startFragment(Context receiver, String activityPath, String fragmentPath, Function1<? super Postcard, Unit> block) {
        ARouter router = ARouter.getInstance();
        Postcard postcard = router.build(activityPath).withString("fragment:path", fragmentPath);
        // Runs before navigation so anything the block puts on the Postcard is sent; a null block
        // throws here and nothing is opened.
        block.invoke(postcard);
        postcard.navigation(receiver);
    }

    public static final void startFragment(Context receiver, String activityPath, String fragmentPath) {
        ARouter router = ARouter.getInstance();
        router.build(activityPath).withString("fragment:path", fragmentPath).navigation(receiver);
    }
}
