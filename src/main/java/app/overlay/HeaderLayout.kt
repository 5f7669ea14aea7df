package app.overlay

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The header bar: cornucopia button, balance, withdraw button, left to right. */
class HeaderLayout(context: Context) : LinearLayout(context), HeaderView {
    private val cornucopia = ImageView(context)
    private val money = TextView(context)
    private val withdraw = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(24, 16, 24, 16)
        setBackgroundColor(Color.parseColor("#FFD84315"))
        cornucopia.setBackgroundColor(Color.parseColor("#FFFFB300"))
        addView(cornucopia, LayoutParams(72, 72))
        money.textSize = 18f
        money.setPadding(24, 0, 24, 0)
        addView(money, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        withdraw.text = "提现"
        withdraw.setPadding(24, 8, 24, 8)
        withdraw.setBackgroundColor(Color.parseColor("#FFFFF176"))
        withdraw.setTextColor(Color.parseColor("#FF5D4037"))
        addView(withdraw)
        setTxColor(Color.WHITE)
    }

    override fun getMoneyView(): View = money

    override fun setMoney(money: String) {
        this.money.text = money
    }

    override fun setGo2CornucopiaClickListener(listener: View.OnClickListener) {
        cornucopia.setOnClickListener(listener)
    }

    override fun setWithdrawClickListener(listener: View.OnClickListener) {
        withdraw.setOnClickListener(listener)
    }

    override fun setImageBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    override fun setGo2CornucopiaBackground(drawable: Int) {
        cornucopia.setBackgroundResource(drawable)
    }

    override fun setTxColor(color: Int) {
        money.setTextColor(color)
    }
}
