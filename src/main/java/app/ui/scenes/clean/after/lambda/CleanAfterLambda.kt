package app.ui.scenes.clean.after.lambda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.callback.AdCallback
import app.ui.scenes.clean.after.CleanAfterFragment

/** The clean-result ad card as a page of its own: the result page, ending through callback. */
class CleanAfterLambda : Fragment() {
    /**
     * Kept only in memory. setCallback must be called before the view is created, because the
     * callback is copied into the page there.
     */
    private var callback: AdCallback<Boolean>? = null

    fun setCallback(callback: AdCallback<Boolean>) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On restore the child manager already holds the page, and adding it again would stack a
        // second one. The restored page then gets no callback.
        if (savedInstanceState == null) {
            val page = CleanAfterFragment().apply { adCallback = callback }
            // commitNow attaches the page before onViewCreated returns.
            childFragmentManager.beginTransaction().add(view.id, page).commitNow()
        }
    }
}
