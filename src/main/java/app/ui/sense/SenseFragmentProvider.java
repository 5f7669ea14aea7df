/*
 * Lets the dialog host build a sense's fragment and set up its dialog window through one common
 * type.
 */
package app.ui.sense;

import androidx.fragment.app.Fragment;

import app.ad.render.AbstractAdRender;
import app.config.model.PageRecord;
import app.dialog.host.DialogBuilder;

/**
 * 统一获取 [Fragment] 和窗口配置的门面。
 */
public interface SenseFragmentProvider {
    Fragment createFragment(PageRecord.PageRecordBuilder lkStyle, AbstractAdRender rcb);
    void configureBuilder(DialogBuilder builder);
}
