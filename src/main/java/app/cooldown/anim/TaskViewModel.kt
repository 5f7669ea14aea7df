package app.cooldown.anim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.common.callback.ResultCallback
import app.scenes.lib.entity.CoolDownTaskResult
import app.scenes.lib.entity.TaskItem
import kotlinx.coroutines.launch

/**
 * A scene's task page: publishes its task list, then runs the steps in order, publishing the list
 * again as each step starts and ends; a failed step stops the rest.
 */
class TaskViewModel : BaseViewModel() {
    private val taskResult = MutableLiveData<CoolDownTaskResult>()

    fun getTaskResult(): LiveData<CoolDownTaskResult> = taskResult

    /** Runs the steps of task; done gets true when every step succeeded. */
    fun runTasks(task: CoolDownTaskResult, done: ResultCallback<Boolean>) {
        // Published once before any step runs, so observers see the whole list first.
        taskResult.value = task
        // viewModelScope cancels the loop when the ViewModel is cleared, and done is then not
        // called.
        viewModelScope.launch {
            for (item in task.taskListFirst) {
                item.state = TaskItem.RUNNING
                // The same object is set again after each state change; LiveData notifies
                // observers even when the value is unchanged.
                taskResult.value = task
                item.state = if (item.block()) TaskItem.DONE else TaskItem.FAILED
                taskResult.value = task
                if (item.state == TaskItem.FAILED) {
                    done.onResult(false)
                    return@launch
                }
            }
            // An empty task list reaches here at once and reports true.
            done.onResult(true)
        }
    }
}
