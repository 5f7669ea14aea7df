/*
 * Adds the fragment on top of what the container holds, without a back-stack entry, and allows the
 * commit after state is saved.
 */
package app.device.process

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentAdder {
    /** Adds the fragment over the container. */
    fun show(fm: FragmentManager, fragment: Fragment, containerId: Int) {
        fm.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }
}
