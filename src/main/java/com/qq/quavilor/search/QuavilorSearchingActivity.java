package com.qq.quavilor.search;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import app.base.lib.core.common.data.Resource;
import app.lifecycle.AppActivity;
import search.query.SearchQuery;
import search.ui.Hotword;
import search.ui.SearchViewModel;

/**
 * Route /quavilor/page/searching: the search page. The box's hint is the top hot word; the hot
 * words are listed below it; a tapped word or the box's text is searched through the view model,
 * which hands the query back through setKey.
 */
public class QuavilorSearchingActivity extends AppActivity {
    public EditText searchBox;
    public LinearLayout hotWords;
    public SearchQuery query;
    public SearchViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ViewModelProvider(this).get(SearchViewModel.class);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(this);
        searchBox.setSingleLine(true);
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            // The typed text goes to the view model, which answers through setKey; returning true
            // consumes the action.
            model.setKey(v.getText().toString(), this);
            return true;
        });
        hotWords = new LinearLayout(this);
        hotWords.setOrientation(LinearLayout.VERTICAL);
        root.addView(searchBox);
        root.addView(hotWords);
        setContentView(root);
        // The top hot word only sets the hint; a result without data clears it.
        model.getKeyResult().observe(this, top -> {
            Hotword word = top.data();
            searchBox.setHint(word == null ? "" : word.getName());
        });
        model.getKeys().observe(this, this::showHotWords);
        // Loads the hot words; the list and the hint update through the observers above.
        model.refreshKeys();
    }

    private void showHotWords(Resource<? extends List<Hotword>> words) {
        // Rebuilt from scratch on every update; a result without data leaves the list empty.
        hotWords.removeAllViews();
        List<Hotword> list = words.data();
        if (list == null) return;
        for (Hotword word : list) {
            TextView item = new TextView(this);
            item.setText(word.getName());
            // Padding is in pixels, not dp.
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> model.setKey(word.getName(), this));
            hotWords.addView(item);
        }
    }

    public void setKey(SearchQuery query) {
        this.query = query;
        // Setting the text starts no search; only the editor action does.
        searchBox.setText(query.key);
    }
}
