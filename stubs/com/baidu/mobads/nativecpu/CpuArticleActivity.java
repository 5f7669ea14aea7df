// Stand-in for the Baidu Mobads SDK (not served by Maven Central): the SDK's own article page,
// showing the clicked item's title and source in the chosen font size.
package com.baidu.mobads.nativecpu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public final class CpuArticleActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_AUTHOR = "author";
    public static final String EXTRA_FONT = "font";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        CpuLpFontSize size = CpuLpFontSize.valueOf(getIntent().getStringExtra(EXTRA_FONT));
        text.setTextSize(18 + 2 * size.ordinal());
        text.setText(getIntent().getStringExtra(EXTRA_TITLE) + "\n\n" + getIntent().getStringExtra(EXTRA_AUTHOR));
        setContentView(text);
    }
}
