// Stand-in for the Vigame appunion SDK's lucky-draw page (IconDrawActivity): shows the draw
// address it is given (extra "openUrl") as plain text.
package com.qapp.appunion.sdk.newapi.icon;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class IconDrawActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("openUrl"));
        setContentView(text);
    }
}
