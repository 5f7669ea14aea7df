/*
 * Reads and writes the lottery state as one JSON string under a single storage key. It also makes
 * one weighted pick among three reward ranges.
 */
package app.lottery.api;

import io.reactivex.rxjava3.core.Single;

import kotlin.ranges.IntRange;

import app.storage.AppStorage;
import app.storage.CacheResult;
import app.runtime.WeightedPicker;

public final class LotteryApi {

    public final Single<String> readCachedData() {
        return AppStorage.Companion.getInstance().get("lottery:data");
    }


    public final Single<CacheResult> writeCachedData(String json) {
        return AppStorage.Companion.getInstance().put("lottery:data", json);
    }

    /**
     * Each call builds a fresh picker and returns one pick. The weights 60, 15 and 25 add up to
     * 100, and each option carries an inclusive range such as 20..50.
     */
    public final WeightedPicker.Option<IntRange> createAwardPicker() {
        WeightedPicker<IntRange> picker = new WeightedPicker<>();
        IntRange smallRange = new IntRange(20, 50);
        picker.addOption(new WeightedPicker.Option<IntRange>(smallRange), 60);

        IntRange midRange = new IntRange(60, 70);
        picker.addOption(new WeightedPicker.Option<IntRange>(midRange), 15);

        IntRange bigRange = new IntRange(150, 200);
        picker.addOption(new WeightedPicker.Option<IntRange>(bigRange), 25);
        return picker.pick();
    }
}
