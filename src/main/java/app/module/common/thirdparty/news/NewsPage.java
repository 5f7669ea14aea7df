/*
 * Contract for a page that is first tied to a lifecycle owner and then emits its fragment from
 * load.
 */
package app.module.common.thirdparty.news;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

/** The news page a news provider (ToutiaoNews) builds: bound to a lifecycle, then loaded. */
public interface NewsPage {
    void bindLifecycle(LifecycleOwner owner);

    Observable<Fragment> load();
}
