package app.animation.util;

/**
 * The case tables of RewardController's switches, by enum ordinal (0 = no case), as Kotlin
 * builds them for a when over an enum: GAME_TYPE_MAP picks lottery (1), idiom (2) or scratch
 * card (3); the entry tables pick the per-entry video-ad event of each game, whose names start
 * with the entry's label (task_, icon_, dialog_, make_money_). The entries of the branches whose
 * event names the code hides (StringDecoder) can't be told, so no entry leads to them.
 */
final class RewardSwitchMaps {
    /**
     * Sized by GameType.values(), so every ordinal is a valid index. Types with no case stay 0.
     */
    static final int[] GAME_TYPE_MAP = new int[GameType.values().length];
    // RewardEntry ordinals: TASK 6, ICON 7, DIALOG 8, MAKE_MONEY 1 (of 11 constants).
    static final int[] REWARD_ENTRY_MAP = new int[11];
    static final int[] REWARD_ENTRY_MAP_2 = new int[11];
    static final int[] REWARD_ENTRY_MAP_3 = new int[11];

    static {
        GAME_TYPE_MAP[GameType.LOTTERY.ordinal()] = 1;
        GAME_TYPE_MAP[GameType.PHRASE.ordinal()] = 2;
        GAME_TYPE_MAP[GameType.SCRATCH.ordinal()] = 3;
        REWARD_ENTRY_MAP[6] = 1;
        REWARD_ENTRY_MAP[7] = 2;
        REWARD_ENTRY_MAP[8] = 3;
        REWARD_ENTRY_MAP[1] = 4;
        // This table has no case for ICON (7), so it falls to 0 here.
        REWARD_ENTRY_MAP_2[6] = 1;
        REWARD_ENTRY_MAP_2[8] = 2;
        REWARD_ENTRY_MAP_2[1] = 3;
    }

    private RewardSwitchMaps() {
    }
}
