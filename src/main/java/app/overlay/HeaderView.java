package app.overlay;

import android.view.View;

/** The money header over the game pages: the balance, a withdraw button and a button to the money page. */
public interface HeaderView {
    View getMoneyView();

    /**
     * Shown as given, replacing the initial text; the caller formats the amount and its unit.
     */
    void setMoney(String money);

    void setGo2CornucopiaClickListener(View.OnClickListener listener);

    void setWithdrawClickListener(View.OnClickListener listener);

    /** The header's background, a colour resource. */
    void setImageBackgroundColor(int colorRes);

    /** The money-page button's background, a drawable resource. */
    void setGo2CornucopiaBackground(int drawableRes);

    /** The colour of the header's texts. */
    void setTxColor(int color);
}
