/*
 * Persists a few app settings in the default MMKV store and exposes one lazily created shared
 * instance. The constructor calls MMKV.defaultMMKV(), so MMKV must already be initialized when the
 * first instance is requested. Strings are written as given and read back with an empty-string
 * default. Companion's three getters all resolve the same Kotlin Lazy, which builds the store
 * through InstanceFactory on first access.
 */
package app.data;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class AppConfigStore {
    public final MMKV mmkv;

    /**
     * The first getValue() runs InstanceFactory.invoke(); every later call returns that same
     * AppConfigStore.
     */
    public static final Lazy<AppConfigStore> instanceHolder = LazyKt.lazy(InstanceFactory.INSTANCE);


    public AppConfigStore() {
        this.mmkv = MMKV.defaultMMKV();
    }

    public final void setTotalPhraseConfig(String config) {
        mmkv.encode("phrase.total.config", config);
    }

    public final String getTotalPhraseConfig() {
        // Returns "" rather than null when the key was never written.
        return mmkv.decodeString("phrase.total.config", "");
    }

    public final void setDayPhraseConfig(String config) {
        mmkv.encode("phrase.day.config", config);
    }

    public final String getDayPhraseConfig() {
        return mmkv.decodeString("phrase.day.config", "");
    }

    public final void setPhraseStepNum(int stepNum){
        mmkv.encode("app:step:phrase:num", stepNum);
    }

    public final void setHasAccount(boolean hasAccount){
        mmkv.encode("app:has:account", hasAccount);
    }

    public final void setLotteryStepNum(int num){
        mmkv.encode("app:step:lottery:num", num);
    }

    public final void setMoneySaved(boolean saved){
        mmkv.encode("app:money:saved", saved);
    }

    public static final class Companion{

        public Companion(){

        }

        @NotNull
        public final AppConfigStore getInstance(){
            return instanceHolder.getValue();
        }

        public final AppConfigStore get(){
            return getInstance();
        }

        public final AppConfigStore getInstanceHolder(){
            return getInstance();
        }
    }

    public static final Companion COMPANION = new Companion();

    public static final Companion Companion = COMPANION;
}
