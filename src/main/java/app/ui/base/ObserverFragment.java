/*
 * Fixes the dialog's result type to Integer and uses a BtnInterfaceObserver wrapping this fragment
 * as its result observer.
 */
package app.ui.base;

import com.dn.vi.app.scaffold.BtnInterfaceObserver;
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver;

public abstract class ObserverFragment extends BaseDialogFragment<Integer> {

    @Override
    public ReactiveFragmentResultObserver<Integer> createObserver() {
        return new BtnInterfaceObserver(ObserverFragment.this);
    }

}
