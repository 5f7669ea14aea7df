package app.feature.ui.scene.ad.inline;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import kotlin.jvm.functions.Function2;

/**
 * A scene's inline ad page. No ad SDK runs in this build, so the page shows a plain ad label; a
 * tap on it ends the page and hands the page to block with true (go on), for the caller to remove.
 * A page the system made again (its activity recreated) has no block and removes itself.
 */
public class FragmentBlockAdapter extends Fragment {
    private final Function2 block;

    public FragmentBlockAdapter() {
        this(null);
    }

    public FragmentBlockAdapter(Function2 block) {
        this.block = block;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(inflater.getContext());
        page.setText(R.string.launch_ad_label);
        page.setGravity(Gravity.CENTER);
        page.setOnClickListener(v -> {
            if (block != null) {
                block.invoke(this, Boolean.TRUE);
            } else {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        });
        return page;
    }
}
