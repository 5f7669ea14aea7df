/*
 * Hosts CleanAfterFragment as a child inside a frame whose id is generated once and kept across
 * recreation. The child gets the callback at creation, so setCallback must come before the view is
 * created. The child is added only on first creation; after that, the child fragment manager
 * restores it into the same id.
 */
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
    private var callback: AdCallback<Boolean>? = null
    private var containerId = View.NO_ID

    fun setCallback(callback: AdCallback<Boolean>) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // A view rebuilt while this instance lives keeps its id; otherwise a saved id is taken
            // back.
            if (containerId == View.NO_ID) {
                containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
            }
            if (containerId == View.NO_ID) containerId = View.generateViewId()
            id = containerId
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val page = CleanAfterFragment().apply { adCallback = callback }
            // commitNow adds the child synchronously, so it is in place when onViewCreated
            // returns.
            childFragmentManager.beginTransaction().add(view.id, page).commitNow()
        }
    }

    private companion object {
        const val KEY_CONTAINER_ID = "container_id"
    }
}
