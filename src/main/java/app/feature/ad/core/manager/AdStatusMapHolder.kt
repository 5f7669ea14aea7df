package app.feature.ad.core.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feature.ad.common.Result
import app.feature.ad.core.manager.event.data.AdState

/** Readiness of the splash position. The placeholder ads of AdLoader need no loading. */
class AdStatusMapHolder {
    /**
     * Starts with a ready splash state and no error, so a new observer gets it at once.
     */
    val adState: LiveData<Result<AdState>> = MutableLiveData(Result(AdState("splash")))

    companion object {
        private val holder = AdStatusMapHolder()

        fun getInstance(): AdStatusMapHolder = holder
    }
}
