package app.ui.common.library;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the reward dialogs' layouts that this module's bindings look up. */
public final class ViewIds {
    /**
     * Each constant aliases the R.id of the same name. The names keep the layouts' own spelling,
     * mixed camelCase and snake_case, because R.id takes ids verbatim. These are the award ids.
     */
    public static final int awardAd = R.id.awardAd;
    public static final int awardBg = R.id.awardBg;
    public static final int awardBtnIv = R.id.awardBtnIv;
    public static final int awardBtnTv = R.id.awardBtnTv;
    public static final int awardCloseView = R.id.awardCloseView;
    public static final int awardDialogRoot = R.id.awardDialogRoot;
    public static final int awardGoldIv = R.id.awardGoldIv;
    public static final int awardMyselfMoney = R.id.awardMyselfMoney;
    public static final int awardSubTitle = R.id.awardSubTitle;
    public static final int awardTitle = R.id.awardTitle;
    /**
     * The lottery_red_packet ids, along with red_packet_suc_my_gold_tv below.
     */
    public static final int lottery_red_packet_close_iv = R.id.lottery_red_packet_close_iv;
    public static final int lottery_red_packet_iv = R.id.lottery_red_packet_iv;
    public static final int lottery_red_packet_open_btn = R.id.lottery_red_packet_open_btn;
    public static final int lottery_red_packet_suc_close_iv = R.id.lottery_red_packet_suc_close_iv;
    public static final int lottery_red_packet_suc_iv = R.id.lottery_red_packet_suc_iv;
    public static final int lottery_red_packet_suc_next_btn = R.id.lottery_red_packet_suc_next_btn;
    public static final int lottery_red_packet_suc_num_tv = R.id.lottery_red_packet_suc_num_tv;
    public static final int lottery_red_packet_suc_title = R.id.lottery_red_packet_suc_title;
    public static final int lottery_red_packet_tv = R.id.lottery_red_packet_tv;
    public static final int red_packet_suc_my_gold_tv = R.id.red_packet_suc_my_gold_tv;
    /**
     * The reissue ids, grouped by their shared prefix.
     */
    public static final int reissueAwardTv = R.id.reissueAwardTv;
    public static final int reissueBtnIv = R.id.reissueBtnIv;
    public static final int reissueBtnTv = R.id.reissueBtnTv;
    public static final int reissueCloseIv = R.id.reissueCloseIv;
    public static final int reissueMainIv = R.id.reissueMainIv;
    public static final int reissueTips = R.id.reissueTips;
    public static final int reissueTitle = R.id.reissueTitle;
    /**
     * The wrong_tips ids. Removing one from its layout breaks compilation here.
     */
    public static final int wrong_tips_btn = R.id.wrong_tips_btn;
    public static final int wrong_tips_close = R.id.wrong_tips_close;
    public static final int wrong_tips_fly = R.id.wrong_tips_fly;
    public static final int wrong_tips_root_view = R.id.wrong_tips_root_view;
    public static final int wrong_tips_star_iv = R.id.wrong_tips_star_iv;
    public static final int wrong_tips_suc_close = R.id.wrong_tips_suc_close;
    public static final int wrong_tips_title_tv = R.id.wrong_tips_title_tv;
}
