/*
 * Builds its layout in code: a vertical root with the toolbar on top and a frame for the routed
 * fragment below. On first creation it asks ARouter for the route and adds the fragment it
 * returns. On recreation the fragment manager restores that fragment instead.
 */
package app.ui.base.container;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

/**
 * The titled container that FragmentRouter opens: a toolbar with a back arrow over the fragment
 * whose route comes in the "fragment:path" extra (the other extras are handed on to it).
 */
@Route(path = "/open/activity/container_title")
public class TitleContainerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        root.addView(toolbar);
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets a restored fragment find the same container after recreation.
        container.setId(R.id.container);
        // A height of 0 with weight 1 gives the frame all the space the toolbar leaves.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (savedInstanceState == null) {
            Object fragment = ARouter.getInstance().build(getIntent().getStringExtra("fragment:path"))
                    .with(getIntent().getExtras()).navigation();
            if (fragment instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().add(container.getId(), (Fragment) fragment).commit();
            } else {
                // A route that yields no Fragment, such as an activity route, leaves nothing to
                // show, so the container closes.
                finish();
            }
        }
    }
}
