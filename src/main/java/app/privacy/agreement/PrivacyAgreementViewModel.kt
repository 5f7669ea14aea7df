package app.privacy.agreement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jiwandroidpiz.chuctsalloy.vdg.R

/** Texts of the privacy confirmation: the user agreement and the privacy policy. */
class PrivacyAgreementViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * getText keeps the strings' styling spans. Both values are set once here and nothing in this
     * class updates them.
     */
    val agreementText: LiveData<CharSequence> = MutableLiveData(app.getText(R.string.launch_agreement_text))
    val privacyText: LiveData<CharSequence> = MutableLiveData(app.getText(R.string.launch_privacy_text))
}
