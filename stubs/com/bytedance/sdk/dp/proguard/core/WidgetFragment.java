package com.bytedance.sdk.dp.proguard.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the DP content SDK's widget pages (outside code): the content comes from
 * ByteDance's servers, which can't be had, so a widget's page is a plain placeholder naming it.
 */
public class WidgetFragment extends Fragment {
    public static WidgetFragment of(String label) {
        WidgetFragment fragment = new WidgetFragment();
        Bundle args = new Bundle();
        args.putString("label", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView label = new TextView(inflater.getContext());
        label.setText(requireArguments().getString("label"));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(Color.rgb(0xEE, 0xF2, 0xF7));
        return label;
    }
}
