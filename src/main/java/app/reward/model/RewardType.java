/*
 * Defines a fixed set of three reward kinds as enum constants.
 */
package app.reward.model;

public enum RewardType {
    REDPACKET,
    GIFTBAG,
    GOLD
}
