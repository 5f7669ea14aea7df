package app.lib.common.ui;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the reward dialogs' layouts that this module's bindings look up. */
public final class ViewIds {
    /**
     * Each field equals the id of the same name, so a view id removed from the layouts fails to
     * compile here rather than at lookup.
     */
    public static final int AwardRedPacketBottomTips = R.id.AwardRedPacketBottomTips;
    public static final int AwardRedPacketMoney = R.id.AwardRedPacketMoney;
    public static final int AwardRedPacketOpenIv = R.id.AwardRedPacketOpenIv;
    public static final int AwardRedPacketSubTitle = R.id.AwardRedPacketSubTitle;
    public static final int AwardRedPacketTitle = R.id.AwardRedPacketTitle;
    public static final int awardRedPacketBg = R.id.awardRedPacketBg;
    public static final int awardRedPacketCloseView = R.id.awardRedPacketCloseView;
    public static final int btn_action_tip = R.id.btn_action_tip;
    public static final int btn_close = R.id.btn_close;
    /**
     * Same value as dialog_close_iv in app.game.module.main.ViewIds, since both read the same id.
     */
    public static final int dialog_close_iv = R.id.dialog_close_iv;
    public static final int dialog_header_iv = R.id.dialog_header_iv;
    public static final int dialog_more_ad_layout = R.id.dialog_more_ad_layout;
    public static final int dialog_more_btn = R.id.dialog_more_btn;
    public static final int dialog_more_close_iv = R.id.dialog_more_close_iv;
    public static final int dialog_more_content = R.id.dialog_more_content;
    public static final int dialog_more_countdown_tv = R.id.dialog_more_countdown_tv;
    public static final int dialog_more_gold_layout = R.id.dialog_more_gold_layout;
    public static final int dialog_more_gold_num_tv = R.id.dialog_more_gold_num_tv;
    public static final int dialog_more_gold_tv = R.id.dialog_more_gold_tv;
    public static final int dialog_red_packet_btn = R.id.dialog_red_packet_btn;
    public static final int dialog_red_packet_progress_layout = R.id.dialog_red_packet_progress_layout;
    public static final int dialog_red_packet_reward_tv = R.id.dialog_red_packet_reward_tv;
    public static final int dialog_red_packet_tip_tv = R.id.dialog_red_packet_tip_tv;
    public static final int dialog_red_packet_total_tv = R.id.dialog_red_packet_total_tv;
    public static final int logo = R.id.logo;
    public static final int media = R.id.media;
    public static final int mediaLyt = R.id.mediaLyt;
    public static final int subTitle = R.id.subTitle;
    public static final int title = R.id.title;
}
