package app.feature.ui.scene.ad.bridge;

import app.feature.ui.scene.ad.inline.FragmentBlockAdapter;
import kotlin.jvm.functions.Function2;

/** The scene's other inline ad page (SceneAdHelper.showAdFragmentAlt): the same page. */
public final class FragmentBlockBridge extends FragmentBlockAdapter {
    public FragmentBlockBridge() {
    }

    public FragmentBlockBridge(Function2 block) {
        super(block);
    }
}
