package app.clean.core.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.app.common.core.data.HomeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The cleanup home's repository over its menu data. */
class HomeRepository(val data: app.cleanup.home.domain.HomeRepository) {
    /** Loads the home grid and the recommended tools into target; the jump row has type 0. */
    fun loadHome(scope: CoroutineScope, target: MutableLiveData<HomeData>) {
        // setValue needs the main thread, so the scope must run there; both lists load before the
        // one update.
        scope.launch { target.value = HomeData(data.getHomeMenuList(), data.getBusinessMenuList(), 0) }
    }
}
