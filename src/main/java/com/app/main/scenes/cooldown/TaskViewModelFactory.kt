package com.app.main.scenes.cooldown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cooldown.anim.TaskViewModel

/** Makes the task page's TaskViewModel. */
class TaskViewModelFactory : ViewModelProvider.Factory {
    /**
     * This cast is sound only because of the require check below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for TaskViewModel or any supertype of it passes. Anything else throws
        // IllegalArgumentException.
        require(modelClass.isAssignableFrom(TaskViewModel::class.java)) { "Unknown ViewModel class" }
        return TaskViewModel() as T
    }
}
