package com.app.feature.changebg.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable

/** A picture placed over the background; matrix holds where it has been moved. */
class DrawableSticker(val drawable: Drawable) {
    val matrix = Matrix()
    val width: Int get() = drawable.intrinsicWidth
    val height: Int get() = drawable.intrinsicHeight

    fun draw(canvas: Canvas) {
        // save and restore keep the matrix from affecting later drawing on the same canvas.
        canvas.save()
        canvas.concat(matrix)
        // Bounds use the intrinsic size, which is -1 for drawables that have none.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
