package app.overlay

import android.view.View

/**
 * The money header of the game screens: the balance, a withdraw button and a button back to the
 * cornucopia. Its implementation (HeaderLayout) is a View.
 */
interface HeaderView {
    fun getMoneyView(): View

    fun setMoney(money: String)

    fun setGo2CornucopiaClickListener(listener: View.OnClickListener)

    fun setWithdrawClickListener(listener: View.OnClickListener)

    fun setImageBackgroundColor(color: Int)

    fun setGo2CornucopiaBackground(drawable: Int)

    fun setTxColor(color: Int)
}
