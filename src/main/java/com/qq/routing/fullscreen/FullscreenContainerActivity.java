/*
 * Makes the inherited fragment container activity reachable through ARouter at the path
 * "/app/page/fullscreen/container".
 */
package com.qq.routing.fullscreen;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.uf.u.FragmentContainerActivity;

@Route(path = "/app/page/fullscreen/container")
public final class FullscreenContainerActivity extends FragmentContainerActivity {
}
