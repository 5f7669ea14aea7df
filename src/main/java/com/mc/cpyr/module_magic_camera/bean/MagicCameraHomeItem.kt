package com.mc.cpyr.module_magic_camera.bean

import app.camera.dispatch.MagicType

/** One effect on the magic camera home: its type, icon, title and line of text. */
class MagicCameraHomeItem(
    val type: MagicType,
    val iconRes: Int,
    val title: String,
    val desc: String
)
