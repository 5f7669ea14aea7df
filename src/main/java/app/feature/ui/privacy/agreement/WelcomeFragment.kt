/*
 * The page's result goes out through postResult from two paths: the button, which reads the box at
 * click time, and cancellation.
 */
package app.feature.ui.privacy.agreement

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseDialogFragment
import app.ui.base.ObserverFragment
import app.ui.base.databinding.WelcomeBinding

/** The welcome page: -1 once the box is ticked and Agree pressed; 0 for Agree unticked or back. */
class WelcomeFragment : ObserverFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = WelcomeBinding.inflate(inflater, container, false)
        // Each press posts a result, so pressing Agree unticked and then ticked posts 0 and then
        // -1.
        binding.button.setOnClickListener { postResult(if (binding.checkBox.isChecked) -1 else 0) }
        return binding
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // super runs first, so the base class handles the cancel before the result is posted.
        postResult(0)
    }

    companion object {
        fun newInstance(): BaseDialogFragment<Int> = WelcomeFragment()
    }
}
