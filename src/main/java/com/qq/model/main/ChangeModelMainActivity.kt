package com.qq.model.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.molule_change_background.view.fragment.ModelShowFragment

/** The background preview screen: hosts ModelShowFragment. */
@Route(path = "/change/background/model/main")
class ChangeModelMainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment; replacing again would create a
        // second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, ModelShowFragment()).commit()
        }
    }
}
