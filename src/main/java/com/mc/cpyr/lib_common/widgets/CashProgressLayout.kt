/*
 * Draws a two-stage progress bar toward a cash-out threshold and moves a count label along it.
 * Setting mMoney updates mProgress and starts a one-second animation from 0, whose frames set
 * mProgress and place the label via progressToX. Setting mMax updates the text sMAX and
 * mMaxProgress; inflateLayout passes this view to the binding.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.app.base.common.R
import app.ui.databinding.dialog.ProgressLayoutDialogBinding
import app.module.common.core.money.format.MoneyRule

/**
 *@Description: 提现标志区间进度条
 */

class CashProgressLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  RelativeLayout(context, attrs, defStyleAttr) {

  lateinit var mBinding: ProgressLayoutDialogBinding
  var animator: ValueAnimator? = null
  var mProgress = ObservableField(0)

  var mMax = 100
    set(value) {
      field = value
      // Reads mMoney as it is now, and a later mMoney change does not refresh this text; e.g. mMax
      // 100 with mMoney 20 formats 80, and mMaxProgress becomes 70.
      sMAX.set(
        "还差${MoneyRule.INSTANCE.rule
          .format(value - mMoney)}元提现"
      )
      mMaxProgress.set(value - 30)
    }

  var mMode = ObservableField(0)
  var sMAX = ObservableField<String>()
  var mMaxProgress = ObservableField(0)

  var mMoney: Float = 0f
    set(value) {
      field = value
      mProgress.set(value.toInt())
      startAnimation(value.toInt())
    }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  init {
    inflateLayout()
    var a: TypedArray? = null
    try {
      a = context.obtainStyledAttributes(attrs, R.styleable.CashProgressLayout)
      mMode.set(a.getInt(R.styleable.CashProgressLayout_mode, 0))
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      a?.recycle()
    }
  }

  fun cancelAnimation() {
    animator?.cancel()
    animator = null
  }

  fun startAnimation(progress2: Int) {

    // Ending, not cancelling, lets a running animation land on its final value before the new one
    // starts.
    animator?.end()

    // Zero or negative money leaves the bar where the last animation put it.
    if (progress2 <= 0) return
    animator = ValueAnimator.ofInt(0, progress2).also {
      it.duration = 1000
      it.interpolator = DecelerateInterpolator()
      it.repeatCount = 0
      it.addUpdateListener { anim ->
        val value = anim.animatedValue as Int
        mProgress.set(value)
        updatePopPosition(value)
      }
      it.start()
    }
  }

  fun inflateLayout() {
    mBinding = DataBindingUtil.inflate(
      LayoutInflater.from(context), R.layout.libcommon_layout_cash_progress, this, true
    )
    mBinding.setProgressLayout(this)
  }

  /**
   * Progress up to 30 maps into the first bar, the rest into the second; with a 300 px first bar
   * of max 30 and a 700 px second bar of max 70, p 15 gives 150 and p 50 gives 300 + 200 = 500.
   */
  fun progressToX(p: Int): Int {
    return if (p <= 30) (mBinding.firstProgressBar.width / mBinding.firstProgressBar.max.toFloat() * p).toInt()
    else {
      val pro1Width = mBinding.firstProgressBar.width
      val pro2Width = mBinding.secondProgressBar.width
      return pro1Width + (pro2Width / mBinding.secondProgressBar.max.toFloat() * (p - 30)).toInt()
    }
  }


  private fun updatePopPosition(progress: Int) {
    val loc = IntArray(2)
    mBinding.firstProgressBar.getLocationInWindow(loc)
    val xOffset = progressToX(progress)
    val x = loc[0] + xOffset

    // Subtracting half the label width centres the label on that point.
    val newX = x - (mBinding.countText.width / 2)
    val layoutParams = mBinding.countText.layoutParams as? ConstraintLayout.LayoutParams
    if (layoutParams != null) {
      layoutParams.setMarginStart(newX)
      mBinding.countText.layoutParams = layoutParams
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
  }

}
