/*
 * Manages a shared singleton that links the Android app lifecycle, a native core library and
 * several dialogs and web pages. applicationAttachBaseContext must run first, because it stores
 * the Application that readPrefsValue uses to find the prefs file. init then loads the native
 * library and reads any cached configs from that file. The native side later reports fresh configs
 * through onConfigResult, which parses them into the ad, XYX and MM fields and tells every
 * registered StatusListener. Purchase-channel values are kept in MmkvStore, reported as an event
 * and passed to the ChannelCallback.
 */
package app.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.jni.CoreNative;
import com.brilavan.core.kinetic.jni.MmChnlManager;
import com.brilavan.core.kinetic.jni.UmengNative;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import ad.sdk.common.base.singleton.AdManagerBase;
import app.sdk.core.common.dialog.MessageDialog;
import app.utils.LogUtils;
import app.utils.MainThreadUtils;
import app.utils.MmkvStore;
import app.config.AdListParser;
import app.config.AppConfig;
import app.config.TrackerSdk;
import app.config.XmlConfigParser;
import app.agreement.PolicyManager;
import app.sdk.core.game.web.RankDialog;
import app.sdk.core.game.web.WebViewLauncher;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SdkManager extends AdManagerBase {
    /**
     * Returns the one instance that the base class keeps for this class, cast back to SdkManager.
     */
    public static SdkManager get(){
        return (SdkManager) AdManagerBase.getInstance(SdkManager.class);
    }

    /**
     * Receives one callback per config type and result, using the values of ConfigType and
     * ResultStatus.
     */
    public static interface StatusListener{
        void onStatusChanged(ConfigType configType, ResultStatus statusFlag);
    }


    /**
     * Final, so loadConfigs and onConfigResult parse new data into this same object instead of
     * replacing it.
     */
    public final AdListParser xyxConfig = new AdListParser();
    public Application application = null;
    public Activity activity = null;
    /**
     * Becomes true as soon as init starts, even if native setup fails; initSucceeded records
     * whether native setup finished.
     */
    public boolean initialized = false;
    public boolean initSucceeded = false;
    public ArrayList<StatusListener> listeners = new ArrayList<>();
    public TrackerSdk adConfig = null;
    public XmlConfigParser mmConfig = null;
    public ChannelCallback buyListener = null;

    public void registerListener(StatusListener listener){
        addListener(listener);
    }

    public void activityOnCreate(Activity activity) {
        this.activity = activity;
        LogUtils.logInfo("qqqqq","activityOnCreate :" + activity.getLocalClassName());
    }

    public void activityOnPause(Activity activity) {
        // The native active flag is set only after init has run: 0 when paused here, 1 when
        // resumed.
        if(initialized) {
            CoreNative.nativeSetActive(0);
        }
    }

    public void activityOnResume(Activity activity) {
        LogUtils.logInfo("qqqqq","activityOnResume :" + activity.getLocalClassName());
        // Storing the resumed activity makes getActivity return the activity currently in the
        // foreground.
        this.activity = activity;
        if(initialized) {
            CoreNative.nativeSetActive(1);
        }
    }

    /**
     * Must run before init, because readPrefsValue dereferences application.
     */
    public void applicationAttachBaseContext(Application application, Context newBase) {
        this.application = application;
        com.brilavan.core.kinetic.common.param.Utils.setContext(application);
        AppConfig.shared().loadConfig(application);
    }

    public void applicationOnCreate(Application application) {
    }

    public Activity getActivity(){
        return activity;
    }

    public Application getApplication(){
        return application;
    }

    public void init(){
        if(initialized){
            return;
        }
        // Set before the try block, so a failed native setup is not retried by a later call to
        // init.
        this.initialized = true;
        try {

            // The "vigame" library is loaded only in SDK mode; otherwise CoreNative is expected to
            // be usable without it.
            if(AppConfig.shared().isSdkMode()) {
                System.loadLibrary("vigame");
            }


            // Init SDK
            CoreNative.init();
            // Reached only when loading and CoreNative.init throw nothing; otherwise the exception
            // is swallowed and isInitialized stays false.
            this.initSucceeded = true;
        } catch (Exception e) {
        }
        // Runs even when native setup failed, so cached configs are still read.
        this.loadConfigs();
    }


    public void showLatestActivity(){
        showAlert(MmChnlManager.getValueForKey("activity"), "最新活动");
    }



    public void setBuyChannelListener(ChannelCallback callback) {
        this.buyListener = callback;
        // If a channel was already stored, the new callback receives it at once.
        if (this.buyListener != null && !TextUtils.isEmpty(MmkvStore.getString("buy_channel_key","")) )
            this.buyListener.onBuyChannel(MmkvStore.getString("buy_channel_key",""), MmkvStore.getString("buy_channel_key_2",""));
    }

    public void updateMMChannel() {
        CoreNative.nativeUpdateMMChl();
    }

    /**
     * Reads the cached AD, XYX and MM config strings from the prefs file; an absent or empty value
     * leaves that field as it was.
     */
    public void loadConfigs(){

        String adConfigStr = this.readPrefsValue("ConfigAD2");
        if(adConfigStr != null && adConfigStr.length()>0) {
            this.adConfig = TrackerSdk.parse(adConfigStr);
        }
        String xyxConfigStr = this.readPrefsValue("XYXCfg");
        if(xyxConfigStr != null && xyxConfigStr.length() > 0){
            this.xyxConfig.parse(xyxConfigStr);
        }
        String mmConfigStr = this.readPrefsValue("MMChnl");
        if(mmConfigStr != null && mmConfigStr.length() > 0) {
            mmConfig = XmlConfigParser.fromXml(mmConfigStr);
        }
        // Listeners get SUCCESS only for AD and MM, and only when that config has been parsed; XYX
        // is never announced here.
        for(StatusListener listener : listeners) {
            if(adConfig != null) {
                listener.onStatusChanged(ConfigType.CTYPE_AD, ResultStatus.SUCCESS);
            }
            if(mmConfig != null) {
                listener.onStatusChanged(ConfigType.CTYPE_MM, ResultStatus.SUCCESS);
            }
        }
    }

    public void openPage(String url){
        if(getActivity() != null){
            WebViewLauncher.getInstance().openUrl(getActivity(), url);
        }
    }

    public void showMessage(String message){
        final MessageDialog.Builder builder = new MessageDialog.Builder(message);
        builder.setConfirmEnabled(true);
        builder.setCancelEnabled(true);
        final MessageDialog dialog = MessageDialog.with(getActivity());
        dialog.show(builder);
    }

    public void showBanner(){
        PolicyManager.shared().showUserAgreement(getActivity(), AppConfig.shared().getCompanyIndex());
    }

    public void showFullScreenAd(){
        PolicyManager.shared()
                .showPrivacyPolicy(getActivity(), AppConfig.shared().getCompanyIndex());
    }

    public void onBuyChannelNoMatch(int errorFlag) {
        setBuyChannel("notMatch","notMatch", errorFlag);
    }

    public void setBuyChannel(String buyChannel,String customChannel, int errorFlag) {
        // Read before the writes below, so it shows whether any channel had been stored before
        // this call.
        String tmp = MmkvStore.getString("buy_channel_key","");
        // An empty argument keeps the value stored earlier instead of clearing it.
        if(!TextUtils.isEmpty(buyChannel)) {
            MmkvStore.putString("buy_channel_key", buyChannel);
        }
        if(!TextUtils.isEmpty(customChannel)) {
            MmkvStore.putString("buy_channel_key_2", customChannel);
        }
        HashMap<String,String> umeventValue = new HashMap();
        umeventValue.put("pid", com.brilavan.core.kinetic.common.param.Utils.get_prjid());
        // Checks the stored value, not the argument, so an earlier "notMatch" still adds
        // error_flag when buyChannel is empty.
        if(TextUtils.equals(MmkvStore.getString("buy_channel_key",""), "notMatch")) {
            umeventValue.put("error_flag", errorFlag + "");
        }
        // Example: the first call onBuyChannelNoMatch(3) finds tmp empty, stores "notMatch" and
        // sends "sdk_b_ch" with error_flag "3". Any later call sends "sdk_b_ch1".
        UmengNative.event(TextUtils.isEmpty(tmp) ? "sdk_b_ch" : "sdk_b_ch1", umeventValue);
        if (null != buyListener) {
            // customChannel is only the default for a key that was never stored; after the writes
            // above, the stored values are used.
            buyListener.onBuyChannel(MmkvStore.getString("buy_channel_key",customChannel), MmkvStore.getString("buy_channel_key_2",customChannel));
        }
    }

    public void openBrowser(String url){
        if(getActivity() != null){
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            getActivity().startActivity(intent);
        }
    }

    public void showRankDialog(final String title, final String url){
        if(getActivity() != null){
            // The dialog is built and shown on the main thread, so this method can be called from
            // any thread.
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                RankDialog dialog = new RankDialog(getActivity(), url, title);
                    dialog.setActionListener(new RankDialog.ActionListener() {

                        @Override
                        public void onAction(String s, String json) {
                            // Only "giveReward" and "jumpTo" are passed to native code, with the
                            // JSON unchanged; other actions are ignored.
                            if(s.equals("giveReward")){
                                CoreNative.nativeRewardFunc(json);
                            }else if(s.equals("jumpTo")){
                                CoreNative.nativeJumpFunc(json);
                            }
                        }

                        @Override
                        public void onClose(RankDialog closedDialog) {
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    /**
     * Reports whether native setup succeeded, not just whether init was called.
     */
    public boolean isInitialized() {
        return initSucceeded;
    }

    /**
     * Called with ordinals of ConfigType and ResultStatus. On SUCCESS it fetches the matching
     * config string from native code and parses it.
     */
    public void onConfigResult(int type,int state){
        if(state == ResultStatus.SUCCESS.ordinal()) {
            if(ConfigType.CTYPE_AD.ordinal() == type) {
                String cfg = CoreNative.nativeGetADCfg();
                adConfig = TrackerSdk.parse(cfg);
            } else if (ConfigType.CTYPE_XYX.ordinal() == type) {
                String cfg = CoreNative.nativeGetXYXCfg();
                this.xyxConfig.parse(cfg);
            } else if (ConfigType.CTYPE_MM.ordinal() == type) {
                String cfg = CoreNative.nativeGetMMChl();
                mmConfig = XmlConfigParser.fromXml(cfg);

            }
        }
        for(StatusListener listener : listeners) {
            // Listeners are notified for every state, including failures; type and state must be
            // valid ordinals, or values() indexing throws.
            listener.onStatusChanged(ConfigType.values()[type], ResultStatus.values()[state]);
        }
    }


    public void showLatestNotice(){
        showAlert(MmChnlManager.getValueForKey("headline"), "最新公告");
    }

    public void showAlert(String url, String title){
        if(getActivity() != null){
            WebViewLauncher.getInstance().showWebPage(getActivity(),url, title, "");
        }
    }

    /**
     * Replays the configs that are already loaded to the new listener, so it does not miss results
     * that came before it registered.
     */
    public void addListener(StatusListener listener){
        listeners.add(listener);
        if(adConfig != null) {
            listener.onStatusChanged(ConfigType.CTYPE_AD, ResultStatus.SUCCESS);
        }
        if(mmConfig != null) {
            listener.onStatusChanged(ConfigType.CTYPE_MM, ResultStatus.SUCCESS);
        }
    }

    public final String readPrefsValue(String key){
        // The prefs file is VigamePrefs.xml in the app's internal files directory.
        String prefsFile = application.getFilesDir().getAbsolutePath() + File.separator + "VigamePrefs.xml";
        File file = new File(prefsFile);
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        // the prefs file needs no DTDs or entity expansion
        builderFactory.setExpandEntityReferences(false);
        try {
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception ignored) {
            // parser does not support this feature
        }
        try {
            InputStream in = new FileInputStream(file);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(in);
            Element root = document.getDocumentElement();
            // Takes the first element with this tag name anywhere under the root, whatever its
            // depth.
            Element e = (Element) root.getElementsByTagName(key).item(0);
            if(e != null)
            {
                String keyText = e.getTextContent();
                return keyText;
            }
        } catch (Exception e) {
        }
        // Null means the file is missing or could not be parsed, or the tag is absent.
        return null;
    }

    public TrackerSdk getAdConfig() {
        return adConfig;
    }

    public void showRankings(){
        // Uses getContext, so the page can still open with the Application when no activity has
        // been recorded.
        WebViewLauncher.getInstance().showWebPage(getContext(), MmChnlManager.getValueForKey("bonus"), "【最新排名】","Bonus");
    }

    public XmlConfigParser getMmConfig() {
        return mmConfig;
    }

    public void updateAdConfig(){
        CoreNative.nativeUpdateADCfg();
    }

    public String getGameConfig() {
        return CoreNative.nativeGetGameCfg();
    }

    public Context getContext(){
        // Prefers the latest activity and falls back to the Application, which stays null until
        // applicationAttachBaseContext has run.
        Activity activity = getActivity();
        if(activity != null){
            return activity;
        }
        return application;
    }

    /**
     * 内部回调功能接口，用于: 设置购买渠道之后回调
     * */
    public interface ChannelCallback {
        void onBuyChannel(String type, String subType);
    }

}
