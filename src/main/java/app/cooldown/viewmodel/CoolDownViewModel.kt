/*
 * Holds a simulated phone temperature and builds the cool-down task list. getTaskData reads the
 * current value once; each of three suspending steps waits 700 ms and then sets a fixed fraction
 * of that reading.
 */
package app.cooldown.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.scenes.lib.entity.CoolDownTaskResult
import app.scenes.lib.entity.TaskItem
import kotlinx.coroutines.delay

class CoolDownViewModel : BaseViewModel() {

    // 初始温度在24到48之间随机
    val mTemperatureLiveData = MutableLiveData<Int>().apply {
        setValue((24..48).random())
    }


    fun getTaskData():CoolDownTaskResult{
        val  temperature= mTemperatureLiveData.value ?: 0
        val list = mutableListOf<TaskItem>()
        list.add(
            TaskItem("正在扫描手机硬件",
                {
                    delay(700)
                    // Fractions apply to the captured start, not the previous step. Starting from
                    // 40, the steps give 38, then 36, then 34, with toInt truncating.
                    mTemperatureLiveData.setValue((temperature*0.95f).toInt())
                    true
                })
        )
        list.add(
            TaskItem("关闭导致发热应用",
                {
                    delay(700)
                    // setValue works only on the main thread, so these blocks must be run there.
                    mTemperatureLiveData.setValue((temperature*0.9f).toInt())
                    true
                })
        )
        list.add(
            TaskItem("手机开始降温",
                {
                    delay(700)
                    mTemperatureLiveData.setValue((temperature*0.85f).toInt())
                    true
                })
        )
       return CoolDownTaskResult("手机正在降温中...","",list)
    }
}
