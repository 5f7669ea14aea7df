package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: DataBindingUtil loads this class by name
 * and asks each module's mapper for the binding of a layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.dn.vi.app.base.DataBinderMapperImpl());
        addMapper(new app.ui.base.DataBinderMapperImpl());
        addMapper(new lottery.ui.DataBinderMapperImpl());
        addMapper(new app.ui.DataBinderMapperImpl());
        addMapper(new com.main.home.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_phrase.DataBinderMapperImpl());
        addMapper(new app.clean.base.DataBinderMapperImpl());
        addMapper(new com.vellafen.vest.blue1cleanup.DataBinderMapperImpl());
        addMapper(new com.app.main.DataBinderMapperImpl());
        addMapper(new app.ads.DataBinderMapperImpl());
    }
}
