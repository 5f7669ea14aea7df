package ad.sdk.res.ui.values;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layouts of the native ad views. */
public final class AdLayoutRes {
    /**
     * Aliases of the app's layout ids. Renaming or deleting one of these layout files makes this
     * class fail to compile.
     */
    public static final int mix_native_all_banner = R.layout.mix_native_all_banner;
    public static final int native_all_banner = R.layout.native_all_banner;
    public static final int native_all_msg = R.layout.native_all_msg;
    public static final int native_all_msg_fullscreen = R.layout.native_all_msg_fullscreen;
    public static final int native_all_plaque = R.layout.native_all_plaque;
    public static final int native_msg_all_no_button = R.layout.native_msg_all_no_button;
    public static final int native_msg_main_picture = R.layout.native_msg_main_picture;
    /**
     * The six plaque dialog layouts are separate files, each with its own id.
     */
    public static final int native_plaque_dialog1 = R.layout.native_plaque_dialog1;
    public static final int native_plaque_dialog2 = R.layout.native_plaque_dialog2;
    public static final int native_plaque_dialog3 = R.layout.native_plaque_dialog3;
    public static final int native_plaque_dialog4 = R.layout.native_plaque_dialog4;
    public static final int native_plaque_dialog5 = R.layout.native_plaque_dialog5;
    public static final int native_plaque_dialog6 = R.layout.native_plaque_dialog6;
}
