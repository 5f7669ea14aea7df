package app.game.module.main;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the reward dialogs' layouts that this module's bindings look up. */
public final class ViewIds {
    /**
     * Each field equals the id of the same name, so a view id removed from the layouts fails to
     * compile here rather than at lookup.
     */
    public static final int AwardDoubleRedPacketBg = R.id.AwardDoubleRedPacketBg;
    public static final int AwardDoubleRedPacketMoney = R.id.AwardDoubleRedPacketMoney;
    public static final int AwardDoubleRedPacketOpenIv = R.id.AwardDoubleRedPacketOpenIv;
    public static final int AwardDoubleRedPacketSubTitle = R.id.AwardDoubleRedPacketSubTitle;
    public static final int AwardDoubleRedPacketTips = R.id.AwardDoubleRedPacketTips;
    public static final int AwardDoubleRedPacketTitle = R.id.AwardDoubleRedPacketTitle;
    public static final int awardDoubleRedPacketCloseView = R.id.awardDoubleRedPacketCloseView;
    public static final int dial_suc_ad = R.id.dial_suc_ad;
    public static final int dial_suc_big_gold_icon = R.id.dial_suc_big_gold_icon;
    public static final int dial_suc_close = R.id.dial_suc_close;
    public static final int dial_suc_count_down_tv = R.id.dial_suc_count_down_tv;
    public static final int dial_suc_double_anim = R.id.dial_suc_double_anim;
    public static final int dial_suc_double_btn = R.id.dial_suc_double_btn;
    public static final int dial_suc_my_gold_num_tv = R.id.dial_suc_my_gold_num_tv;
    public static final int dial_suc_root = R.id.dial_suc_root;
    public static final int dial_suc_sub_title = R.id.dial_suc_sub_title;
    public static final int dial_suc_title = R.id.dial_suc_title;
    /**
     * Same value as dialog_close_iv in app.lib.common.ui.ViewIds, since both read the same id.
     */
    public static final int dialog_close_iv = R.id.dialog_close_iv;
    public static final int dialog_withdraw_cash_btn = R.id.dialog_withdraw_cash_btn;
    public static final int dialog_withdraw_cash_content_tv = R.id.dialog_withdraw_cash_content_tv;
    public static final int dialog_withdraw_cash_progress_layout = R.id.dialog_withdraw_cash_progress_layout;
    public static final int dialog_withdraw_cash_root = R.id.dialog_withdraw_cash_root;
    public static final int dialog_withdraw_cash_tip_tv = R.id.dialog_withdraw_cash_tip_tv;
}
