package app.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** The money header: balance on the left, then the withdraw and money-page buttons. */
public class HeaderLayout extends LinearLayout implements HeaderView {
    private final TextView moneyView;
    private final TextView withdrawView;
    private final TextView cornucopiaView;

    public HeaderLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Eight dp in pixels, e.g. 16 px at density 2.0. It is used on all four sides and before
        // the money-page button.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.parseColor("#FFFFA000"));
        moneyView = text(context, "0\u5143");
        // Zero width with weight 1 lets the balance take all the space the two buttons leave,
        // which pushes them to the right end.
        addView(moneyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        withdrawView = text(context, "\u63d0\u73b0");
        addView(withdrawView);
        cornucopiaView = text(context, "\u8d5a\u94b1");
        cornucopiaView.setPadding(pad, 0, 0, 0);
        addView(cornucopiaView);
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(14f);
        return view;
    }

    @Override
    public View getMoneyView() {
        return moneyView;
    }

    @Override
    public void setMoney(String money) {
        moneyView.setText(money);
    }

    @Override
    public void setGo2CornucopiaClickListener(View.OnClickListener listener) {
        cornucopiaView.setOnClickListener(listener);
    }

    @Override
    public void setWithdrawClickListener(View.OnClickListener listener) {
        withdrawView.setOnClickListener(listener);
    }

    @Override
    public void setImageBackgroundColor(int colorRes) {
        // Takes a colour resource id, not a colour value. It replaces the fixed colour set in the
        // constructor.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @Override
    public void setGo2CornucopiaBackground(int drawableRes) {
        cornucopiaView.setBackgroundResource(drawableRes);
    }

    @Override
    public void setTxColor(int color) {
        // One colour for all three texts; it overrides the white that text() sets.
        moneyView.setTextColor(color);
        withdrawView.setTextColor(color);
        cornucopiaView.setTextColor(color);
    }
}
