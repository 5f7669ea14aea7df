/*
 * Hosts one fragment in the window's content area. checkParams runs loadFragment, which takes a
 * Fragment from ParamStore under the key "Contain:Fragment". Failing that, it reflectively builds
 * the class named by the same key in this activity's manifest meta-data. onCreate then puts that
 * fragment into containerId with a replace transaction. The toolbar navigation click and the
 * system back press both go through popBackOrFinish, which pops the fragment back stack first and
 * finishes only when the stack is empty.
 */
package com.qq.uf.u;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.kit.core.page.ViewIds;
import app.lifecycle.AppActivity;
import com.base.kit.core.page.store.ParamStore;
import app.dispatch.DeepLinkDispatcher.Logger;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/base/page/container")
public class FragmentContainerActivity extends AppActivity {
    /**
     * Defaults to the platform content view, so the fragment fills the window; a different id must
     * be set before onCreate commits the transaction.
     */
    public int containerId = android.R.id.content;
    /**
     * Stays null until loadFragment finds or builds one; null makes checkParams report failure and
     * onCreate skip the transaction.
     */
    public Fragment fragment;

    /**
     * Static bridge shared by both back listeners in onCreate, so toolbar and system back behave
     * identically.
     */
    public static final void handleBack(FragmentContainerActivity activity) {
        activity.popBackOrFinish();
    }

    @Override
    public boolean checkParams() {
        // The lookup runs here, so the fragment exists before onCreate checks it; returns true
        // only when a Fragment was obtained.
        loadFragment();
        return this.fragment != null;
    }

    @Override
    public void setupViews() {
    }

    public final int getContainerId() {
        return this.containerId;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    /**
     * Example: with two entries on the back stack, the first press pops one and the activity stays
     * open; with zero entries, the press finishes it.
     */
    public final void popBackOrFinish() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.action_bar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FragmentContainerActivity.handleBack(FragmentContainerActivity.this);
                }
            });
        }
        // Passing true enables the callback at once, so every system back press is routed through
        // popBackOrFinish.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentContainerActivity.handleBack(FragmentContainerActivity.this);
            }
        });
        // On invalid params, onParamsInvalid decides what happens and no fragment is attached.
        if (!isParamsValid()) {
            onParamsInvalid();
        } else if (this.fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            int i = this.containerId;
            Fragment fragment = this.fragment;
            // replace removes any fragment already in the container; the tag is the fragment's
            // fully qualified class name, so it can be found later with findFragmentByTag.
            beginTransaction.replace(i, fragment, fragment.getClass().getName());
            // The transaction is not added to the back stack, so with no later entries the first
            // back press finishes the activity.
            beginTransaction.commit();
        }
    }

    // Takes the fragment from the shared store, else builds the one named in the activity's meta-data.
    public final void loadFragment() {
        ParamStore.Companion companion = ParamStore.Companion;
        // This first getInstance result is discarded; the next line fetches the instance again to
        // read from it.
        companion.getInstance();
        Object stored = companion.getInstance().get("Contain:Fragment");
        // A stored value that is not a Fragment is treated as absent and triggers the meta-data
        // path.
        Fragment fragment = stored instanceof Fragment ? (Fragment) stored : null;
        this.fragment = fragment;
        if (fragment == null) {
            long startTime = System.currentTimeMillis();
            PackageManager packageManager = getPackageManager();
            ActivityInfo activityInfo = null;
            try {
                // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled; a failed
                // lookup is swallowed and leaves activityInfo null.
                activityInfo = packageManager.getActivityInfo(new ComponentName(this, getClass()), 128);
            } catch (Exception unused) {
            }
            Bundle bundle = activityInfo == null ? null : activityInfo.metaData;
            String string = bundle == null ? null : bundle.getString("Contain:Fragment");
            // A missing or empty class name skips reflection, so the field stays null and
            // checkParams fails.
            if (string != null && string.length() != 0) {
                Fragment fragment2 = null;
                try {
                    Class<?> cls = Class.forName(string);
                    Constructor<?> constructor;
                    // Needs a public no-argument constructor; a missing class, missing constructor
                    // or throwing constructor is swallowed and leaves fragment2 null.
                    Object newInstance = (cls == null || (constructor = cls.getConstructor(new Class[0])) == null) ? null : constructor.newInstance(new Object[0]);
                    if (newInstance instanceof Fragment) {
                        fragment2 = (Fragment) newInstance;
                    }
                } catch (Exception unused2) {
                }
                // Overwrites the field even with null, for example when the named class is not a
                // Fragment.
                this.fragment = fragment2;
            }
            // The elapsed time is logged only on the meta-data path, never when the store already
            // held a fragment.
            long cost = System.currentTimeMillis() - startTime;
            Logger.tag("timeUsage").log("[CreateFragment] cost: " + cost + " ms");
        }
    }
}
