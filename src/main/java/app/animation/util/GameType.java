/*
 * Enumerates the game kinds whose value, stored in RewardController, selects which ad-show events
 * get tracked.
 */
package app.animation.util;

public enum GameType {
    CORNUCOPIA("cornucopia"),
    LOTTERY("lottery"),
    PHRASE("phrase"),
    SCRATCH("Sscratchers"),
    MINE("mine"),
    CUSTOM("custom");
    GameType(String str) {
    }
}
