/*
 * Wraps the WeChat open SDK for one app. It finds the app id and secret in asset XML files that
 * match the running package name, and loads merchant settings from a local cache or a remote
 * config endpoint. It then registers with WeChat and runs OAuth login, token refresh, user-info
 * fetch, sharing and mini-program launch. Callers use the shared instance from getInstance and
 * must run init first, since doLogin needs isAppRegistered and the share methods need isInited.
 * Config loading is a small state machine in wxInfoState guarded by the instance lock, with
 * waiting InitCallbacks held in pendingCallbacks.
 */
package social.wechat.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brilavan.core.kinetic.common.param.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.sdk.bridge.SdkManager;
import app.core.common.util.http.HttpClient;
import app.utils.BitmapUtils;
import app.utils.HandlerUtils;
import app.utils.HashUtils;
import app.utils.LogUtils;
import app.utils.MainThreadUtils;
import app.utils.QueryParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public final class WeChatApi {
    public interface InitCallback {
        public void onInitFinished(boolean success);

    }

    public interface WxReadyCallback {
        public void onWxReady(boolean success);

    }

    /**
     * Merchant settings written only by parseConfig. They are static, so every instance shares
     * them, and they stay empty strings until a config has been parsed.
     */
    public static String mchId = "";
    public static String notifyUrl = "";
    /**
     * Written either by init from an asset appkey element or by parseConfig, whichever runs last;
     * it is sent as the secret in the code-for-token exchange.
     */
    public static String appSecret = "";
    public static String apiKey = "";
    /**
     * Written by init from a matching asset file or by parseConfig; it is passed to every
     * registerApp call and to both OAuth endpoints.
     */
    public static String appId = "";

    /**
     * Created anew on each init call and null until then, so registerWeChat, the share sender and
     * launchMiniProgram all need init to have run.
     */
    public IWXAPI api;

    /**
     * The last stored login. setAuthState replaces it after a token exchange or refresh succeeds,
     * and doLogin reads it to choose between reuse, refresh and a new authorization.
     */
    public AuthState authState = null;
    public LoginResult userInfo = null;
    /**
     * Set by every doLogin call, so the token tasks report to whichever caller logged in last;
     * onAuthResponse drops replies while it is null.
     */
    public AuthCallback authCallback = null;
    public ShareCallback shareCallback = null;
    /**
     * Becomes true once registration or the config load succeeds during init; checkWeChatReady
     * refuses every share until then.
     */
    public boolean isInited = false;
    /**
     * 0 means no config and no load running, 1 means a load is in flight, and 2 means loaded; it
     * is changed only while holding the instance lock.
     */
    public int wxInfoState = 0;
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static WeChatApi instance;
    /**
     * InitCallbacks waiting for a config load. parseConfig drains them with true on the main
     * thread, and a failed load in loadWxInfo drains them with false.
     */
    public List<InitCallback> pendingCallbacks = new ArrayList<InitCallback>();
    /**
     * Once true, registerWeChat stops calling registerApp, init skips the asset scan, and doLogin
     * and isWXAppInstalled no longer refuse.
     */
    public boolean isAppRegistered = false;

    public interface AuthCallback {
        void onAuthResult(AuthState authState);

    }

    public interface UserInfoCallback {
        void onUserInfo(LoginResult userInfo);

    }

    public interface ShareCallback {
        void onShareResult(ShareResult shareResult);

    }

    /**
     * Returns the shared instance, creating it on the first call; the null check is not
     * synchronized.
     */
    public static WeChatApi getInstance() {
        if (instance == null) {
            instance = new WeChatApi();
        }
        return instance;
    }


    public String getAppId() {
        return appId;
    }

    /**
     * Creates the SDK handle, then, while unregistered, scans the wxids asset folder for an XML
     * file whose package element matches the package name ignoring case, taking appid and an
     * optional appkey from it. A match registers at once and reports ready, and loadWxInfo then
     * loads the merchant config either way. Without a match, registration and the ready callback
     * wait for a successful config load, so appId then comes from the config. When already inited,
     * the callback fires at once. The force flag is not read.
     */
    public void init(Context context, WxReadyCallback wxReadyCallback, boolean force) {
        LogUtils.logInfo("WeChatApi", " init ");
        // Uses the SDK manager's context; the context argument is used only for reading assets.
        api = WXAPIFactory.createWXAPI(SdkManager.get().getContext(), null);

        boolean needRefreshAsync = false;
        if (!isAppRegistered) {
            try {
                String packageName = Utils.get_package_name();
                // The folder listing may be null or empty; either way no id is found and
                // needRefreshAsync stays false.
                String[] xmlFiles = context.getAssets().list("wxids");
                if (xmlFiles != null && xmlFiles.length > 0) {
                    // There is no break, so a later matching file overwrites values from an
                    // earlier one and the last listed match wins.
                    for (String xmlFile : xmlFiles) {
                        if (xmlFile.endsWith(".xml")) {
                            InputStream is = context.getAssets().open("wxids/" + xmlFile);
                            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                            DocumentBuilder builder = factory.newDocumentBuilder();
                            Document doc = builder.parse(is);
                            Element root = doc.getDocumentElement();
                            if (root != null) {
                                Element packageNameNode = (Element) root.getElementsByTagName("package").item(0);
                                // item(0) is null when no package element exists; casting null is
                                // allowed, and the null check then skips the file.
                                if (packageNameNode != null && packageNameNode.getTextContent().equalsIgnoreCase(packageName)) {
                                    Element appIdNode = (Element) root.getElementsByTagName("appid").item(0);
                                    if (appIdNode != null) {
                                        appId = appIdNode.getTextContent();
                                        // Marks that an app id is known now, so registration can
                                        // happen before the config load instead of after it.
                                        needRefreshAsync = true;
                                        Element appKeyNode = (Element) root.getElementsByTagName("appkey").item(0);
                                        if (appKeyNode != null) {
                                            appSecret = appKeyNode.getTextContent();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // The try wraps the whole loop, so one unreadable or malformed file ends the scan;
                // ids already found stay set.
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            }
        }

        // Effectively final copy so the anonymous callback below can read it.
        boolean finalNeedRefreshAsync = needRefreshAsync;

        LogUtils.logInfo("WeChatApi", " init    mIsInited = " + isInited);
        if (!isInited) {
            // registerWeChat always returns true, so whenever an asset id was found the ready
            // callback fires here, before the config load.
            if (needRefreshAsync) {
                if (registerWeChat()) {
                    isInited = true;
                    if (wxReadyCallback != null) {
                        wxReadyCallback.onWxReady(true);
                    }
                }
            }
            // Runs even after early registration so the merchant config still loads. The callback
            // runs at once while holding the lock when the config is already loaded, and otherwise
            // later on the main thread. On a failed load this callback does nothing, so
            // wxReadyCallback is not called.
            loadWxInfo(new InitCallback() {
                @Override
                public void onInitFinished(boolean success) {
                    if (success) {
                        isInited = true;
                        // Registers here only when the asset scan found nothing, so the ready
                        // callback is not fired a second time.
                        if (!finalNeedRefreshAsync) {
                            if (registerWeChat()) {
                                if (wxReadyCallback != null) {
                                    wxReadyCallback.onWxReady(true);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            // Already initialised: reports ready without rescanning or reloading.
            if (wxReadyCallback != null) {
                wxReadyCallback.onWxReady(true);
            }
        }


    }

    /**
     * Calls registerApp with the current appId at most once per instance and always returns true.
     * The login, share and launch senders call registerApp again themselves before each request.
     */
    public boolean registerWeChat() {
        LogUtils.logInfo("WeChatApi", " initWXInfo ");
        if (!isAppRegistered) {
            api.registerApp(appId);
        }
        isAppRegistered = true;
        return true;
    }

    /**
     * SharedPreferences file that holds the cached config under the key MODE, which also serves as
     * the log tag.
     */
    private static final String PREFS_FILE_NAME = "libSocialPrefsFile";
    private static final String MODE = "WeChatApi";
    private static final SecureRandom AUTH_STATE_RANDOM = new SecureRandom();
    /**
     * State sent with the latest authorization request. It is written inside a main-thread
     * runnable and read and cleared by onAuthResponse, so each state can match at most one reply.
     */
    private volatile String pendingAuthState = null;

    /**
     * Builds 32 lowercase hex characters from 16 random bytes. Masking with 0xff turns a byte of
     * -1 into 255, so it prints as ff and not as a sign-extended value.
     */
    private static String newAuthState() {
        byte[] bytes = new byte[16];
        AUTH_STATE_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Parses a query-style string and accepts it only when resultCode is 0 and the five fields are
     * present. It then stores the values, sets the state to loaded and tells every pending
     * callback true on the main thread. Any other outcome returns false and changes nothing. A
     * resultCode that is not an integer makes Integer.parseInt throw NumberFormatException instead
     * of returning false.
     */
    public final boolean parseConfig(String content) {
        Map<String, String> params = QueryParser.parse(content);
        if (params == null)
            return false;

        String resultCode = params.get("resultCode");
        if (resultCode == null || Integer.parseInt(resultCode) != 0)
            return false;

        final String appId = params.get("appid");
        final String mchId = params.get("mchid");
        final String apiKey = params.get("apikey");
        final String appSecret = params.get("appsecret");
        final String notifyUrl = params.get("notifyurl");
        // A valid result that lacks any of the five fields is rejected and changes nothing.
        if (appId == null || mchId == null || apiKey == null || appSecret == null || notifyUrl == null)
            return false;

        // The lock makes the five fields and wxInfoState change together with respect to the state
        // checks in loadWxInfo.
        synchronized (WeChatApi.this) {
            WeChatApi.appId = appId;
            WeChatApi.mchId = mchId;
            WeChatApi.apiKey = apiKey;
            WeChatApi.appSecret = appSecret;
            WeChatApi.notifyUrl = notifyUrl;
            wxInfoState = 2;
        }

        // Callbacks run on the main thread, and each is removed as it is called, so none is told
        // twice.
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (Iterator<InitCallback> iter = pendingCallbacks.iterator(); iter.hasNext(); ) {
                    InitCallback pendingCallback = iter.next();
                    if (pendingCallback != null) {
                        pendingCallback.onInitFinished(true);
                    }
                    iter.remove();
                }
            }
        });
        return true;
    }

    /**
     * Under the lock it answers at once when the state is 2, queues the callback when it is 1, or
     * starts a load and moves 0 to 1. A started load first tries the cached config on the calling
     * thread, then always queries the remote endpoint on a new thread. The callback must not be
     * null when the state is 2, because it is then called directly.
     */
    public void loadWxInfo(InitCallback callback) {
        LogUtils.logInfo("WeChatApi", " initGetWXInfo ");
        boolean doInit = true;
        synchronized (WeChatApi.this) {
            if (wxInfoState == 2) {
                doInit = false;
                // Called on the caller's thread while holding the lock, unlike the queued path,
                // which reports on the main thread.
                callback.onInitFinished(true);
            } else if (wxInfoState == 1) {
                doInit = false;
                pendingCallbacks.add(callback);
            } else if (wxInfoState == 0) {
                doInit = true;
                wxInfoState = 1;
                pendingCallbacks.add(callback);
            } else {
                doInit = false;
            }
        }

        LogUtils.logInfo("WeChatApi", " initGetWXInfo  doInit = " + doInit + " , mGetWXInfo = " + wxInfoState);
        if (doInit) {
            final Context context = SdkManager.get().getContext();
            boolean isSuccess_load = false;
            String strOut = loadCachedConfig(context);
            if (strOut != null && strOut.length() > 0) {
                Log.d(MODE, "read success");
                // A valid cache sets the state to 2 and fires the queued callbacks before any
                // network call is made.
                isSuccess_load = parseConfig(strOut);
            }


            final boolean success_load = isSuccess_load;
            String pid = Utils.get_prjid();
            String lsn = Utils.get_lsn();
            String imsi = Utils.get_imsi();
            String chlid = Utils.get_mmid();
            String app_id = Utils.get_appid();
            String imei = Utils.get_imei();
            String pack = Utils.get_package_name();
            // Device and project identifiers, joined as a query string; only its hash is sent.
            final String param = "pid=" + pid + "&lsn=" + lsn + "&imsi=" + imsi + "&chlid=" + chlid + "&appid=" + app_id
                    + "&imei=" + imei + "&package=" + pack;

            new Thread() {
                public void run() {
                    // The whole parameter string is hashed with HashUtils and sent as the value
                    // parameter, so the raw identifiers do not appear in the URL.
                    String urlString = "https://cfg.config-host.example/getWxApp/v2?value=" + HashUtils.hashString(param);
                    Log.d(MODE, urlString);
                    String message = new HttpClient().setUrl(urlString).execute();
                    // Starts from the cache result, so a cached success stands even when the
                    // network request returns nothing.
                    boolean loaded = success_load;
                    if (message != null && message.length() != 0) {
                        // The reply is parsed only when the cache did not load; otherwise it is
                        // saved below and takes effect on a later load.
                        if (!success_load) {
                            loaded = parseAndStoreConfig(WeChatApi.this, message);
                        }
                        // The raw reply is cached on the main thread whether or not it parsed.
                        HandlerUtils.postToMainHandler(new Runnable() {
                            @Override
                            public void run() {
                                saveCachedConfig(SdkManager.get().getContext(), message);
                            }
                        });
                    }
                    // With no config at all the load ends: the queued callbacks hear of the
                    // failure and a later call loads again.
                    if (!loaded) {
                        // Snapshot taken under the lock so the callbacks run outside it on the
                        // main thread; resetting to 0 lets the next loadWxInfo call start a fresh
                        // load.
                        final List<InitCallback> failed;
                        synchronized (WeChatApi.this) {
                            wxInfoState = 0;
                            failed = new ArrayList<InitCallback>(pendingCallbacks);
                            pendingCallbacks.clear();
                        }
                        MainThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                for (InitCallback pendingCallback : failed) {
                                    if (pendingCallback != null) {
                                        pendingCallback.onInitFinished(false);
                                    }
                                }
                            }
                        });
                    }
                }
            }.start();
        }
    }

    /**
     * Returns the cached config, or an empty string when none was saved; loadWxInfo treats an
     * empty result as no cache.
     */
    public String loadCachedConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        String content = prefs.getString(MODE, "");
        return content;
    }

    public void saveCachedConfig(Context context, String content) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(MODE, content);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Does its work from the constructor. It shows a progress dialog on the main thread and
     * refreshes the token on a new thread. Back on the main thread it dismisses the dialog, then
     * either reports the state to the current auth callback (status 1) or falls back to login.
     * Callers only construct it and need not keep the object.
     */
    public class TokenRefresher {
        public AuthState mAuthState;
        public ProgressDialog mProgressDialog;

        public TokenRefresher(AuthState authState) {
            mAuthState = authState;
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog = ProgressDialog.show(SdkManager.get().getContext(), "提示", "正在更新微信登录信息...");
                }
            });
            new Thread() {
                @Override
                public void run() {
                    refreshAccessToken();
                    MainThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }

                            if (mAuthState.getStatus() == 1) {
                                getAuthCallback(WeChatApi.this).onAuthResult(mAuthState);
                            } else {
                                // Re-enters doLogin without force, using the current auth
                                // callback, so the readiness checks and the token decision run
                                // again.
                                WeChatApi.this.login(getAuthCallback(WeChatApi.this));
                            }
                        }
                    });
                }
            }.start();
        }

        /**
         * Runs on the background thread and trades the stored refresh token for a new access token
         * at the OAuth refresh endpoint. An empty reply marks an HTTP error. Otherwise the parsed
         * errCode decides between status 1, which stores the state as the current login, and
         * status 0 with the error name in the message.
         */
        public void refreshAccessToken() {
            AccessToken accessToken = mAuthState.getAccessToken();
            String refreshToken = accessToken.refreshToken;

            String urlString = String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&refresh_token=%s&grant_type=refresh_token",
                    appId, refreshToken);
            Log.d(MODE, "refresh access token");
            String message = new HttpClient().setUrl(urlString).execute();
            if (message == null || message.length() == 0) {
                accessToken.errCode = AccessToken.ErrorCode.ERR_HTTP;
                accessToken.setStatus(0);
                mAuthState.setStatus(0);
                mAuthState.setMessage("登录微信失败，更新微信参数错误");
                return;
            }

            accessToken.parse(message);
            if (accessToken.errCode == AccessToken.ErrorCode.ERR_OK) {
                Log.d(MODE, "onPostExecute, accessToken received");
                accessToken.setStatus(1);
                mAuthState.setStatus(1);
                mAuthState.setMessage("登录微信成功");
                // Only a successful refresh replaces the stored authState.
                setAuthState(WeChatApi.this, mAuthState);
            } else {
                accessToken.setStatus(0);
                mAuthState.setStatus(0);
                mAuthState.setMessage("登录微信失败，原因" + accessToken.errCode.name());
            }
        }

    }


    /**
     * Exchanges the code from onAuthResponse for an access token. onPreExecute shows a dialog on
     * the main thread and doInBackground makes the HTTP call. onPostExecute dismisses the dialog
     * and reports the state to the current auth callback, whether or not the exchange succeeded.
     */
    public class AccessTokenTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog mProgressDialog;
        public AuthState mAuthState = null;

        public AccessTokenTask(AuthState authState) {
            super();
            mAuthState = authState;
        }

        @Override
        public void onPreExecute() {
            mProgressDialog = ProgressDialog.show(SdkManager.get().getContext(), "提示", "正在登录中...");
        }


        @Override
        public void onPostExecute(Void result) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

            getAuthCallback(WeChatApi.this).onAuthResult(mAuthState);
        }

        @Override
        public Void doInBackground(Void... params) {
            AuthCodeData authCodeData = mAuthState.getAuthCodeData();
            AccessToken accessToken = mAuthState.getAccessToken();
            // Sends appId and appSecret, which come from init or parseConfig, together with the
            // one-time code.
            String urlString = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    appId, appSecret, authCodeData.code);
            Log.d(MODE, "get access token");
            String message = new HttpClient().setUrl(urlString).execute();
            // An empty reply counts as an HTTP failure; the callback then receives status 0 in
            // onPostExecute.
            if (message == null || message.length() == 0) {
                accessToken.errCode = AccessToken.ErrorCode.ERR_HTTP;
                accessToken.setStatus(0);
                mAuthState.setStatus(0);
                mAuthState.setMessage("登录微信失败，获取授权信息错误");
                return null;
            }

            accessToken.parse(message);
            if (accessToken.errCode == AccessToken.ErrorCode.ERR_OK) {
                Log.d(MODE, "onPostExecute, accessToken received");
                accessToken.setStatus(1);
                mAuthState.setStatus(1);
                mAuthState.setMessage("登录微信成功");
                // Success stores this state as the login that doLogin and isAuthValid read later.
                setAuthState(WeChatApi.this, mAuthState);
            } else {
                accessToken.setStatus(0);
                mAuthState.setStatus(0);
                mAuthState.setMessage("登录微信失败，原因" + accessToken.errCode.name());
            }

            return null;
        }


    }

    /**
     * Handles the SDK reply to requestAuthorization and ignores it when no login callback is set.
     * A reply that is not a SendAuth.Resp fails at once. A cancel reports status 2. An OK reply
     * whose state matches the pending one starts AccessTokenTask, which reports later. Every other
     * outcome reports failure.
     */
    public void onAuthResponse(BaseResp resp) {
        if (authCallback == null) {
            return;
        }
        AuthState authState = new AuthState();
        AuthCodeData authCodeData = authState.getAuthCodeData();
        if (!(resp instanceof SendAuth.Resp)) {
            authCodeData.setStatus(0);
            authState.setStatus(0);
            authState.setMessage("授权登录发生错误");
            authCallback.onAuthResult(authState);
            return;
        }

        final SendAuth.Resp sendRep = (SendAuth.Resp) resp;
        final String expectedState = pendingAuthState;
        // Cleared before the result code is looked at, so every reply uses up the state, and a
        // second reply with the same state is rejected.
        pendingAuthState = null;
        if (!TextUtils.isEmpty(sendRep.code)) {
            Log.d(MODE, "resp token received");
            authCodeData.code = sendRep.code;
        }
        authCodeData.state = sendRep.state;
        authCodeData.url = sendRep.url;
        authCodeData.lang = sendRep.lang;
        authCodeData.country = sendRep.country;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                authCodeData.setStatus(2);
                authState.setStatus(2);
                authState.setMessage("授权登录取消");
                authCallback.onAuthResult(authState);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // A missing expected state, meaning none was sent or it was already used, or a
                // mismatched one, rejects the code without exchanging it.
                if (expectedState == null || !expectedState.equals(sendRep.state)) {
                    authCodeData.setStatus(0);
                    authState.setStatus(0);
                    authState.setMessage("授权登录失败");
                    authCallback.onAuthResult(authState);
                    break;
                }
                authCodeData.setStatus(1);
                // Status stays 0 until the token exchange succeeds; the callback is called from
                // AccessTokenTask, not here.
                authState.setStatus(0);
                authState.setMessage("授权登录成功，加载微信用户参数");
                // From API level 11, plain execute runs AsyncTasks one at a time; the thread pool
                // lets this exchange run beside other tasks.
                if (Build.VERSION.SDK_INT >= 11) {
                    new AccessTokenTask(authState).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new AccessTokenTask(authState).execute();
                }
                break;
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            default:
                authCodeData.setStatus(0);
                authCodeData.setStatus(0);
                authState.setMessage("授权登录失败");
                authCallback.onAuthResult(authState);
                break;
        }


    }

    /**
     * Login that may reuse or refresh an existing token instead of always asking WeChat again.
     */
    public void login(AuthCallback callback) {
        doLogin(false, callback);
    }

    /**
     * Maps the SDK share reply to a ShareResult, with 1 for success, 2 for cancel and 0 for every
     * other code, each with its own message. The result reaches the share callback only when
     * setShareCallback has set one.
     */
    public void onShareResponse(BaseResp resp) {
        ShareResult shareResult = new ShareResult();
        shareResult.setStatus(0);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                shareResult.setStatus(1);
                shareResult.setMessage("分享成功");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                shareResult.setStatus(0);
                shareResult.setMessage("分享失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                shareResult.setStatus(2);
                shareResult.setMessage("分享取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                shareResult.setStatus(0);
                shareResult.setMessage("分享被拒绝");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            default:
                shareResult.setStatus(0);
                shareResult.setMessage("分享失败");
                break;
        }
        if (shareCallback != null) {
            shareCallback.onShareResult(shareResult);
        }
    }

    public LoginResult getCurrentUserInfo() {
        return userInfo;
    }


    /**
     * On a new thread, calls the userinfo endpoint with the stored access token and openid. When
     * the reply parses, it becomes the current user info and gets the access token attached. The
     * callback always runs on the main thread with this LoginResult, whose parse did not succeed
     * when there was no login or the reply was bad, so callers must check its status.
     */
    public void fetchUserInfo(final UserInfoCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LoginResult userInfo = new LoginResult();
                // With no stored login, no request is made.
                if (getAuthState(WeChatApi.this) != null) {
                    String urlString = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                            getAuthState(WeChatApi.this).getAccessToken().accessToken, getAuthState(WeChatApi.this).getAccessToken().openId);
                    String message = new HttpClient().setUrl(urlString).execute();
                    if (userInfo.parse(message)) {
                        setUserInfo(WeChatApi.this, userInfo);
                        getUserInfo(WeChatApi.this).setAccessToken(getAuthState(WeChatApi.this).getAccessToken().accessToken);
                    }
                }

                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUserInfo(userInfo);
                    }
                });
            }
        }).start();

    }

    // Fetches user info directly when already authorized, otherwise logs in first.
    public void loginAndFetchUserInfo(final UserInfoCallback callback) {
        // Only the auth status is checked here; the token's age is not.
        AuthState currentAuthState = this.authState;
        if (currentAuthState != null && currentAuthState.getStatus() != 0) {
            fetchUserInfo(callback);
        } else {
            login(new AuthCallback() {
                @Override
                public void onAuthResult(AuthState authState) {
                    // Any non-zero status goes on to fetch; status 0 reports a LoginResult with
                    // status 0 and a failure message.
                    if (authState != null && authState.getStatus() != 0) {
                        WeChatApi.this.fetchUserInfo(callback);
                    } else {
                        LoginResult userInfo = new LoginResult();
                        userInfo.setStatus(0);
                        userInfo.setMessage("更新用户信息错误，登录失败");
                        callback.onUserInfo(userInfo);
                    }
                }
            });
        }
    }


    /**
     * Stores the callback and clears the cached user info, then reports status 0 and stops when
     * the app is unregistered, WeChat is missing or the version check fails. With force it always
     * requests a new authorization. Otherwise it reuses a token younger than expiresIn seconds,
     * refreshes one fetched within the window below, and re-authorizes when the token is older or
     * its status is not 1.
     */
    public void doLogin(boolean force, AuthCallback callback) {
        authCallback = callback;
        userInfo = null;

        boolean checkPass = true;
        // Reuses the stored state so its token can be checked; a new AuthState is used only when
        // none is stored.
        final AuthState authState = this.authState != null ? this.authState : new AuthState();
        if (!isAppRegistered) {
            authState.setStatus(0);
            authState.setMessage("登录微信失败，尚未初始化完成，请稍后再试！");
            checkPass = false;
        } else if (!getInstance().isWXAppInstalled()) {
            authState.setStatus(0);
            authState.setMessage("微信登录授权失败，尚未安装微信！");
            checkPass = false;
        } else if (!getInstance().isWXVersionSupported()) {
            authState.setStatus(0);
            authState.setMessage("微信登录授权失败，版本过低，请升级微信版本！");
            checkPass = false;
        }

        if (!checkPass) {
            if (authCallback != null) {
                authCallback.onAuthResult(authState);
            }
            return;
        }

        if (force) {
            requestAuthorization();
        } else {
            AccessToken accessToken = authState.getAccessToken();
            int status = accessToken.getStatus();
            if (status == 1) {
                long currentTime = System.currentTimeMillis();
                long fetchTime = accessToken.fetchTime;
                int expiresIn = accessToken.expiresIn;
                // fetchTime is in milliseconds and expiresIn in seconds. For example, expiresIn
                // 7200 with a fetch one hour ago gives 3,600,000 < 7,200,000, so the token is
                // reused. expiresIn * 1000 is computed as an int and overflows above 2,147,483
                // seconds.
                if (currentTime - fetchTime < expiresIn * 1000) {
                    // Reports the stored state as it is, with whatever status the last exchange or
                    // refresh left on it.
                    authCallback.onAuthResult(authState);
                } else if (currentTime - fetchTime < 2592000000L) {
                    // within 30 days of fetching, try refreshing the token
                    authState.setStatus(0);
                    // Status drops to 0 while refreshing; TokenRefresher sets it again when the
                    // refresh finishes.
                    authState.setMessage("正在更新微信登录信息...");
                    // The refresh starts inside the constructor, so no reference needs to be kept.
                    new TokenRefresher(authState);
                } else {
                    requestAuthorization();
                }
            } else {
                requestAuthorization();
            }
        }
    }


    /**
     * Sleeps 100 ms on a helper thread, then on the main thread builds a userinfo-scope SendAuth
     * request with a fresh random state, records the state, registers and sends. If the helper
     * thread is interrupted during the sleep, no request is sent.
     */
    public final void requestAuthorization() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    MainThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            String state = newAuthState();
                            // Recorded before sendReq, so the state is already in place when the
                            // reply reaches onAuthResponse.
                            pendingAuthState = state;
                            req.state = state;
                            api.registerApp(appId);
                            api.sendReq(req);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Depends only on registration; no WeChat version is compared.
     */
    public boolean isWXVersionSupported() {
        if (!isAppRegistered) {
            return false;
        }

        return true;
    }

    /**
     * Returns false before registration without asking the SDK.
     */
    public boolean isWXAppInstalled() {
        if (!isAppRegistered) {
            return false;
        }

        return api.isWXAppInstalled();
    }

    /**
     * Returns the stored state only while its token passes isAuthValid, and null otherwise.
     */
    public AuthState getValidAuthState() {
        if (isAuthValid()) {
            return authState;
        }
        return null;
    }

    /**
     * Uses the same live-token test as doLogin: token status 1 and an age in milliseconds below
     * expiresIn times 1000.
     */
    public boolean isAuthValid() {
        if (authState != null) {
            AccessToken accessToken = authState.getAccessToken();
            int status = accessToken.getStatus();
            if (status == 1) {
                long currentTime = System.currentTimeMillis();
                long fetchTime = accessToken.fetchTime;
                int expiresIn = accessToken.expiresIn;
                if (currentTime - fetchTime < expiresIn * 1000) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks, in order, that init finished, that WeChat is installed and that the version is
     * supported. The first failing check sends status 0 with its message to the given callback, if
     * any, and returns false. On success nothing is reported.
     */
    public final boolean checkWeChatReady(ShareCallback shareCallback) {
        boolean ready = true;
        ShareResult shareResult = new ShareResult();
        shareResult.setStatus(0);
        if (!isInited) {
            ready = false;
            shareResult.setMessage("微信分享失败，尚未初始化完成，请稍后再试！");
        } else if (!getInstance().isWXAppInstalled()) {
            ready = false;
            shareResult.setMessage("微信尚未安装，无法分享！");
        } else if (!getInstance().isWXVersionSupported()) {
            ready = false;
            shareResult.setMessage("微信版本过低，无法分享，请升级微信版本！");
        }

        if (!ready) {
            if (shareCallback != null) {
                shareCallback.onShareResult(shareResult);
            }
        }
        return ready;
    }

    /**
     * Checks readiness on the calling thread, then runs ShareTextTask on a new thread; the task
     * constructor takes text before content.
     */
    public void shareText(final String content, final String text,
                          final int type, final ShareCallback callback) {
        if (!checkWeChatReady(callback)) {
            return;
        }
        new Thread(new ShareTextTask(callback, text, content, type)).start();
    }

    /**
     * The bitmap goes to ShareBitmapTask; when it reaches sendShareRequest as the thumbnail, it is
     * recycled there.
     */
    public void shareImage(final String content, final String text,
                           final int type, final Bitmap bm, final ShareCallback callback) {
        if (!checkWeChatReady(callback)) {
            return;
        }
        new Thread(new ShareBitmapTask(callback, bm, content, text, type)).start();
    }

    public void shareMedia(final String content, final String text,
                           final int type, final String fileUri, final Bitmap bm, final ShareCallback callback) {
        if (!checkWeChatReady(callback)) {
            return;
        }
        new Thread(new ShareMediaTask(callback, fileUri, content, text, type, bm)).start();
    }

    public void shareMiniProgram(final String content, final String text,
                                 final String userName, final int type, final Bitmap bm, final ShareCallback callback) {
        if (!checkWeChatReady(callback)) {
            return;
        }
        // Mini-program shares run through ShareWebTask, with the user name passed along.
        new Thread(new ShareWebTask(callback, content, text, userName, type, bm)).start();
    }

    public void shareLink(final String content, final String text,
                          final String username, final String path, final int type, final Bitmap bm, final ShareCallback callback) {
        if (!checkWeChatReady(callback)) {
            return;
        }
        new Thread(new ShareLinkTask(callback, content, username, path, type, bm)).start();
    }

    public void shareAppMessage(final String content, final String text,
                                final String openId, final String path, final String body, final int type, final Bitmap bm, final ShareCallback callback) {
        if (!checkWeChatReady(callback)) {
            return;
        }
        new Thread(new ShareAppTask(callback, content, text, openId, path, body, type, bm)).start();
    }

    /**
     * Opens the release build of the mini program named by openId at pageName. There is no
     * readiness check or result callback, and api must already exist from init.
     */
    public void launchMiniProgram(String openId, String pageName) {
        WXLaunchMiniProgram.Req qwq = new WXLaunchMiniProgram.Req();
        qwq.userName = openId;
        qwq.path = pageName;
        qwq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.registerApp(appId);
        api.sendReq(qwq);
    }

    /**
     * Wraps the media object in a message with title and description and, when the bitmap is
     * usable, adds a compressed thumbnail. It then sends the message to the scene given by type.
     * The bitmap is recycled after compression, so callers cannot use it again.
     */
    public final void sendShareRequest(String appContent, String text, int type, Bitmap bm, WXMediaMessage.IMediaObject mediaObject) {
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = appContent;
        msg.description = text;

        if (bm != null && !bm.isRecycled()) {
            msg.thumbData = BitmapUtils.bitmapToBytes(BitmapUtils.compressBitmap(bm), true);
            Log.d(MODE, "msg.thumbData.length = " + msg.thumbData.length);
            bm.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = type;
        // Tags the request by media type and time, for example type 2 at 1000 ms gives 2_1000; a
        // null media object uses the time alone.
        req.transaction = mediaObject == null ? String.valueOf(System.currentTimeMillis()) : mediaObject.type() + "_" + System.currentTimeMillis();
        // Registers again with the current appId before each send, independently of
        // registerWeChat.
        api.registerApp(appId);
        api.sendReq(req);
    }

    // Static accessors used by the callbacks and share tasks.
    public static List<InitCallback> getPendingCallbacks(WeChatApi weChatApi) {
        return weChatApi.pendingCallbacks;
    }

    public static void postShareRequest(WeChatApi weChatApi, String appContent, String text, int type, Bitmap bm,
                                        WXMediaMessage.IMediaObject mediaObject) {
        weChatApi.sendShareRequest(appContent, text, type, bm, mediaObject);
    }

    /**
     * These setters return the value they store.
     */
    public static LoginResult setUserInfo(WeChatApi weChatApi, LoginResult userInfo) {
        return weChatApi.userInfo = userInfo;
    }

    public static AuthCallback getAuthCallback(WeChatApi weChatApi) {
        return weChatApi.authCallback;
    }

    public static ShareCallback setShareCallback(WeChatApi weChatApi, ShareCallback shareCallback) {
        return weChatApi.shareCallback = shareCallback;
    }

    public static boolean parseAndStoreConfig(WeChatApi weChatApi, String con) {
        return weChatApi.parseConfig(con);
    }

    /**
     * Lets outside code set initialisation on or off; checkWeChatReady follows this flag.
     */
    public static boolean setInited(WeChatApi weChatApi, boolean inited) {
        return weChatApi.isInited = inited;
    }

    public static AuthState getAuthState(WeChatApi weChatApi) {
        return weChatApi.authState;
    }

    public static IWXAPI getApi(WeChatApi weChatApi) {
        return weChatApi.api;
    }

    public static LoginResult getUserInfo(WeChatApi weChatApi) {
        return weChatApi.userInfo;
    }

    public static AuthState setAuthState(WeChatApi weChatApi, AuthState authState) {
        return weChatApi.authState = authState;
    }
}
