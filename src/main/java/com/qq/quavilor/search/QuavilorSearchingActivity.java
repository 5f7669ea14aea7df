package com.qq.quavilor.search;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.lifecycle.AppActivity;
import search.query.SearchQuery;

/** Route /quavilor/page/searching: the search page; a search sets its query. */
public class QuavilorSearchingActivity extends AppActivity {
    public EditText searchBox;
    public SearchQuery query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(this);
        searchBox.setSingleLine(true);
        root.addView(searchBox);
        setContentView(root);
    }

    public void setKey(SearchQuery query) {
        this.query = query;
        searchBox.setText(query.key);
    }
}
