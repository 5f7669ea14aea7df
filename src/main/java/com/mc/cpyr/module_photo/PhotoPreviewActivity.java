package com.mc.cpyr.module_photo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.uf.u.FragmentContainerActivity;

/**
 * The camera screen the magic camera home opens for an effect: hosts the camera preview fragment
 * that its manifest meta-data ("Contain:Fragment") names.
 */
@Route(path = "/photo/preview")
public final class PhotoPreviewActivity extends FragmentContainerActivity {
}
