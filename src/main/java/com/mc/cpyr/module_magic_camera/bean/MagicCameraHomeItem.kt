package com.mc.cpyr.module_magic_camera.bean

import app.camera.dispatch.MagicFragmentMainBinding

/** One effect on the magic camera home: its type, icon, title and line of text. */
class MagicCameraHomeItem(
    val type: MagicFragmentMainBinding,
    val iconRes: Int,
    val title: String,
    val desc: String
)
