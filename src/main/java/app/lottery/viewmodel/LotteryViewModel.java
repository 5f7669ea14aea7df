/*
 * Holds the day's lottery state for the UI and publishes it through LiveData, together with the
 * remaining free draws. The state is loaded from the JSON cache, or replaced with defaults when
 * the cache is empty, unreadable or expired. Each draw lowers the remaining count, publishes a
 * weighted reward range, advances one award item and writes the whole info back to the cache.
 * Cache results are observed on the main thread because LiveData.setValue must run there. A loaded
 * info must be present before a draw can update any award item.
 */
package app.lottery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.IntRange;

import app.animation.util.DayExpiry;
import app.base.viewmodel.BaseViewModel;
import app.base.viewmodel.ToastMessage;
import app.data.AppConfigStore;
import app.data.EventTracker;
import app.lifecycle.ConfigManager;
import com.base.common.lib.util.log.VLog;
import app.lottery.api.LotteryApi;
import app.lottery.model.LotteryInfo;
import app.lottery.model.LotteryInfo.LotteryAwardItem;
import app.storage.CacheResult;
import app.runtime.WeightedPicker;

public final class LotteryViewModel extends BaseViewModel {

    public final MutableLiveData<LotteryInfo> lotteryInfo = new MutableLiveData<>();
    public final MutableLiveData<Integer> exchangeGameSize = new MutableLiveData<>();
    public final MutableLiveData<List<LotteryAwardItem>> awardItems = new MutableLiveData<>();
    public final MutableLiveData<WeightedPicker.Option<IntRange>> pickerState = new MutableLiveData<>();
    /**
     * Built by LotteryApiProvider on the first getApi call and reused afterwards.
     */
    public final Lazy api = LazyKt.lazy(LotteryApiProvider.INSTANCE);



    public final MutableLiveData<LotteryInfo> getLotteryInfo() {
        return lotteryInfo;
    }

    // 数据过期则重置为默认数据后保存，否则保存当前数据
    public final void saveOrResetLotteryInfo() {
        LotteryInfo info = lotteryInfo.getValue();
        // When no info is loaded the update time is passed as null, leaving the outcome to
        // DayExpiry; if that counts as not expired, saveLotteryInfo gets null and writes nothing.
        if (DayExpiry.INSTANCE.isExpired(info != null ? Long.valueOf(info.getUpdateTime()) : null)) {
            saveLotteryInfo(createDefaultInfo());
        } else {
            saveLotteryInfo(lotteryInfo.getValue());
        }
    }

    public final VLog.TagLogger getLogger() {
        VLog.TagLogger scoped = VLog.scoped("LotteryModel");
        return scoped;
    }

    public final MutableLiveData<Integer> getExchangeGameSize() {
        return exchangeGameSize;
    }

    public final MutableLiveData<List<LotteryAwardItem>> getAwardItems() {
        return awardItems;
    }

    public final MutableLiveData<WeightedPicker.Option<IntRange>> getPickerState() {
        return pickerState;
    }



    /**
     * A null info is ignored. Otherwise the whole object is serialized and written asynchronously,
     * with the subscription registered through addDisposable. Success and failure are only logged,
     * so a failed write leaves the in-memory state as it is.
     */
    public final void saveLotteryInfo(LotteryInfo info) {
        if (info != null) {
            String json = getGson().toJson(info);
            // 缓存抽奖数据
            addDisposable(getApi().writeCachedData(json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CacheResult>() {
                        @Override
                        public final void accept(CacheResult it) {
                            getLogger().info("saveLotteryData suc");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            getLogger().error("saveLotteryData fail -> " + it.getMessage());
                        }
                    }));
        }
    }

    public final void loadLotteryInfo() {
        getLogger().info("getLotteryInfo: start");
        // 获取抽奖数据
        addDisposable(getApi().readCachedData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public final void accept(String it) {
                        // An empty string means nothing is cached, so defaults are used. A stored
                        // value is parsed and then checked for a new day.
                        if (it.length() > 0) {
                            Gson gson = getGson();
                            LotteryInfo lottery = gson.fromJson(it, LotteryInfo.class);
                            if (DayExpiry.INSTANCE.isExpired(lottery.getUpdateTime())) {
                                // 已过期
                                getLotteryInfo().setValue(createDefaultInfo());
                                // A new day gets fresh items and the full 30 free draws; the old
                                // remaining count is dropped.
                                getExchangeGameSize().setValue(30);
                            } else {
                                getLotteryInfo().setValue(lottery);
                                // The remaining draws are restored from the saved chance count,
                                // which recordDraw updates on every draw.
                                getExchangeGameSize().setValue(lottery.getChanceCount());
                            }
                        } else {
                            getLotteryInfo().setValue(createDefaultInfo());
                            getExchangeGameSize().setValue(30);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        getLogger().error("getLotteryInfo fail -> " + it.getMessage());
                        // The remaining count is left unset here; drawAward then treats the null
                        // as 30.
                        getLotteryInfo().setValue(createDefaultInfo());
                    }
                }));
    }

    public final Gson getGson() {
        return ConfigManager.Companion.getInstance().getGson();
    }

    public final WeightedPicker.Option<IntRange> createPicker() {
        LotteryApi api = getApi();
        return api.createAwardPicker();
    }

    public final LotteryApi getApi() {
        return (LotteryApi) api.getValue();
    }

    public final void drawAward() {

        Integer value = this.exchangeGameSize.getValue();
        // Null means no count has been published yet, so the day's default of 30 applies.
        if (value == null) {
            value = 30;
        }
        // For example, 30 remaining gives curNum 29, while 0 remaining gives -1 and the draw is
        // refused.
        int curNum = value.intValue() - 1;
        if (curNum < 0) {
            // On this path the negative value is stored and a toast is shown; the count, the pick,
            // the award items and the cache are left untouched.
            AppConfigStore.COMPANION.getInstance().setLotteryStepNum(curNum);
            getUiState().setValue(new ToastMessage("今日免费次数已用完"));
            return;
        }
        EventTracker.instance.trackLotteryDraw();
        this.exchangeGameSize.setValue(curNum);
        // The pick is published after the new count. recordDraw then writes curNum into the info,
        // and saving comes last so the stored JSON includes the new count and progress.
        this.pickerState.setValue(createPicker());
        recordDraw(curNum);
        saveLotteryInfo(lotteryInfo.getValue());
    }

    /**
     * Uses awardNum, the draws made so far (drawNum minus what is left), to decide which award
     * item advances. Below 6 goes to item 0, which completes at 5. Below 16 goes to item 1, which
     * completes at 10. Below 31 goes to item 2, which stops at 30 and completes at 15. At 31 or
     * more nothing changes and the list is not republished. A day's info starts with drawNum at the
     * day's free draws (30), so draws 1-5, 6-15 and 16-30 fill the three items in turn.
     */
    public final void recordDraw(int curNum) {
        LotteryInfo it = lotteryInfo.getValue();
        if (it != null) {
            it.setChanceCount(curNum);
            int awardNum = it.getDrawNum() - curNum;
            getLogger().info("awardNum = " + awardNum + " update lottery info items");
            // Items are read by position, so the info must hold at least three award items, as
            // createDefaultInfo builds.
            if (awardNum < 6) {
                LotteryAwardItem item = it.getAwardItems().get(0);
                item.setProgress(item.getProgress() + 1);
                // Completion is set only when progress equals the threshold exactly, and later
                // draws never clear the flag.
                if (item.getProgress() == 5) {
                    item.setCompleted(true);
                }
            } else if (awardNum < 16) {
                LotteryAwardItem item = it.getAwardItems().get(1);
                item.setProgress(item.getProgress() + 1);
                if (item.getProgress() == 10) {
                    item.setCompleted(true);
                }
            } else if (awardNum < 31) {
                LotteryAwardItem item = it.getAwardItems().get(2);
                if (it.getAwardItems().get(2).getProgress() < 30) {
                    it.getAwardItems().get(2).setProgress(it.getAwardItems().get(2).getProgress() + 1);
                }
                if (item.getProgress() == 15) {
                    item.setCompleted(true);
                }
            } else {
                return;
            }
            // Republishing the items lets list observers refresh; the lotteryInfo LiveData itself
            // is not set again.
            awardItems.setValue(it.getAwardItems());
        }
    }

    /**
     * Builds a fresh day's state with three award items at zero progress and not completed. The
     * third values of the items (5, 10 and 15) match the progress counts at which recordDraw marks
     * each item completed.
     */
    public final LotteryInfo createDefaultInfo() {
        ArrayList<LotteryAwardItem> lotteryAwardItems = new ArrayList<>();
        LotteryAwardItem itemOne = new LotteryAwardItem(1, 0, 5, false);
        lotteryAwardItems.add(itemOne);
        LotteryAwardItem itemTwo = new LotteryAwardItem(5, 0, 10, false);
        lotteryAwardItems.add(itemTwo);
        LotteryAwardItem itemThree = new LotteryAwardItem(10, 0, 15, false);
        lotteryAwardItems.add(itemThree);
        return new LotteryInfo(false, 0, 0, 0L, lotteryAwardItems, 15, null);
    }
}
