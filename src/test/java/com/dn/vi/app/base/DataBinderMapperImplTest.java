package com.dn.vi.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void moduleMapperBindsNothingAndBringsItsDependencies() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<Class<?>> dependencies = new ArrayList<>();
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            dependencies.add(dependency.getClass());
        }
        // The order matters: the base-adapters mapper comes first, then the cm module's.
        assertEquals(List.of(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class,
                com.dn.vi.app.cm.DataBinderMapperImpl.class), dependencies);
        View view = new View(RuntimeEnvironment.getApplication());
        // This module maps no layouts of its own, so any layout id gives null for one view and for
        // several.
        assertNull(mapper.getDataBinder(null, view, 1));
        assertNull(mapper.getDataBinder(null, new View[] {view}, 1));
        // An unknown layout tag gives 0.
        assertEquals(0, mapper.getLayoutId("layout/none_0"));
        // the app's merged mapper, with these modules in it, still names the shared variable
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
    }
}
