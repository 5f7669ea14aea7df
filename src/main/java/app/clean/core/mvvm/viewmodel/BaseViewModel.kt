package app.clean.core.mvvm.viewmodel

/** View model of a cleanup page over its repository; init runs once the subclass is ready. */
abstract class BaseViewModel(private val repository: Any) : app.base.viewmodel.BaseViewModel() {
    open fun getRepository(): Any = repository

    /**
     * Empty here and never called from this constructor.
     */
    open fun init() {}
}
