package com.qq.camera.result;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.uf.u.FragmentContainerActivity;

/**
 * The magic camera's result screen: hosts the result fragment that its manifest meta-data
 * ("Contain:Fragment") names.
 */
@Route(path = "/magic/camera/result/main")
public final class MagicResultMainActivity extends FragmentContainerActivity {
}
