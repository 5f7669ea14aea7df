/*
 * Supplies the initial value for a lazily created fragment list; one shared INSTANCE serves as the
 * zero-argument factory.
 */
package com.mc.cpyr.molule_change_background.view.fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.app.lib.changebg.feature.list.BgTabFragment;

public final class BgMainFragment$FragmentListFactory extends Lambda<List<BgTabFragment>>
        implements Function0<List<BgTabFragment>> {
    public static final BgMainFragment$FragmentListFactory INSTANCE = new BgMainFragment$FragmentListFactory();

    @Override
    public final List<BgTabFragment> invoke() {
        // A new mutable list is returned, so the caller can clear and refill it.
        return new ArrayList();
    }

    public BgMainFragment$FragmentListFactory() {
        super(0);
    }
}
