/*
 * Drives scene-based unlock ads from one ScenesEntity: the has methods check which scene names are
 * present, the open methods save a mapped unlock-ad name to AdStatusStore, and the show methods
 * either embed a fragment or run a StepRunner step through the fragment manager. Ad availability
 * goes through canShowAd, which reads the ad cache and reports the check each time. The scene-ad
 * flows call the caller's block with true when no ad is cached, on two closing event cases, or on
 * a result of 0. Event parameters come from the entity's params map, captured on first use.
 */
package scene.ad.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.base.config.strings.StringHexConfig;
import com.base.common.lib.util.log.VLog;
import app.common.callback.ResultCallback;
import app.adsdk.core.cache.AdStatusStore;
import com.adsdk.mediation.core.api.callback.event.AdEvent;
import app.adsdk.core.config.AdConfigStore;
import app.cache.AdEventReporter;
import app.feature.ui.scene.ad.bridge.FragmentBlockBridge;
import app.feature.ui.scene.ad.inline.FragmentBlockAdapter;
import com.ads.flow.step.runner.StepRunner;
import app.ad.unlock.AdNameKt;
import app.runtime.EventAgentHub;

/**
 * ViewModel holding one ScenesEntity and the ad flows built on it. scenesEntity must be set
 * through setScenesEntity before any other member runs, or each access throws.
 */
public final class SceneAdHelper extends ViewModel {
    /**
     * Built on the first getSceneMap call from getScenesEntity().getParams(); later
     * setScenesEntity calls do not change the map it returns, and reading it before the entity is
     * set throws.
     */
    public final Lazy sceneMapLazy;
    /**
     * Null until setScenesEntity runs; every reader checks it and throws
     * UninitializedPropertyAccessException while it is unset.
     */
    public ScenesEntity scenesEntity;

    static {
        // Runs once at class load, before any constructor or method here reads StringHexConfig
        // getters.
        StringHexConfig.INSTANCE.initialize();
    }

    public SceneAdHelper() {
        // Only the initializer is created here; getParams is not called until the lazy value is
        // first read, so constructing before setScenesEntity is allowed.
        final class ParamsInitializer extends Lambda<Map<String, ? extends String>>
                implements Function0<Map<String, ? extends String>> {
            @Override
            public final Map<String, String> invoke() {
                return SceneAdHelper.this.getScenesEntity().getParams();
            }

            public ParamsInitializer() {
                super(0);
            }
        }
        this.sceneMapLazy = LazyKt.lazy(new ParamsInitializer());
    }

    /**
     * Returns whether a cached ad exists for adPosition and reports the check on every call, with
     * the entity's "from" param, "yes" or "no", the position and the configured item name;
     * "unknown" stands in for a missing param or name. Example: cache present, no "from" param,
     * item named A gives ("unknown", "yes", position, "A").
     */
    public final boolean canShowAd(String adPosition) {
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        boolean adReady = AdStatusStore.instance.cacheExists(adPosition);
        ScenesEntity entity = this.scenesEntity;
        if (entity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
            throw null;
        }
        // Reads params straight from the entity, not the lazy map, so this follows the current
        // entity.
        String str = (String) entity.getParams().get("from");
        String scopeName = "unknown";
        if (str == null) {
            str = "unknown";
        }
        AdConfigStore.Item adItem = AdConfigStore.instance.getItem(adPosition);
        if (adItem != null) {
            String name = adItem.getName();
            if (name != null) {
                scopeName = name;
            }
        }
        String ready = adReady ? "yes" : "no";
        AdEventReporter.INSTANCE.reportAdEvent(str, ready, adPosition, scopeName);
        return adReady;
    }

    /**
     * A new scoped logger on each call, tagged with the scenes style string.
     */
    public final VLog.TagLogger getSceneLog() {
        VLog.TagLogger scoped = VLog.scoped(StringHexConfig.INSTANCE.getStyle_scenes());
        Intrinsics.checkNotNullExpressionValue(scoped, "VLog.scoped(StringHexConfig.style_scenes)");
        return scoped;
    }

    public final Map<String, String> getSceneMap() {
        return (Map) this.sceneMapLazy.getValue();
    }

    // index is 1-based
    public final boolean hasItemTitle(int index) {
        // Index 0 or below returns false without needing scenesEntity, except Integer.MIN_VALUE,
        // whose index - 1 wraps to Integer.MAX_VALUE, passes here, then fails the length check and
        // returns false.
        if (index - 1 >= 0) {
            ScenesEntity entity = this.scenesEntity;
            if (entity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
                throw null;
            }
            if (index - 1 < entity.getItems().length) {
                ScenesEntity entity2 = this.scenesEntity;
                if (entity2 != null) {
                    // Example: index 1 reads items[0]; a null or empty name counts as no title.
                    CharSequence name = entity2.getItems()[index - 1].getName();
                    return !(name == null || name.length() == 0);
                }
                Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
                throw null;
            }
        }
        return false;
    }

    /**
     * Checks the first scene's name, which is read without a null check, so getName must not
     * return null here.
     */
    public final boolean hasSceneName() {
        ScenesEntity entity = this.scenesEntity;
        if (entity != null) {
            return !(entity.getFirstScene().getName().length() == 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
        throw null;
    }

    /**
     * The main scene is the one openMainScene and showFirstSceneAd map to an unlock ad.
     */
    public final boolean hasMainScene() {
        ScenesEntity entity = this.scenesEntity;
        if (entity != null) {
            return !(entity.getMainScene().getName().length() == 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
        throw null;
    }

    /**
     * The second scene, used by openSecondaryScene and showSecondarySceneAd.
     */
    public final boolean hasSecondaryScene() {
        ScenesEntity entity = this.scenesEntity;
        if (entity != null) {
            return !(entity.getSecondScene().getName().length() == 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
        throw null;
    }

    /**
     * No method in this class opens or shows the third scene.
     */
    public final boolean hasThirdScene() {
        ScenesEntity entity = this.scenesEntity;
        if (entity != null) {
            return !(entity.getThirdScene().getName().length() == 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
        throw null;
    }

    /**
     * Sends the event with the lazy scene params map as its parameters.
     */
    public final void logEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        EventAgentHub.dispatch(event, getParams());
    }

    /**
     * An empty main-scene name is still mapped and saved, since no check guards it.
     */
    public final void openMainScene() {
        ScenesEntity entity = this.scenesEntity;
        if (entity != null) {
            String mapToUnlockAd = AdNameKt.mapToUnlockAd(entity.getMainScene().getName());
            AdStatusStore.instance.saveName(mapToUnlockAd);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
            throw null;
        }
    }

    // index is 1-based
    public final boolean openSceneItem(int index) {
        // Same 1-based bounds as hasItemTitle; returns true only when a non-empty name was mapped
        // and saved, so false means AdStatusStore was left unchanged.
        if (index - 1 >= 0) {
            ScenesEntity entity = this.scenesEntity;
            if (entity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
                throw null;
            }
            if (index - 1 < entity.getItems().length) {
                ScenesEntity entity2 = this.scenesEntity;
                if (entity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
                    throw null;
                }
                String name = entity2.getItems()[index - 1].getName();
                if (name != null && name.length() != 0) {
                    AdStatusStore.instance.saveName(AdNameKt.mapToUnlockAd(name));
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Mirrors openMainScene for the second scene.
     */
    public final void openSecondaryScene() {
        ScenesEntity entity = this.scenesEntity;
        if (entity != null) {
            String mapToUnlockAd = AdNameKt.mapToUnlockAd(entity.getSecondScene().getName());
            AdStatusStore.instance.saveName(mapToUnlockAd);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
            throw null;
        }
    }

    /**
     * Wraps block in FragmentBlockWrapperAlt, then FragmentBlockBridge, and hands that fragment to
     * ChildFragments to show in the container frameLayoutId.
     */
    public final void showAdFragmentAlt(FragmentManager fragmentManager, int frameLayoutId, Function2<? super Fragment, ? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(block, "block");
        getSceneLog().log(StringHexConfig.INSTANCE.getShowAdFragmentAltLog());
        FragmentBlockBridge fragmentBlockBridge = new FragmentBlockBridge(new FragmentBlockWrapperAlt(block));
        com.app.ui.fragment.ChildFragments.INSTANCE.showFragment(fragmentManager, fragmentBlockBridge, frameLayoutId, null);
    }

    /**
     * Same as showAdFragmentAlt but through FragmentBlockWrapper and FragmentBlockAdapter, with
     * its own log line.
     */
    public final void showAdInFragment(FragmentManager fragmentManager, int frameLayoutId, Function2<? super Fragment, ? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(block, "block");
        getSceneLog().log(StringHexConfig.INSTANCE.getShowAdInFragmentLog());
        FragmentBlockAdapter fragmentBlockAdapter = new FragmentBlockAdapter(new FragmentBlockWrapper(block));
        com.app.ui.fragment.ChildFragments.INSTANCE.showFragment(fragmentManager, fragmentBlockAdapter, frameLayoutId, null);
    }

    /**
     * Shows the unlock ad for the main scene, not the first scene; block can be reached from three
     * paths: no cached ad, event cases 3 or 4, and a showForResult value of 0 through
     * IntegerResultCallback.
     */
    public final void showFirstSceneAd(FragmentManager fragmentManager, final Function1<? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(block, "block");
        ScenesEntity entity = this.scenesEntity;
        if (entity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
            throw null;
        }
        // The ad name also forms the showForResult tag, adDialogTag + "#" + name, so each unlock
        // ad gets its own tag in fragmentManager.
        final String mapToUnlockAd = AdNameKt.mapToUnlockAd(entity.getMainScene().getName());
        VLog.TagLogger sceneLog = getSceneLog();
        StringHexConfig config = StringHexConfig.INSTANCE;
        sceneLog.log(config.getFirstSceneAdLog() + ":" + mapToUnlockAd);
        // canShowAd also reports the check, so one report is sent even when the ad is skipped.
        if (!canShowAd(mapToUnlockAd)) {
            getSceneLog().log(config.getFirstSceneSkipLog());
            // With no cached ad the caller proceeds at once and no step is run.
            block.invoke(Boolean.TRUE);
            return;
        }
        // The unlock ad is both the step and its cache key; the 2 and null are Kotlin's
        // default-argument mask and marker.
        StepRunner.Companion.run(mapToUnlockAd, mapToUnlockAd, false, new ResultCallback<AdEvent>() {
            @Override
            public final void onResult(AdEvent adStatus) {
                Intrinsics.checkNotNullParameter(adStatus, "adStatus");
                SceneAdHelper.this.getSceneLog().log("showAfterAd adStatus:" + adStatus);
                // The event's ordinal is looked up in AdEventSwitchMap.CASES; cases 1 and 2 only
                // dispatch tracking events, 3 and 4 dispatch the end event and release the caller,
                // and any other value is ignored.
                switch (AdEventSwitchMap.CASES[adStatus.ordinal()]) {
                    case 1:
                        EventAgentHub.dispatch(StringHexConfig.INSTANCE.getFirstSceneAdEvent(), SceneAdHelper.this.getParams());
                        break;
                    case 2:
                        EventAgentHub.dispatch(StringHexConfig.INSTANCE.getFirstSceneAdFollowEvent(), SceneAdHelper.this.getParams());
                        break;
                    case 3:
                    case 4:
                        EventAgentHub.dispatch(StringHexConfig.INSTANCE.getFirstSceneAdEndEvent(), SceneAdHelper.this.getParams());
                        block.invoke(Boolean.TRUE);
                        break;
                    default:
                        break;
                }
            }
        }, 2, null).showForResult(fragmentManager, config.getAdDialogTag() + "#" + mapToUnlockAd).subscribe(new IntegerResultCallback<>(block)::onResult);
    }

    /**
     * Same flow as showFirstSceneAd for the second scene, except that cases 3 and 4 release the
     * caller without an end event and the result goes through IntegerResultCallbackAlt.
     */
    public final void showSecondarySceneAd(FragmentManager fragmentManager, final Function1<? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(block, "block");
        ScenesEntity entity = this.scenesEntity;
        if (entity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
            throw null;
        }
        final String mapToUnlockAd = AdNameKt.mapToUnlockAd(entity.getSecondScene().getName());
        VLog.TagLogger sceneLog = getSceneLog();
        StringHexConfig config = StringHexConfig.INSTANCE;
        // Unlike the first-scene log, no separator sits between the prefix and the ad name.
        sceneLog.log(config.getSecondSceneAdLog() + mapToUnlockAd);
        if (!canShowAd(mapToUnlockAd)) {
            getSceneLog().log(config.getSecondSceneSkipLog());
            block.invoke(Boolean.TRUE);
            return;
        }
        StepRunner.Companion.run(mapToUnlockAd, mapToUnlockAd, false, new ResultCallback<AdEvent>() {
            @Override
            public final void onResult(AdEvent adStatus) {
                Intrinsics.checkNotNullParameter(adStatus, "adStatus");
                VLog.TagLogger sceneLog2 = SceneAdHelper.this.getSceneLog();
                StringHexConfig config2 = StringHexConfig.INSTANCE;
                sceneLog2.log(config2.getSecondSceneStatusLog() + ":" + adStatus);
                switch (AdEventSwitchMap.CASES[adStatus.ordinal()]) {
                    case 1:
                        EventAgentHub.dispatch(config2.getSecondSceneAdEvent(), SceneAdHelper.this.getParams());
                        break;
                    case 2:
                        EventAgentHub.dispatch(config2.getSecondSceneAdFollowEvent(), SceneAdHelper.this.getParams());
                        break;
                    case 3:
                    case 4:
                        block.invoke(Boolean.TRUE);
                        break;
                    default:
                        break;
                }
            }
        }, 2, null).showForResult(fragmentManager, config.getAdDialogTag() + "#" + mapToUnlockAd).subscribe(new IntegerResultCallbackAlt<>(block)::onResult);
    }

    /**
     * Throws UninitializedPropertyAccessException until setScenesEntity has run.
     */
    public final ScenesEntity getScenesEntity() {
        ScenesEntity entity = this.scenesEntity;
        if (entity != null) {
            return entity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
        throw null;
    }

    /**
     * Must run before any other member reads the entity; replacing it later updates canShowAd and
     * the scene checks, but not getParams once the lazy map is built.
     */
    public final void setScenesEntity(ScenesEntity scenesEntity) {
        Intrinsics.checkNotNullParameter(scenesEntity, "scenesEntity");
        this.scenesEntity = scenesEntity;
    }

    /**
     * Same map as getSceneMap, captured from the entity at first use.
     */
    public final Map<String, String> getParams() {
        return getSceneMap();
    }
}
