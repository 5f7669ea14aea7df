/*
 * Holds the current reward entry point and game type as static state and turns them into analytics
 * events when a reward video is shown. The game type is set through setGameType, while
 * currentEntry is a public field with no setter in this class and is assigned directly.
 * withCurrentEntry and handleCurrentEntry read whatever values are current at call time.
 * handleCurrentEntry maps the game type to one of three branches and, inside each, maps the entry
 * to a specific event.
 */
package app.animation.util;

import app.data.EventTracker;
import com.base.common.lib.util.log.VLog;
import app.runtime.EventAgentHub;
import app.text.strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RewardController {
    public static final RewardController INSTANCE = new RewardController();

    /**
     * Both fields are static, so every caller reads and writes the same pair; they start as
     * SUSPENSE and LOTTERY until replaced.
     */
    public static RewardEntry currentEntry = RewardEntry.SUSPENSE;
    public static GameType gameType = GameType.LOTTERY;

    /**
     * 获取当前游戏类型
     */
    @NotNull
    public final GameType getGameType() {
        return gameType;
    }

    /**
     * 设置当前游戏类型
     */
    public final void setGameType(@NotNull GameType gameType) {
        Intrinsics.checkNotNullParameter(gameType, "model");
        RewardController.gameType = gameType;
    }

    /**
     * 执行与当前入口相关的操作，并传递当前入口
     * @param block 回调函数，接受一个RewardEntry参数
     */
    public final void withCurrentEntry(@NotNull Function1<? super RewardEntry, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The label is logged before block runs, so this log line always precedes whatever the
        // callback does with the entry.
        getLogger().log("event source ->" + currentEntry.getLabel());
        block.invoke(currentEntry);
    }

    /**
     * 根据当前入口执行不同的逻辑
     */
    public final void handleCurrentEntry() {
        GameType type = gameType;
        // The case number comes from RewardSwitchMaps indexed by the enum ordinal, not from the
        // ordinal itself; a game type whose mapped value matches no case tracks nothing.
        switch (RewardSwitchMaps.GAME_TYPE_MAP[type.ordinal()]) {
            case 1:
                // The ...All event is tracked for every entry in this branch, then at most one
                // entry-specific event follows; an entry mapped to no case gets only the wide
                // event.
                EventTracker tracker = EventTracker.instance;
                tracker.trackLotteryVideoAdShowAll();
                RewardEntry entry = currentEntry;
                switch (RewardSwitchMaps.REWARD_ENTRY_MAP[entry.ordinal()]) {
                    case 1:
                        tracker.trackTaskLotteryVideoAdShow();
                        break;
                    case 2:
                        tracker.trackIconLotteryVideoAdShow();
                        break;
                    case 3:
                        tracker.trackDialogLotteryVideoAdShow();
                        break;
                    case 4:
                        tracker.trackMakeMoneyLotteryVideoAdShow();
                        break;
                    case 5:
                        // The event name is produced by StringDecoder at call time rather than
                        // written as a literal.
                        EventAgentHub.instance.onEvent(StringDecoder.INSTANCE.decodeString239());
                        break;
                }
                break;
            case 2:
                EventTracker tracker2 = EventTracker.instance;
                tracker2.trackIdiomVideoAdShowAll();
                RewardEntry entry2 = currentEntry;
                // This branch uses its own map, so the same entry can land on a different case
                // number than in the first branch.
                switch (RewardSwitchMaps.REWARD_ENTRY_MAP_2[entry2.ordinal()]) {
                    case 1:
                        tracker2.trackTaskIdiomVideoAdShow();
                        break;
                    case 2:
                        tracker2.trackDialogIdiomVideoAdShow();
                        break;
                    case 3:
                        tracker2.trackMakeMoneyIdiomVideoAdShow();
                        break;
                    case 4:
                        EventAgentHub.instance.onEvent(StringDecoder.INSTANCE.decodeString167());
                        break;
                }
                break;
            case 3:
                RewardEntry entry3 = currentEntry;
                // Only case 1 exists here and no ...All event is sent first, so any entry not
                // mapped to 1 produces no event at all.
                switch (RewardSwitchMaps.REWARD_ENTRY_MAP_3[entry3.ordinal()]) {
                    case 1:
                        EventAgentHub.instance.onEvent(StringDecoder.INSTANCE.decodeString152());
                        break;
                }
                break;
        }
    }

    /**
     * Builds a logger scoped to the class's simple name on every call instead of caching one.
     */
    public final VLog.TagLogger getLogger() {
        VLog.TagLogger tag = VLog.scoped(RewardController.class.getSimpleName());
        Intrinsics.checkNotNullExpressionValue(tag, "VLog.scoped(this::class.java.simpleName)");
        return tag;
    }
}
