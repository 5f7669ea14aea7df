/*
 * Maps named UI and ad moments to fixed event strings and forwards each one to
 * EventAgentHub.instance.onEvent. The class holds no state and every method makes exactly one
 * call, so call order does not matter here and the shared instance is a convenience only. Most
 * method names spell out their event string, but a few differ, so the string, not the method name,
 * is what reaches the hub.
 */
package app.data;

import app.runtime.EventAgentHub;

public final class EventTracker {
    /**
     * The public constructor still allows other instances, and they behave identically because the
     * class keeps no fields.
     */
    public static final EventTracker instance = new EventTracker();

    /**
     * Forwards the caller's string exactly as given, for event names that have no dedicated method
     * below.
     */
    public final void track(String event) {
        EventAgentHub.instance.onEvent(event);
    }

    /**
     * Shares the cashout_pop_ prefix with the buttontake_click and buttonclose_click trackers;
     * each of the three sends its own name.
     */
    public final void trackCashOutPopShow() {
        EventAgentHub.instance.onEvent("cashout_pop_show");
    }

    public final void trackCashOutPopButtonTakeClick() {
        EventAgentHub.instance.onEvent("cashout_pop_buttontake_click");
    }

    public final void trackLotteryShow() {
        EventAgentHub.instance.onEvent("lottery_show");
    }

    /**
     * Distinct from lottery_videoad_show_all, which trackLotteryVideoAdShowAll sends; the two
     * names are separate events, not aliases.
     */
    public final void trackLotteryVideoAdShow() {
        EventAgentHub.instance.onEvent("lottery_videoad_show");
    }

    public final void trackVideoAdPopButtonCloseClick() {
        EventAgentHub.instance.onEvent("videoad_pop_buttonclose_click");
    }

    public final void trackVideoAdPopButtonGetClick() {
        EventAgentHub.instance.onEvent("videoad_pop_buttonget_click");
    }

    public final void trackLotteryDraw() {
        EventAgentHub.instance.onEvent("lottery_draw");
    }

    public final void trackLotteryRedPacketCoinButtonOpenClick() {
        EventAgentHub.instance.onEvent("lottery_redpacketcoin_buttonopen_click");
    }

    public final void trackLotterySmallCoinDoubleClick() {
        EventAgentHub.instance.onEvent("lottery_smallcoin_double_click");
    }

    public final void trackLotteryVideoAdShowAll() {
        EventAgentHub.instance.onEvent("lottery_videoad_show_all");
    }

    public final void trackScratchCardShow() {
        EventAgentHub.instance.onEvent("scratchcard_show");
    }

    public final void trackIdiomPopRightShow() {
        EventAgentHub.instance.onEvent("idiom_popright_show");
    }

    public final void trackTaskIdiomVideoAdShow() {
        EventAgentHub.instance.onEvent("task_idiom_videoad_show");
    }

    /**
     * One of several lottery video-ad show events that differ only by prefix (dialog_, icon_,
     * make_money_, task_); each prefix yields its own event name.
     */
    public final void trackDialogLotteryVideoAdShow() {
        EventAgentHub.instance.onEvent("dialog_lottery_videoad_show");
    }

    /**
     * lottery_draw5_click, lottery_draw15_click and lottery_draw30_click are three separate names;
     * the number is part of the string, not a parameter.
     */
    public final void trackLotteryDraw5Click() {
        EventAgentHub.instance.onEvent("lottery_draw5_click");
    }

    /**
     * The sent name is videoad_show_all, not videoad_show as the method name suggests;
     * videoad_pop_show comes from trackVideoAdPopShow instead.
     */
    public final void trackVideoAdShow() {
        EventAgentHub.instance.onEvent("videoad_show_all");
    }

    /**
     * Sends idiom_popright_double, with no _click suffix, unlike most click trackers here.
     */
    public final void trackIdiomPopRightDouble() {
        EventAgentHub.instance.onEvent("idiom_popright_double");
    }

    public final void trackLotteryDraw15Click() {
        EventAgentHub.instance.onEvent("lottery_draw15_click");
    }

    public final void trackLotteryDraw30Click() {
        EventAgentHub.instance.onEvent("lottery_draw30_click");
    }

    public final void trackIconLotteryVideoAdShow() {
        EventAgentHub.instance.onEvent("icon_lottery_videoad_show");
    }

    public final void trackDialogIdiomVideoAdShow() {
        EventAgentHub.instance.onEvent("dialog_idiom_videoad_show");
    }

    /**
     * The watch_video trackers split into reward_show, reward_click and reward_close,
     * get_reward_show and get_reward_close, and more_reward_click, each a separate event name.
     */
    public final void trackWatchVideoRewardClose() {
        EventAgentHub.instance.onEvent("watch_video_reward_close");
    }

    /**
     * The string ends in _click_click, matching the method name; a single _click would be a
     * different event.
     */
    public final void trackLotteryGiftCoinAdClickClick() {
        EventAgentHub.instance.onEvent("lottery_giftcoin_ad_click_click");
    }

    /**
     * This and the other B_popup_reward_popup trackers keep the uppercase B_ prefix, the only
     * event strings in this class that are not all lowercase.
     */
    public final void trackPopupRewardPopupShow() {
        EventAgentHub.instance.onEvent("B_popup_reward_popup_show");
    }

    public final void trackScratchCardClick() {
        EventAgentHub.instance.onEvent("scratchcard_click");
    }

    public final void trackIdiomAdShow() {
        EventAgentHub.instance.onEvent("idiom_ad_show");
    }

    public final void trackIdiomMsgShowAll() {
        EventAgentHub.instance.onEvent("idiom_msg_show_all");
    }

    public final void trackLotteryMsgShowAll() {
        EventAgentHub.instance.onEvent("lottery_msg_show_all");
    }

    public final void trackLuckyRedPackageMoreRewardClick() {
        EventAgentHub.instance.onEvent("lucky_redpackage_more_reward_click");
    }

    public final void trackIdiomAdClick() {
        EventAgentHub.instance.onEvent("idiom_ad_click");
    }

    public final void trackLotteryRedPacketCoinShow() {
        EventAgentHub.instance.onEvent("lottery_redpacketcoin_show");
    }

    public final void trackLotteryGiftCoinShow() {
        EventAgentHub.instance.onEvent("lottery_giftcoin_show");
    }

    public final void trackGodWealthRewardShow() {
        EventAgentHub.instance.onEvent("god_wealth_reward_show");
    }

    public final void trackMakeMoneyLotteryVideoAdShow() {
        EventAgentHub.instance.onEvent("make_money_lottery_videoad_show");
    }

    public final void trackVideoAdPopShow() {
        EventAgentHub.instance.onEvent("videoad_pop_show");
    }

    public final void trackMakeMoneyVideoAdShow() {
        EventAgentHub.instance.onEvent("make_money_videoad_show");
    }

    public final void trackTaskVideoAdShow() {
        EventAgentHub.instance.onEvent("task_videoad_show");
    }

    public final void trackGodWealthMoreRewardClick() {
        EventAgentHub.instance.onEvent("god_wealth_more_reward_click");
    }

    public final void trackMakeMoneyIdiomVideoAdShow() {
        EventAgentHub.instance.onEvent("make_money_idiom_videoad_show");
    }

    public final void trackWatchVideoRewardShow() {
        EventAgentHub.instance.onEvent("watch_video_reward_show");
    }

    public final void trackLuckyRedPackageGetRewardClose() {
        EventAgentHub.instance.onEvent("lucky_redpackage_get_reward_close");
    }

    public final void trackLotterySmallCoinShow() {
        EventAgentHub.instance.onEvent("lottery_smallcoin_show");
    }

    public final void trackIdiomTopBarBackHomeClick() {
        EventAgentHub.instance.onEvent("idiom_topbar_backhome_click");
    }

    public final void trackIdiomChooseWordClick() {
        EventAgentHub.instance.onEvent("idiom_chooseword_click");
    }

    /**
     * Same topbar_backhome_click suffix as the idiom tracker above, told apart only by the
     * lottery_ prefix.
     */
    public final void trackLotteryTopBarBackHomeClick() {
        EventAgentHub.instance.onEvent("lottery_topbar_backhome_click");
    }

    public final void trackCashOutPopButtonCloseClick() {
        EventAgentHub.instance.onEvent("cashout_pop_buttonclose_click");
    }

    public final void trackWatchVideoMoreRewardClick() {
        EventAgentHub.instance.onEvent("watch_video_more_reward_click");
    }

    public final void trackWatchVideoGetRewardClose() {
        EventAgentHub.instance.onEvent("watch_video_get_reward_close");
    }

    public final void trackIdiomPopWrongNext() {
        EventAgentHub.instance.onEvent("idiom_popwrong_next");
    }

    public final void trackPopupRewardPopupMoreCashClick() {
        EventAgentHub.instance.onEvent("B_popup_reward_popup_more_cash_click");
    }

    public final void trackGodWealthMoreRewardClose() {
        EventAgentHub.instance.onEvent("god_wealth_more_reward_close");
    }

    public final void trackPopupRewardPopupClose() {
        EventAgentHub.instance.onEvent("B_popup_reward_popup_close");
    }

    public final void trackLuckyRedPackageGetRewardShow() {
        EventAgentHub.instance.onEvent("lucky_redpackage_get_reward_show");
    }

    public final void trackIdiomShow() {
        EventAgentHub.instance.onEvent("idiom_show");
    }

    /**
     * The general idiom video-ad name; the task_, dialog_ and make_money_ idiom variants above
     * send different strings.
     */
    public final void trackIdiomVideoAdShowAll() {
        EventAgentHub.instance.onEvent("idiom_videoad_show_all");
    }

    public final void trackWatchVideoGetRewardShow() {
        EventAgentHub.instance.onEvent("watch_video_get_reward_show");
    }

    public final void trackTaskLotteryVideoAdShow() {
        EventAgentHub.instance.onEvent("task_lottery_videoad_show");
    }

    public final void trackWatchVideoRewardClick() {
        EventAgentHub.instance.onEvent("watch_video_reward_click");
    }

    /**
     * Differs from lottery_giftcoin_show by the _ad_ segment; separate methods send the two names.
     */
    public final void trackLotteryGiftCoinAdShow() {
        EventAgentHub.instance.onEvent("lottery_giftcoin_ad_show");
    }
}
