package app.lottery.model;

import java.util.List;

/**
 * The lottery state kept as JSON under "lottery:data": the auto-draw switch, the free draws of the
 * day (drawNum) and what is left of them (chanceCount, autoNum), when it was written, and the
 * award rows that fill up as draws are made.
 */
public final class LotteryInfo {
    /** Free draws a day; LotteryViewModel starts a new day with this many. */
    public static final int DAY_DRAWS = 30;

    /**
     * Boxed, so it may be null. Callers unboxing it must allow for that.
     */
    public Boolean autoLottery;
    public int autoNum;
    public int drawNum;
    public long updateTime;
    public List<LotteryAwardItem> awardItems;
    /**
     * No constructor takes this, so every instance starts at 30 until setChanceCount.
     */
    public int chanceCount = DAY_DRAWS;

    public LotteryInfo(Boolean autoLottery, int autoNum, int drawNum, long updateTime,
            List<LotteryAwardItem> awardItems) {
        this.autoLottery = autoLottery;
        this.autoNum = autoNum;
        this.drawNum = drawNum;
        this.updateTime = updateTime;
        this.awardItems = awardItems;
    }

    /**
     * Each set bit of mask takes the default for that argument, in order: autoLottery false,
     * autoNum and drawNum a day's free draws, updateTime now.
     */
    public LotteryInfo(Boolean autoLottery, int autoNum, int drawNum, long updateTime,
            List<LotteryAwardItem> awardItems, int mask, Object marker) {
        // Example: mask 10 (bits 2 and 8) takes autoNum 30 and updateTime now, while autoLottery
        // and drawNum stay as passed.
        this((mask & 1) != 0 ? Boolean.FALSE : autoLottery,
                (mask & 2) != 0 ? DAY_DRAWS : autoNum,
                (mask & 4) != 0 ? DAY_DRAWS : drawNum,
                (mask & 8) != 0 ? System.currentTimeMillis() : updateTime,
                awardItems);
    }

    public final Boolean getAutoLottery() {
        return autoLottery;
    }

    public final void setAutoLottery(Boolean autoLottery) {
        this.autoLottery = autoLottery;
    }

    public final int getAutoNum() {
        return autoNum;
    }

    public final int getDrawNum() {
        return drawNum;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the list itself, so changes to it show in this info.
     */
    public final List<LotteryAwardItem> getAwardItems() {
        return awardItems;
    }

    public final int getChanceCount() {
        return chanceCount;
    }

    public final void setChanceCount(int chanceCount) {
        this.chanceCount = chanceCount;
        // Keeps autoNum equal to chanceCount. For example, setChanceCount(12) leaves both at 12.
        this.autoNum = chanceCount;
    }

    /** One award row: amount (yuan), the draws counted towards it, the draws it needs. */
    public static final class LotteryAwardItem {
        public int amount;
        public int progress;
        public int target;
        public boolean completed;

        public LotteryAwardItem(int amount, int progress, int target, boolean completed) {
            this.amount = amount;
            this.progress = progress;
            this.target = target;
            this.completed = completed;
        }

        public final int getAmount() {
            return amount;
        }

        public final int getProgress() {
            return progress;
        }

        public final void setProgress(int progress) {
            this.progress = progress;
        }

        public final int getTarget() {
            return target;
        }

        public final boolean isCompleted() {
            return completed;
        }

        public final void setCompleted(boolean completed) {
            this.completed = completed;
        }

        /** A claimed row is no longer available, and its button can't be claimed again. */
        public final void setAvailable(boolean available) {
            // Can only clear completed, never set it: true with false gives false, and true leaves
            // it unchanged.
            this.completed = this.completed && available;
        }
    }
}
