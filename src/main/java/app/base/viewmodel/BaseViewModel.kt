/*
 * Base ViewModel that ties RxJava disposables and coroutine work to the ViewModel lifecycle.
 * Subclasses register Disposables, which onCleared releases. They run coroutines through launch,
 * which reports progress in uiState as Loading, then LoadSuccess or LoadError.
 */
package app.base.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel : ViewModel() {
    //ViewModel销毁时统一释放
    protected val disposables = CompositeDisposable()
    //给UI绑定数据
    val uiState = MutableLiveData<UiState>()

    /**
     * 添加需在销毁时释放的对象
     */
    fun addDisposable(disposable: Disposable?) {
        // Null is ignored, so callers can pass a possibly absent subscription directly.
        if (disposable != null) {
            disposables.add(disposable)
        }
    }


    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((e: Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        viewModelScope.launch(context, block = {
            try {
                uiState.postValue(Loading)
                block()
                uiState.postValue(LoadSuccess)
            } catch (e: Exception) {
                //协程取消时回调onError，其余异常以错误状态通知UI
                if (e is CancellationException)
                    // Cancellation posts no error state; only the optional callback sees it.
                    onError?.invoke(e)
                else
                    uiState.postValue(
                        LoadError(e.message)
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
        // clear disposes every added Disposable but leaves the container usable.
        disposables.clear()
    }
}
