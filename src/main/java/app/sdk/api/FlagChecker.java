/*
 * Answers, through four separate checks, whether a given integer flag is enabled.
 */
package app.sdk.api;

public interface FlagChecker {
    public boolean isFlagOneEnabled(int flag);

    public boolean isFlagTwoEnabled(int flag);

    public boolean isFlagThreeEnabled(int flag);

    public boolean isFlagFourEnabled(int flag);
}
