package app.lifecycle

import androidx.lifecycle.MutableLiveData
import app.base.lib.core.common.data.Resource

/** Live data of a load's Resource. */
open class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
