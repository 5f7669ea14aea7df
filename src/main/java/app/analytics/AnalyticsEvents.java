/*
 * Reports named user-interface analytics events through the shared EventAgentHub.instance. Each
 * logging method passes one fixed event-name string to onEvent and does nothing else, so a caller
 * reports an event by calling the matching method on AnalyticsEvents.instance. The four on-share
 * methods at the end forward to the background-save floating-panel methods, so share-dialog
 * actions are reported under those same names. No state is kept, so the methods can be called in
 * any order.
 */
package app.analytics;

import app.runtime.EventAgentHub;

public final class AnalyticsEvents {
    /**
     * Single shared instance. The class has no fields to set up, so every caller can use this one
     * object.
     */
    public static final AnalyticsEvents instance = new AnalyticsEvents();

    /**
     * Event names are sent exactly as written, and every name here begins with "Z_". Editing a
     * literal changes the name reported, so the edited event is counted apart from the old one.
     */
    public final void logHomeCartoonClick() {
        EventAgentHub.instance.onEvent("Z_home_cartoon_click");
    }

    public final void logHomeChildhoodClick() {
        EventAgentHub.instance.onEvent("Z_home_childhood_click");
    }

    public final void logHomeAgedClick() {
        EventAgentHub.instance.onEvent("Z_home_aged_click");
    }

    public final void logHomeGenderClick() {
        EventAgentHub.instance.onEvent("Z_home_gender_click");
    }

    /**
     * Camera agreement prompt: show, click and close each have their own name, so each step of the
     * prompt is counted on its own.
     */
    public final void logCameraAgreementShow() {
        EventAgentHub.instance.onEvent("Z_camera_agreement_show");
    }

    public final void logCameraAgreementClick() {
        EventAgentHub.instance.onEvent("Z_camera_agreement_click");
    }

    public final void logCameraAgreementClose() {
        EventAgentHub.instance.onEvent("Z_camera_agreement_close");
    }

    /**
     * Scan and photo page events. A page's show and return are separate names, so each entry and
     * each exit is reported on its own.
     */
    public final void logScanPageShow() {
        EventAgentHub.instance.onEvent("Z_scan_page_show");
    }

    public final void logScanPageReturn() {
        EventAgentHub.instance.onEvent("Z_scan_page_return");
    }

    public final void logPhotoPageShow() {
        EventAgentHub.instance.onEvent("Z_photo_page_show");
    }

    public final void logPhotoPagePhotoClick() {
        EventAgentHub.instance.onEvent("Z_photo_page_photo_click");
    }

    public final void logPhotoPageMyPhotoClick() {
        EventAgentHub.instance.onEvent("Z_photo_page_myphoto_click");
    }

    public final void logPhotoPageModelClick() {
        EventAgentHub.instance.onEvent("Z_photo_page_model_click");
    }

    public final void logPhotoPageReturn() {
        EventAgentHub.instance.onEvent("Z_photo_page_return");
    }

    /**
     * Photo confirm page: confirm and return are distinct names, so the two ways of leaving the
     * page are counted apart.
     */
    public final void logPhotoConfirmPageShow() {
        EventAgentHub.instance.onEvent("Z_photo_confirm_page_show");
    }

    public final void logPhotoConfirmPageConfirm() {
        EventAgentHub.instance.onEvent("Z_photo_confirm_page_confirm");
    }

    public final void logPhotoConfirmPageReturn() {
        EventAgentHub.instance.onEvent("Z_photo_confirm_page_return");
    }

    /**
     * Return popup: one name for showing it and one for each of its two buttons.
     */
    public final void logReturnPopupShow() {
        EventAgentHub.instance.onEvent("Z_return_popup_show");
    }

    public final void logReturnPopupConfirm() {
        EventAgentHub.instance.onEvent("Z_return_popup_confirm");
    }

    public final void logReturnPopupCancel() {
        EventAgentHub.instance.onEvent("Z_return_popup_cancel");
    }

    /**
     * Each option gets its own method and its own literal rather than a parameter, so adding an
     * option means adding a method with a new name.
     */
    public final void logChildhood10Click() {
        EventAgentHub.instance.onEvent("Z_childhood_10_click");
    }

    public final void logChildhood20Click() {
        EventAgentHub.instance.onEvent("Z_childhood_20_click");
    }

    public final void logChildhood30Click() {
        EventAgentHub.instance.onEvent("Z_childhood_30_click");
    }

    public final void logGenderMaleClick() {
        EventAgentHub.instance.onEvent("Z_gender_male_click");
    }

    public final void logGenderFemaleClick() {
        EventAgentHub.instance.onEvent("Z_gender_female_click");
    }

    public final void logAged50Click() {
        EventAgentHub.instance.onEvent("Z_aged_50_click");
    }

    public final void logAged60Click() {
        EventAgentHub.instance.onEvent("Z_aged_60_click");
    }

    public final void logAged70Click() {
        EventAgentHub.instance.onEvent("Z_aged_70_click");
    }

    public final void logAged80Click() {
        EventAgentHub.instance.onEvent("Z_aged_80_click");
    }

    public final void logChildhoodOImageClick() {
        EventAgentHub.instance.onEvent("Z_childhood_oimage_click");
    }

    public final void logAgedOImageClick() {
        EventAgentHub.instance.onEvent("Z_aged_oimage_click");
    }

    public final void logCartoonMyselfClick() {
        EventAgentHub.instance.onEvent("Z_cartoon_myself_click");
    }

    public final void logResultPageShow() {
        EventAgentHub.instance.onEvent("Z_result_page_show");
    }

    public final void logResultPageSaveClick() {
        EventAgentHub.instance.onEvent("Z_result_page_save_click");
    }

    public final void logResultPageShareClick() {
        EventAgentHub.instance.onEvent("Z_result_page_share_click");
    }

    /**
     * The literal is passed through unchanged and no spelling is normalised before sending.
     * Queries over reported data must use the name exactly as written here.
     */
    public final void logResultPageAdVideoShow() {
        EventAgentHub.instance.onEvent("Z_result_page_ad_vedio_show");
    }

    public final void logResultPageAdVideoClick() {
        EventAgentHub.instance.onEvent("Z_result_page_ad_vedio_click");
    }

    public final void logBackgroundFlowTabClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_flow_tab_click");
    }

    public final void logBackgroundFlowPhotoClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_flow_photo_click");
    }

    public final void logHomeBannerClick() {
        EventAgentHub.instance.onEvent("Z_home_banner_click");
    }

    public final void logBackgroundPhotoPageShow() {
        EventAgentHub.instance.onEvent("Z_backgroud_photo_page_show");
    }

    public final void logBackgroundPhotoPageReturn() {
        EventAgentHub.instance.onEvent("Z_backgroud_photo_page_return");
    }

    public final void logBackgroundPhotoPagePhotoClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_photo_page_photo_click");
    }

    /**
     * Wallpaper flow and preview events. The tab click, page show and photo click in the flow are
     * reported under separate names.
     */
    public final void logWallpaperFlowTabClick() {
        EventAgentHub.instance.onEvent("Z_wallpaper_flow_tab_click");
    }

    public final void logWallpaperFlowPageShow() {
        EventAgentHub.instance.onEvent("Z_wallpaper_flow_page_show");
    }

    public final void logWallpaperFlowPhotoClick() {
        EventAgentHub.instance.onEvent("Z_wallpaper_flow_photo_click");
    }

    public final void logCameraPageReturn() {
        EventAgentHub.instance.onEvent("Z_camera_page_return");
    }

    /**
     * Camera page events: show, return and one name per control on the page.
     */
    public final void logCameraPageShow() {
        EventAgentHub.instance.onEvent("Z_camera_page_show");
    }

    public final void logCameraPageCameraClick() {
        EventAgentHub.instance.onEvent("Z_camera_page_camera_click");
    }

    public final void logCameraPageEffectClick() {
        EventAgentHub.instance.onEvent("Z_camera_page_effect_click");
    }

    public final void logCameraPageLensClick() {
        EventAgentHub.instance.onEvent("Z_camera_page_lens_click");
    }

    public final void logCameraPagePhotoClick() {
        EventAgentHub.instance.onEvent("Z_camera_page_photo_click");
    }

    public final void logCameraPageLightClick() {
        EventAgentHub.instance.onEvent("Z_camera_page_light_click");
    }

    public final void logWallpaperPreviewPageReturn() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_page_return");
    }

    public final void logWallpaperPreviewPageShow() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_page_show");
    }

    public final void logWallpaperPreviewUnlockClick() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_unlock_click");
    }

    public final void logWallpaperPreviewUseClick() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_use_click");
    }

    public final void logWallpaperPreviewCutClick() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_cut_click");
    }

    /**
     * Floating panel in wallpaper preview: one show event plus one name for each choice (lock
     * screen, desktop, both, cancel).
     */
    public final void logWallpaperPreviewFloatingShow() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_floating_show");
    }

    public final void logWallpaperPreviewFloatingLockClick() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_floating_lock_click");
    }

    public final void logWallpaperPreviewFloatingDesktopClick() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_floating_desktop_click");
    }

    public final void logWallpaperPreviewFloatingLockAndDesktopClick() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_floating_lockanddesktop_click");
    }

    public final void logWallpaperPreviewFloatingCancelClick() {
        EventAgentHub.instance.onEvent("Z_wallpaper_preview_floating_cannel_click");
    }

    /**
     * Background cutout screen events: page show and return, the cancel button and the loading
     * indicator.
     */
    public final void logBackgroundCutoutPageShow() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_page_show");
    }

    public final void logBackgroundCutoutPageReturn() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_page_return");
    }

    public final void logBackgroundCutoutCancelClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_cannel_click");
    }

    public final void logBackgroundCutoutLoadingShow() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_loading_show");
    }

    public final void logBackgroundSavePageShow() {
        EventAgentHub.instance.onEvent("Z_backgroud_save_page_show");
    }

    public final void logBackgroundSavePageReturn() {
        EventAgentHub.instance.onEvent("Z_backgroud_save_page_return");
    }

    /**
     * Also sent by onShareDialogShow, so both paths are reported under this one name.
     */
    public final void logBackgroundSaveFloatingShow() {
        EventAgentHub.instance.onEvent("Z_backgroud_save_floating_show");
    }

    public final void logBackgroundSaveGoOnClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_save_goon_click");
    }

    public final void logBackgroundCutoutTabClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_tab_click");
    }

    public final void logBackgroundCutoutPhotoClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_photo_click");
    }

    public final void logBackgroundCutoutWireframeClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_wireframe_click");
    }

    public final void logBackgroundCutoutAddClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_add_click");
    }

    public final void logBackgroundCutoutSaveClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_save_click");
    }

    /**
     * Quit popup on the cutout screen: one show event and one name for each of its two answers.
     */
    public final void logBackgroundCutoutQuitPopupsShow() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_quitpopups_show");
    }

    public final void logBackgroundCutoutQuitPopupsYesClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_quitpopups_yes_click");
    }

    public final void logBackgroundCutoutQuitPopupsCancelClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_cutout_quitpopups_cannel_click");
    }

    public final void logBackgroundPreviewPageShow() {
        EventAgentHub.instance.onEvent("Z_backgroud_preview_page_show");
    }

    public final void logBackgroundPreviewPageReturn() {
        EventAgentHub.instance.onEvent("Z_backgroud_preview_page_return");
    }

    public final void logBackgroundPreviewUseClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_preview_use_click");
    }

    public final void logBackgroundPreviewCutClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_preview_cut_click");
    }

    /**
     * The capital letter in "Moments" is sent as is, so this name differs from the lower-case
     * names around it.
     */
    public final void logBackgroundSaveFloatingMomentsClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_save_floating_Moments_click");
    }

    public final void logBackgroundSaveFloatingContactsClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_save_floating_contacts_click");
    }

    public final void logBackgroundSaveFloatingCancelClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_save_floating_cannel_click");
    }

    public final void logBackgroundSaveShareClick() {
        EventAgentHub.instance.onEvent("Z_backgroud_save_share_click");
    }

    /**
     * Alias kept for share-dialog callers; it reports the background-save floating-panel show
     * event.
     */
    public final void onShareDialogShow() {
        logBackgroundSaveFloatingShow();
    }

    /**
     * Reports closing the share dialog under the floating-panel cancel name.
     */
    public final void onShareCloseClick() {
        logBackgroundSaveFloatingCancelClick();
    }

    /**
     * Reports the chat-friend share choice under the floating-panel contacts name.
     */
    public final void onShareWechatFriendClick() {
        logBackgroundSaveFloatingContactsClick();
    }

    /**
     * Reports the moments share choice under the floating-panel moments name.
     */
    public final void onShareMomentsClick() {
        logBackgroundSaveFloatingMomentsClick();
    }
}
