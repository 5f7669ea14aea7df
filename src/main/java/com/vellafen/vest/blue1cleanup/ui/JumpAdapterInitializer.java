/*
 * Supplies a MultiTypeAdapter as a Kotlin Function0, so INSTANCE can be passed wherever a function
 * returning the adapter is expected. Rows are bare Views created per holder, and binding sets
 * nothing on them.
 */
package com.vellafen.vest.blue1cleanup.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Builds the cleanup home's jump list, one row for the home data's jump type. There is no jump
 * page or row layout, so the row is an empty view.
 */
public final class JumpAdapterInitializer implements Function0<MultiTypeAdapter> {
    public static final JumpAdapterInitializer INSTANCE = new JumpAdapterInitializer();

    @Override
    public MultiTypeAdapter invoke() {
        // Each call builds a new adapter with its own registration.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Integer is the only registered item type, so the list's items must be Integers.
        adapter.register(Integer.class, new ItemViewBinder<Integer, RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, Integer jumpType) {
            }
        });
        return adapter;
    }
}
