package app.ui;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the reward dialogs' layouts that this module's bindings look up. */
public final class ViewIds {
    /**
     * Aliases of R.id values, kept for the bindings that look these views up.
     */
    public static final int dialog_close_iv = R.id.dialog_close_iv;
    public static final int dialog_money_task_await_tv = R.id.dialog_money_task_await_tv;
    public static final int dialog_money_task_btn = R.id.dialog_money_task_btn;
    public static final int dialog_money_task_content_tv = R.id.dialog_money_task_content_tv;
    public static final int dialog_money_task_progress_layout = R.id.dialog_money_task_progress_layout;
    public static final int dialog_money_task_root = R.id.dialog_money_task_root;
    public static final int dialog_money_task_tip_tv = R.id.dialog_money_task_tip_tv;
    public static final int openRedPacketAwardMoneyTv = R.id.openRedPacketAwardMoneyTv;
    public static final int openRedPacketBtn = R.id.openRedPacketBtn;
    public static final int openRedPacketCloseIv = R.id.openRedPacketCloseIv;
    public static final int openRedPacketMainIv = R.id.openRedPacketMainIv;
    public static final int openRedPacketTv = R.id.openRedPacketTv;
}
