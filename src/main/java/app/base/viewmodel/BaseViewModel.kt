package app.base.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oO0OOo0O.oo0Oo0.o0oO0O0O
import oOOOO00.oOOoo0o.oOOoo0o.oOOOo0o0.oOOOo0o0
import oOOOO00.oOOoo0o.oOOoo0o.oOOOo0o0.oOOoo0o

/**
 * Holds shared UI state and the objects released when this ViewModel is cleared; subclasses run
 * work through launch so state updates stay uniform.
 */
open class BaseViewModel : ViewModel() {
    //ViewModel销毁时统一释放
    protected val disposables = oOOoo0o()
    //给UI绑定数据
    val uiState = o0oO0O0O<IAdLoad>()

    /**
     * 添加需在销毁时释放的对象
     */
    fun addDisposable(disposable: oOOOo0o0?) {
        // Null is ignored, so callers may pass an optional result directly.
        if (disposable != null) {
            disposables.o00o000O(disposable)
        }
    }


    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((e: Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context, block = {
            try {
                // The state is set before block runs and again after it returns, so the UI sees
                // start and finish in order.
                uiState.o000Oo0O(ForegroundCheck)
                block()
                uiState.o000Oo0O(LoadSuccess)
            } catch (e: Exception) {
                //协程取消时回调onError，其余异常以错误状态通知UI
                if (e is CancellationException)
                    // Only a cancellation reaches onError; any other exception becomes an error
                    // state carrying its message, which may be null.
                    onError?.invoke(e)
                else
                    uiState.o000Oo0O(
                        AdItemRender(e.message)
                    )
            }
        })
    }

    /**
     * 当viewModel 销毁时会执行清除回到中的方法
     */
    override fun onCleared() {
        super.onCleared()
        Log.i(javaClass.simpleName, "onCleared: ")
        // Runs after super.onCleared, once the scope is being torn down.
        disposables.o0oOo0()
    }
}
