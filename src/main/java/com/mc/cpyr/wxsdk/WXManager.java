/*
 * Drives WeChat login, cached account info, sharing and bitmap saving for one lifecycle owner.
 * login2 asks SocialManager to log in, and a success leads to fetchWxUserInfo, which fills an
 * AccountInfo, sets the persisted login flag and the static loginState, reports 200 through
 * loginCallback and then has saveAccountInfo store it as JSON in KvLite under "wx:account:info".
 * loadAccountInfo reads that JSON back and either returns it or starts login2 again. The login
 * flag lives in MMKV under "app:wx:login", and KvLite streams are bound to the owner's
 * destruction, when onDestroy also drops the callback.
 */
package com.mc.cpyr.wxsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.brilavan.social.SocialManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ConfigManager;
import shared.framework.app.base.common.lifecycle.LifecycleBinder;
import shared.framework.app.base.kv.lite.KvLite;
import com.base.common.lib.util.log.VLog;
import shared.social.api.SocialCallback;
import shared.social.api.SocialResult;
import shared.wechat.sdk.core.account.model.AccountInfo;
import shared.wechat.sdk.core.event.hub.WXEventHub;

/**
 * 微信登录
 */
public final class WXManager implements LifecycleObserver {

    /**
     * Receives login results: 200 with account info, -104 when login fails, and -105 when no
     * readable cached account exists. It is set by loadAccountInfo, cleared in onDestroy and read
     * only when a result arrives, so a later assignment replaces the earlier receiver.
     */
    public LoginCallback loginCallback;

    /**
     * Lazy because field initializers run before the constructor assigns lifecycleOwner; the
     * binder is first built when a KvLite stream needs bindUntilDestroy, by which time the owner
     * is set.
     */
    public final Lazy<LifecycleBinder> userInfoRepo = LazyKt.lazy(new Function0<LifecycleBinder>() {

        @Override
        public LifecycleBinder invoke() {
            return new LifecycleBinder(WXManager.this.lifecycleOwner);
        }
    });

    public final Lazy<Gson> gson = LazyKt.lazy(GsonProvider.INSTANCE);

    /**
     * Default MMKV instance that holds only the login flag; account and user records go to KvLite.
     */
    public final MMKV kv;

    public LifecycleOwner lifecycleOwner;
    /**
     * Held weakly so the manager does not keep the context alive; failure toasts are skipped once
     * it has been cleared.
     */
    public WeakReference<Context> contextRef;

    /**
     * Seeds loginState from the persisted flag, then registers this observer so that onDestroy
     * runs when the owner is destroyed.
     */
    public WXManager(Context context, LifecycleOwner lifecycleOwner_) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner_, "lifecycleOwner");

        MMKV mmkv = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(mmkv, "MMKV.defaultMMKV()");
        kv = mmkv;

        contextRef = new WeakReference<>(context);
        lifecycleOwner = lifecycleOwner_;

        // loginState is static, so every new manager overwrites it with the stored flag; because
        // this uses setValue, construction must happen on the main thread.
        loginState.setValue(isLoggedIn());
        lifecycleOwner_.getLifecycle().addObserver(this);
    }


    public final void setLoggedIn(boolean loggedIn) {
        kv.encode("app:wx:login", loggedIn);
    }

    public final boolean isLoggedIn() {
        return kv.decodeBool("app:wx:login", false);
    }

    /**
     * Clears the flag and loginState at once, then removes the cached user and account records in
     * fire-and-forget streams bound to the owner's lifetime.
     */
    public final void logout() {
        setLoggedIn(false);
        loginState.setValue(false);
        KvLite kvLite = KvLite.INSTANCE;

        kvLite.getAsync().removeKv("wx:user:info")
                .compose(userInfoRepo.getValue().bindUntilDestroy())
                .subscribe();

        kvLite.getAsync().removeKv("wx:account:info")
                .compose(userInfoRepo.getValue().bindUntilDestroy())
                .subscribe();
    }


    public final LifecycleBinder getUserInfoRepo() {
        return userInfoRepo.getValue();
    }

    public final Gson getGson() {
        return gson.getValue();
    }


    /**
     * Runs through the observer registered in the constructor; clearing loginCallback stops
     * results that arrive later from reaching the old receiver.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        Companion.getLogger(Companion).info("onDestroy");

        WXEventHub.getInstance()
                .unregister(this);
        loginCallback = null;
    }


    /**
     * code is 200, -104 or -105 as described on loginCallback; userInfo is null unless code is
     * 200.
     */
    public static interface LoginCallback {
        public void onResult(int code, AccountInfo userInfo);
    }

    public static final Companion Companion = new Companion(null);

    /**
     * 微信是否登录
     */
    public static final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final VLog.TagLogger getLogger(Companion companion) {
            return companion.createLogger();
        }

        public final VLog.TagLogger createLogger() {
            VLog.TagLogger scoped = VLog.scoped("WXManager");
            Intrinsics.checkNotNullExpressionValue(scoped, "VLog.scoped(\"WXManager\")");
            return scoped;
        }
    }


    /**
     * Shows a toast and returns false when social agent 1, the same id login2 uses, is
     * unavailable. Otherwise it puts platform and shareTo into the map first and then copies every
     * caller entry, so a caller key overrides a default: shareTo 2 with paramsMap {shareTo=5}
     * shares with 5.
     */
    public final boolean share2(int shareTo, HashMap<String, String> paramsMap) {
        Intrinsics.checkNotNullParameter(paramsMap, "paramsMap");

        if (!SocialManager.getInstance().isSupportSocialAgent(1)) {
            Toast toast = Toast.makeText(ConfigManager.Companion.getContext(), "未安装微信", 0);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");

            return false;
        }

        HashMap hashMap = new HashMap();
        hashMap.put("platform", "1");
        hashMap.put("shareTo", String.valueOf(shareTo));

        Iterable keys = paramsMap.keySet();
        for (Object element : keys) {
            String key = (String) element;

            Intrinsics.checkNotNullExpressionValue(key, "it");
            hashMap.put(key, MapsKt.getValue(paramsMap, key));
        }
        SocialManager.getInstance().share(hashMap);
        return true;
    }

    /**
     * Returns a cold stream: nothing is written until subscription, the file work runs on the io
     * scheduler and the path is delivered on the main thread.
     */
    public final Observable<String> saveBitmap(Bitmap bitmap, String path) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(path, "path");

        Observable<String> it =
                Observable.create(new BitmapSaver<>(path, bitmap))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(it, "Observable.create<String…dSchedulers.mainThread())");

        return it;
    }


    /**
     * Starts the SDK login; the outcome reaches loginCallback either directly with -104 or, on
     * success, after fetchWxUserInfo loads the profile.
     */
    public final void login2() {
        SocialManager.getInstance().login(1, new SocialCallback() {

            @Override
            public final void onResult(SocialResult socialResult) {
                Companion.getLogger(Companion).info("wxLogin: socialResult[" + socialResult + "]");

                // Only code 1 counts as success; a null result is treated as a failure and shows
                // no toast.
                if (socialResult == null
                        || !(socialResult.getCode() == 1)
                ) {

                    Companion.getLogger(Companion).info("wxLogin: fail [" + (socialResult != null ? socialResult.getReason() : null) + "]");

                    if (socialResult != null) {
                        final Context context = contextRef.get();
                        if (context != null) {
                            String reason = socialResult.getReason();
                            Intrinsics.checkNotNullExpressionValue(reason, "reason");

                            Toast toast = Toast.makeText(context, reason, Toast.LENGTH_SHORT);
                            toast.show();
                            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                        }
                    }
                    // The field is read when the result arrives, so nothing is called if onDestroy
                    // has already cleared it.
                    final LoginCallback loginCallback = WXManager.this.loginCallback;
                    if (loginCallback != null) {
                        loginCallback.onResult(-104, null);
                    }
                } else {
                    onLoginSuccess(WXManager.this);
                }
            }
        });
    }


    /**
     * Stores callback for later login results, then reads the cached account JSON. With forceLogin
     * false, the callback gets 200 and the parsed account, or -105 when the record is empty or
     * unparsable or the read fails. With forceLogin true, every branch calls login2 instead, so
     * the answer comes later through loginCallback.
     */
    public final void loadAccountInfo(final LoginCallback callback, final boolean forceLogin) {
        loginCallback = callback;

        KvLite.INSTANCE.getAsync().getKv("wx:account:info")
                .compose(userInfoRepo.getValue().bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {

            @Override
            public final void accept(String json) {
                Intrinsics.checkNotNullExpressionValue(json, "json");
                // An empty string means no account has been stored.
                if (json.length() > 0) {

                    AccountInfo userInfo = (AccountInfo) null;
                    try {
                        userInfo = getGson().fromJson(json, AccountInfo.class);
                        if (forceLogin) {
                            loginAgain(WXManager.this);
                        } else {
                            final LoginCallback resultCallback = callback;
                            if (resultCallback != null) {
                                resultCallback.onResult(200, userInfo);
                            }
                        }

                    } catch (Exception  e) {
                        Companion.getLogger(Companion).error("gson transform fail -> " + e.getMessage());

                        if (forceLogin) {
                            loginAgain(WXManager.this);
                        } else {
                            final LoginCallback resultCallback = callback;
                            if (resultCallback != null) {
                                resultCallback.onResult(-105, null);
                            }
                        }
                    }

                } else {
                    Companion.getLogger(Companion).info("have not local data, re-login");
                    if (forceLogin) {
                        loginAgain(WXManager.this);
                    } else {
                        final LoginCallback resultCallback = callback;
                        if (resultCallback != null) {
                            resultCallback.onResult(-105, null);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable e) {
                Companion.getLogger(Companion).error("query wx user info db fail -> " + e.getMessage());
                if (forceLogin) {
                    loginAgain(WXManager.this);
                } else {
                    final LoginCallback resultCallback = callback;
                    if (resultCallback != null) {
                        resultCallback.onResult(-105, null);
                    }
                }
            }
        });
    }

    /**
     * Requests the profile from the SDK, copies its fields into a fresh AccountInfo, marks the
     * user logged in and reports 200 before storing the record. A null result is only logged, so
     * no callback fires and loginState stays unchanged.
     */
    public final void fetchWxUserInfo() {

        AccountInfo account = new AccountInfo(null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0L,
                0L,
                16383,
                null);

        AccountInfo accountInfo = account;
        SocialManager.getInstance().updateUserInfo(1, new SocialCallback() {

            @Override
            public final void onResult(SocialResult socialResult) {
                if (socialResult != null) {
                    HashMap map = new HashMap();
                    // fillUserInfo puts the profile into map; the keys read below must match the
                    // SDK's names exactly, and a missing key leaves its field null.
                    socialResult.fillUserInfo(map);
                    Companion.getLogger(Companion).debug("wx login suc: map[" + map.keySet() + "]");

                    accountInfo.setAccessToken((String) map.get("accesstoken"));
                    accountInfo.setOpenId((String) map.get("openid"));
                    accountInfo.setUnionId((String) map.get("unionid"));
                    accountInfo.setHeadImgUrl((String) map.get("headimgUrl"));
                    accountInfo.setNickname((String) map.get("nickname"));

                    Integer sexValue;
                    try {
                        String sex = (String) map.get("sex");
                        // A missing sex becomes null and a non-numeric one becomes 1: "2" gives 2,
                        // "x" gives 1.
                        sexValue = sex != null ? Integer.valueOf(Integer.parseInt(sex)) : null;
                    } catch (Exception  e) {
                        sexValue = 1;
                    }

                    accountInfo.setSex(sexValue);
                    accountInfo.setCountry((String) map.get("country"));
                    accountInfo.setProvince((String) map.get("province"));
                    accountInfo.setCity((String) map.get("city"));

                    // postValue may be called from any thread, unlike the setValue used in logout.
                    WXManager.setLoggedInState(WXManager.this, true);
                    loginState.postValue(true);

                    // The callback gets the same object that saveAccountInfo then stamps with its
                    // create and update times.
                    final LoginCallback loginCallback = WXManager.this.loginCallback;
                    if (loginCallback != null) {
                        loginCallback.onResult(200, accountInfo);
                    }

                    // 更新缓存
                    persistAccountInfo(WXManager.this, accountInfo);
                } else {
                    Companion.getLogger(Companion).error("wxLoginSuc: get user info fail.");
                }
            }
        });
    }


    /**
     * Static helpers that forward to instance members; the callbacks above use several of them.
     */
    public static final LoginCallback getLoginCallback(WXManager manager) {
        return manager.loginCallback;
    }

    public static final void loginAgain(WXManager manager) {
        manager.login2();
    }

    public static final void setLoggedInState(WXManager manager, boolean loggedIn) {
        manager.setLoggedIn(loggedIn);
    }

    public static final void persistAccountInfo(WXManager manager, AccountInfo userInfo) {
        manager.saveAccountInfo(userInfo);
    }

    public static final Gson getGson(WXManager manager) {
        return manager.getGson();
    }

    public static final WeakReference<Context> getContextRef(WXManager manager) {
        return manager.contextRef;
    }

    public static final void onLoginSuccess(WXManager manager) {
        manager.fetchWxUserInfo();
    }

    public static final LifecycleOwner getLifecycleOwner(WXManager manager) {
        return manager.lifecycleOwner;
    }

    /**
     * Sets the login flag first, so the flag is stored even when the record is not. Skips the
     * write if openId or unionId is null, keeps an existing createTime and stamps updateTime on
     * every save; the JSON stored under "wx:account:info" is what loadAccountInfo reads back.
     */
    public final void saveAccountInfo(AccountInfo userInfo) {
        setLoggedIn(true);

        if (userInfo.getOpenId() == null || userInfo.getUnionId() == null) {
            return;
        }

        // 0 marks an unset create time, as on a freshly built account.
        if (userInfo.getCreateTime() == 0L) {
            userInfo.setCreateTime(System.currentTimeMillis());
        }
        userInfo.setUpdateTime(System.currentTimeMillis());


        try {
            String json = getGson().toJson(userInfo);
            Intrinsics.checkNotNullExpressionValue(json, "json");

            Single flow =
                    KvLite.INSTANCE.getAsync()
                            .putKv("wx:account:info", json)
                            .compose(userInfoRepo.getValue().bindUntilDestroy());
            Intrinsics.checkNotNullExpressionValue(flow, "KvLite.async.putKv(ACCOU…cycle.bindUntilDestroy())");

            flow.subscribe(AccountSaveCallback.INSTANCE::invoke);
        } catch (Exception e) {
            Companion.getLogger(Companion).error("save wx account info fail -> " + e.getMessage());
        }
    }
}
