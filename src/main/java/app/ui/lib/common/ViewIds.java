package app.ui.lib.common;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the reward dialogs' layouts that this module's bindings look up. */
public final class ViewIds {
    /**
     * Each constant aliases the R.id of the same name, spelled as in the layouts. These are the
     * dialog ids.
     */
    public static final int dialog_close_iv = R.id.dialog_close_iv;
    public static final int dialog_un_red_packet_btn = R.id.dialog_un_red_packet_btn;
    public static final int dialog_un_red_packet_content_tv = R.id.dialog_un_red_packet_content_tv;
    public static final int dialog_un_red_packet_progress_layout = R.id.dialog_un_red_packet_progress_layout;
    public static final int dialog_un_red_packet_root = R.id.dialog_un_red_packet_root;
    public static final int dialog_un_red_packet_tip_tv = R.id.dialog_un_red_packet_tip_tv;
    /**
     * The gift_big ids, grouped by prefix.
     */
    public static final int gift_big_bg_iv = R.id.gift_big_bg_iv;
    public static final int gift_big_btn = R.id.gift_big_btn;
    public static final int gift_big_close_iv = R.id.gift_big_close_iv;
    public static final int gift_big_fyt = R.id.gift_big_fyt;
    public static final int gift_big_gold_num_tv = R.id.gift_big_gold_num_tv;
    public static final int gift_big_my_gold_tv = R.id.gift_big_my_gold_tv;
    public static final int gift_big_title = R.id.gift_big_title;
    /**
     * The guide ids, followed by the header ids.
     */
    public static final int guideBtn = R.id.guideBtn;
    public static final int guideCloseTv = R.id.guideCloseTv;
    public static final int guideMainIv = R.id.guideMainIv;
    public static final int headerBtn = R.id.headerBtn;
    public static final int headerCashWithdraw = R.id.headerCashWithdraw;
    public static final int headerIv = R.id.headerIv;
    public static final int headerMoney = R.id.headerMoney;
    public static final int headerMoneyUnit = R.id.headerMoneyUnit;
    public static final int headerMyMoney = R.id.headerMyMoney;
    /**
     * A lone id; removing it from its layout breaks compilation here.
     */
    public static final int loading_pb = R.id.loading_pb;
    /**
     * The rule ids, followed by the stage ids.
     */
    public static final int ruleCloseIv = R.id.ruleCloseIv;
    public static final int ruleContent = R.id.ruleContent;
    public static final int ruleRootView = R.id.ruleRootView;
    public static final int ruleTitle = R.id.ruleTitle;
    public static final int stageCloseIv = R.id.stageCloseIv;
    public static final int stageMainIv = R.id.stageMainIv;
    public static final int stageMainTitle = R.id.stageMainTitle;
    public static final int stageOpenBtn = R.id.stageOpenBtn;
}
