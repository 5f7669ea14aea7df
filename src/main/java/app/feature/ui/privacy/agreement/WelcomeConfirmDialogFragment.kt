package app.feature.ui.privacy.agreement

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.privacy.agreement.PrivacyAgreementViewModel
import app.ui.base.BaseDialogFragment
import app.ui.base.Layouts
import app.ui.base.ObserverFragment
import app.ui.base.databinding.PermissionsBinding

/** Asks once more after the welcome was not accepted: -1 for Agree, 0 for Disagree or back. */
class WelcomeConfirmDialogFragment : ObserverFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding: PermissionsBinding =
            DataBindingUtil.inflate(inflater, Layouts.open_dialog_privacy, container, false)
        // The view model comes from this fragment's own ViewModelProvider, so it lives as long as
        // the dialog.
        binding.setViewModel(ViewModelProvider(this)[PrivacyAgreementViewModel::class.java])
        // -1 and 0 match what the welcome page posts, so a caller can read both results alike.
        binding.agree.setOnClickListener { postResult(-1) }
        binding.disagree.setOnClickListener { postResult(0) }
        return binding
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel, such as back, counts as Disagree and posts 0.
        super.onCancel(dialog)
        postResult(0)
    }

    companion object {
        fun newInstance(): BaseDialogFragment<Int> = WelcomeConfirmDialogFragment()
    }
}
