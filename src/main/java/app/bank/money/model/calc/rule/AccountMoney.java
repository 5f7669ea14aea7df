/*
 * Keeps one account balance with its total, upper limit and decimal precision, loads it from the
 * local store under "account:money" and writes it back there as JSON. queryMoney serves the cached
 * balance when it is nonzero; otherwise it reads the stored Payload on the main thread, fills
 * balance, precision, scale, total and limit, publishes the balance to moneyData and then calls
 * the callback. saveMoney caps a balance at limitMoney and persists it. drawMoney2 picks an
 * InterestRule by game type, draws a random amount from that rule's range, divides it by scale and
 * clamps it to the room left under the limit.
 */
package app.bank.money.model.calc.rule;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.AppConfigStore;
import app.animation.util.GameType;
import app.animation.util.RewardController;
import app.bank.money.model.store.LocalStore;
import app.ui.anim.DisplayUtilsKt;
import app.framework.core.kit.cache.kv.KvEntry;
import app.framework.core.kit.cache.kv.KvStore;
import app.lifecycle.ConfigManager;
import app.framework.core.kit.log.vlog.VLog;

/**
 * 账户金额：查询、保存与派发
 */
public final class AccountMoney {
    /**
     * Applies settings to a fresh instance; build then starts a store read, so stored total and
     * limit replace the builder's values, which stay only as fallbacks for null or unparseable
     * fields.
     */
    public static final class Builder {
        public final app.bank.money.model.calc.rule.AccountMoney money;

        public Builder() {
            this.money = new app.bank.money.model.calc.rule.AccountMoney();
        }

        public final Builder withLimitMoney(float money) {
            this.money.setLimitMoney(money);
            return this;
        }

        public final Builder withInitialMoney(float money) {
            this.money.setInitialMoney(money);
            return this;
        }

        public final Builder withTotalMoney(float money) {
            this.money.setTotalMoney(money);
            return this;
        }

        public final Builder withRule(@NotNull InterestRule rule) {
            money.setPresetRule(rule);
            return this;
        }

        /**
         * Sets the digits and the matching scale together, so that formatting and draw division
         * agree.
         */
        public final Builder withPrecision(@NotNull DecimalPrecision decimal) {
            money.setPrecision(decimal);
            money.applyPrecision(money, decimal);
            return this;
        }

        @NotNull
        public final AccountMoney build() {
            // currentMoney is still 0 here, so this always goes to the store; the no-op callback
            // discards the loaded value.
            money.queryMoney(NoOpFloatAction.INSTANCE);
            return money;
        }
    }

    /**
     * Owns the store subscriptions; if it is null, queryMoney and saveMoney return at once and the
     * query callback is never invoked.
     */
    @Nullable
    public CompositeDisposable bankClient;
    /**
     * Receives the balance only after a successful stored read in queryMoney; saveMoney does not
     * post to it.
     */
    @NotNull
    public final MutableLiveData<Float> moneyData;
    @NotNull
    public final Gson gson;
    public float totalMoney;
    public float limitMoney;
    /**
     * Zero means "not loaded" to queryMoney, so a real zero balance triggers a fresh store read on
     * every query.
     */
    public float currentMoney;
    /**
     * Fallback balance used when the stored payload is missing, unreadable or has no balance.
     */
    public float initialMoney;

    @NotNull
    public DecimalPrecision precision;
    // 金额换算倍率，由 setScale 按精度设置
    public float scale;
    /**
     * Cache of the last rule picked by getActiveRule; it is kept when the game type matches no
     * case there.
     */
    @Nullable
    public InterestRule activeRule;
    @Nullable
    public InterestRule presetRule;
    @Nullable
    public InterestRule customRule;

    public final VLog.TagLogger logger() {
        VLog.TagLogger scoped = VLog.scoped("BankComponent");
        Intrinsics.checkNotNullExpressionValue(scoped, "VLog.scoped(\"BankComponent\")");
        return scoped;
    }

    /**
     * Defaults are total and limit 100 with three decimals.
     */
    public AccountMoney() {
        // Created before anything else, so that the build-time query has a disposable container.
        this.bankClient = new CompositeDisposable();
        this.moneyData = new MutableLiveData<>();

        Gson gson1 = ConfigManager.Companion.get().gson();
        this.gson = gson1;

        this.totalMoney = 100.0F;
        this.limitMoney = 100.0F;

        this.precision = DecimalPrecision.THREE_DECIMAL;
        // Keeps scale consistent with the default precision, giving 1000 for three decimals.
        setScale(this.precision);
    }

    /**
     * Maps digits to a power of ten, so a drawn integer amount of 25 at TWO_DECIMAL becomes 0.25.
     */
    public final void setScale(@NotNull DecimalPrecision precision) {
        float scale;
        switch (precision) {
            case NONE_DECIMAL:
                scale = 1.0F;
                break;
            case ONE_DECIMAL:
                scale = 10.0F;
                break;
            case TWO_DECIMAL:
                scale = 100.0F;
                break;
            case THREE_DECIMAL:
                scale = 1000.0F;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.scale = scale;
    }

    /**
     * The five listed game types use presetRule, CUSTOM uses customRule, and any other type
     * returns whatever rule was set before, possibly null.
     */
    @Nullable
    public final InterestRule getActiveRule() {
        GameType gameType = RewardController.INSTANCE.getGameType();
        switch (gameType) {
            case CORNUCOPIA:
            case LOTTERY:
            case PHRASE:
            case MINE:
            case SCRATCH:
                this.activeRule = this.presetRule;
                break;

            case CUSTOM:
                this.activeRule = this.customRule;
                break;

            default:
                break;
        }
        return this.activeRule;
    }

    /**
     * The callback receives the balance synchronously from the cache, or later on the main thread
     * after the store read or its failure.
     */
    public void queryMoney(@NotNull Function1<? super Float, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (this.currentMoney != 0.0f) {
            block.invoke(this.currentMoney);

        } else {
            CompositeDisposable accountMoney = this.bankClient;
            if (accountMoney == null) return;

            // The same key is written by saveMoney, so the two stay a round trip.
            accountMoney.add(LocalStore.INSTANCE.get("account:money", Payload.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Payload>() {
                @Override
                public final void accept(Payload payload) {
                    String value;
                    if (payload != null) {
                        app.bank.money.model.calc.rule.AccountMoney target = app.bank.money.model.calc.rule.AccountMoney.this;
                        float money;
                        try {
                            value = payload.getMyselfMoney();
                            if (value != null) {
                                // The stored balance is not capped at limitMoney here; only
                                // saveMoney caps it.
                                money = Float.parseFloat(value);
                            } else {
                                money = app.bank.money.model.calc.rule.AccountMoney.this.initialMoney;
                            }
                        } catch (Exception e) {
                            app.bank.money.model.calc.rule.AccountMoney.this.logger().d("queryAccountMoney: myselfMoney transition fail " + e.getMessage());
                            money = app.bank.money.model.calc.rule.AccountMoney.this.initialMoney;
                        }

                        // The balance is set before the precision is known, so a parse failure
                        // still leaves initialMoney in place.
                        target.setCurrentMoney(money);
                        DecimalPrecision matched = null;
                        // Matches the stored digit count against each enum value, so a stored 2
                        // selects TWO_DECIMAL; a null or unknown count such as 5 falls through to
                        // THREE_DECIMAL.
                        for (DecimalPrecision candidate : DecimalPrecision.values()) {
                            Integer decimal = payload.getDecimal();
                            if (decimal != null && candidate.getDigits() == decimal) {
                                matched = candidate;
                                break;
                            }
                        }

                        DecimalPrecision precision = matched;
                        if (precision == null) {
                            precision = DecimalPrecision.THREE_DECIMAL;
                        }

                        // The stored precision applies to the display digits and the scale alike.
                        app.bank.money.model.calc.rule.AccountMoney.this.setPrecision(precision);
                        app.bank.money.model.calc.rule.AccountMoney.this.applyPrecision(app.bank.money.model.calc.rule.AccountMoney.this, precision);
                        target = app.bank.money.model.calc.rule.AccountMoney.this;
                        try {
                            // Each of the three fields is parsed separately, so one bad field
                            // falls back alone and does not discard the others.
                            value = payload.getTotalMoney();
                            if (value != null) {
                                money = Float.parseFloat(value);
                            } else {
                                money = app.bank.money.model.calc.rule.AccountMoney.this.getTotalMoney();
                            }
                        } catch (Exception e) {
                            app.bank.money.model.calc.rule.AccountMoney.this.logger().d("queryAccountMoney: totalMoney transition fail " + e.getMessage());
                            money = app.bank.money.model.calc.rule.AccountMoney.this.getTotalMoney();
                        }

                        target.setTotalMoney(money);
                        target = app.bank.money.model.calc.rule.AccountMoney.this;

                        try {
                            value = payload.getLimitMoney();
                            if (value != null) {
                                money = Float.parseFloat(value);
                            } else {
                                money = app.bank.money.model.calc.rule.AccountMoney.this.getLimitMoney();
                            }
                        } catch (Exception e) {
                            app.bank.money.model.calc.rule.AccountMoney.this.logger().d("queryAccountMoney: limitMoney transition fail " + e.getMessage());
                            money = app.bank.money.model.calc.rule.AccountMoney.this.getLimitMoney();
                        }

                        target.setLimitMoney(money);
                        // moneyData is posted only after total and limit are loaded, so observers
                        // see a fully updated object.
                        app.bank.money.model.calc.rule.AccountMoney.this.getMoneyData().setValue(app.bank.money.model.calc.rule.AccountMoney.this.getCurrentMoney());
                        app.bank.money.model.calc.rule.AccountMoney.this.logger().d("queryAccountMoney: local suc ->" + app.bank.money.model.calc.rule.AccountMoney.this.getCurrentMoney());
                        block.invoke(app.bank.money.model.calc.rule.AccountMoney.this.getCurrentMoney());
                    } else {
                        // An absent payload is treated like a first run: the balance starts from
                        // initialMoney and nothing is posted to moneyData.
                        app.bank.money.model.calc.rule.AccountMoney target = app.bank.money.model.calc.rule.AccountMoney.this;
                        target.setCurrentMoney(target.initialMoney);
                        block.invoke(app.bank.money.model.calc.rule.AccountMoney.this.initialMoney);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    // A failed read is logged and handled like an absent payload.
                    app.bank.money.model.calc.rule.AccountMoney.this.logger().e("queryAccountMoney: not account ->" + it.getMessage());
                    AccountMoney target = app.bank.money.model.calc.rule.AccountMoney.this;
                    target.setCurrentMoney(target.initialMoney);
                    block.invoke(app.bank.money.model.calc.rule.AccountMoney.this.initialMoney);
                }
            }));
        }
    }

    /**
     * currentMoney changes at once; a failed write is only logged and does not roll it back.
     */
    public void saveMoney(float currentMoney) {
        // Caps at the limit, so with limit 100 a request of 120 stores 100, while a value below
        // the limit is kept as given.
        float targetMoney = currentMoney >= this.limitMoney ? this.limitMoney : currentMoney;
        this.currentMoney = targetMoney;

        String money = this.formatMoney(targetMoney);
        // The balance is written with the current precision's digits, whereas total and limit use
        // the full String.valueOf text of the float; the digit count is stored so that queryMoney
        // can restore precision.
        final String json = this.gson.toJson(new Payload(String.valueOf(this.totalMoney), String.valueOf(this.limitMoney), money, this.precision.getDigits()));

        CompositeDisposable accountMoney = this.bankClient;
        if (accountMoney == null) return;

        accountMoney.add(KvStore.Companion.get().put("account:money", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KvEntry>() {
                    @Override
                    public final void accept(KvEntry it) {
                        // Marks in the app config that a balance has been persisted, on success
                        // only.
                        AppConfigStore.COMPANION.get().setMoneySaved(true);
                        app.bank.money.model.calc.rule.AccountMoney.this.logger().d("saveAccountMoney: save money suc! -> " + json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        app.bank.money.model.calc.rule.AccountMoney.this.logger().e("saveAccountMoney: save money fail! -> " + it.getMessage());
                    }
                }));
    }

    /**
     * Defaults to period 1 when no rule applies, so time-limited draws are then not multiplied.
     */
    public final int getCurrentPeriod() {
        InterestRule rule = this.getActiveRule();
        int period;
        if (rule != null) {
            period = rule.periodFor(this.currentMoney);
        } else {
            period = 1;
        }
        return period;
    }

    public final String formatMoney(float money) {
        return DisplayUtilsKt.formatFloat(money, this.precision.getDigits());
    }

    /**
     * Returns move when it fits under the limit, else whatever room is left, never negative: limit
     * 100, balance 99.5 and move 2 give 0.5, and a balance of 101 gives 0.
     */
    public final float clampToRemaining(float move) {
        float need = this.limitMoney - this.currentMoney;
        return need - move > 0.0F ? move : (need > 0.0F ? need : 0.0F);
    }

    public final boolean hasRemaining() {
        return this.limitMoney - this.currentMoney > 0.0F;
    }

    /**
     * Returns 0 when no rule is active; otherwise the result is already limited by
     * clampToRemaining.
     */
    public final float drawMoney2(boolean isTimeLimited) {
        float moneyNumber;
        InterestRule rule = this.getActiveRule();
        if (rule != null) {
            int period = this.getCurrentPeriod();
            float amount;
            float moneySlice;
            // Evaluates to isEmpty(); with no ranges the draw becomes 1 / scale, which is 0.001 at
            // three decimals.
            if (!(rule.getInterests().isEmpty() ^ true)) {
                logger().e(AccountMoney.class.getSimpleName() + ": drawMoney() -> interests() is empty!");
                amount = 1.0F;
                moneySlice = this.scale;
            } else {
                int index = rule.indexFor(this.currentMoney);
                // Indexes past the end of the list reuse the last range.
                if (index > rule.getInterests().size() - 1) {
                    index = rule.getInterests().size() - 1;
                }

                // Time-limited draws multiply by the period: drawing 8 from 5..10 with period 3
                // gives 24, which is 0.024 at scale 1000.
                if (isTimeLimited) {
                    amount = RangesKt.random(rule.getInterests().get(index), Random.Default) * period;
                    moneySlice = this.scale;
                } else {
                    amount = RangesKt.random(rule.getInterests().get(index), Random.Default);
                    moneySlice = this.scale;
                }
            }

            // Converts the integer amount to currency units by the scale set from precision.
            moneySlice = amount / moneySlice;
            moneyNumber = this.clampToRemaining(moneySlice);
            logger().d("draw money ->" + moneyNumber);
        } else {
            moneyNumber = 0.0F;
        }

        return moneyNumber;
    }

    /**
     * Only updates scale; callers set precision separately, as the Builder and queryMoney do right
     * before calling this.
     */
    public static final void applyPrecision(
            app.bank.money.model.calc.rule.AccountMoney account, DecimalPrecision precision
    ) {
        account.setScale(precision);
    }

    public final float getInitialMoney() {
        return this.initialMoney;
    }

    public final void setInitialMoney(float money) {
        this.initialMoney = money;
    }

    public final float getCurrentMoney() {
        return this.currentMoney;
    }

    public final void setCurrentMoney(float money) {
        this.currentMoney = money;
    }

    public final float getTotalMoney() {
        return this.totalMoney;
    }

    public final void setTotalMoney(float money) {
        this.totalMoney = money;
    }

    public final float getLimitMoney() {
        return this.limitMoney;
    }

    public final void setLimitMoney(float money) {
        this.limitMoney = money;
    }

    @NotNull
    public final MutableLiveData<Float> getMoneyData() {
        return this.moneyData;
    }

    public final void setPresetRule(InterestRule rule) {
        this.presetRule = rule;
    }

    public final void setPrecision(@NotNull DecimalPrecision precision) {

        this.precision = precision;
    }
}
