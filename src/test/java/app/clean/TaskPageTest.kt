package app.clean

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.callback.ResultCallback
import app.cooldown.anim.TaskViewModel
import app.cooldown.viewmodel.CoolDownViewModel
import app.scenes.lib.entity.CoolDownTaskResult
import app.scenes.lib.entity.TaskItem
import app.scenes.task.TaskFragment
import com.app.main.R
import com.app.main.scenes.cooldown.TaskViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** clean-15: the task page shows a scene's steps and runs them in order; a failed step stops the rest. */
@RunWith(RobolectricTestRunner::class)
class TaskPageTest {
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: TaskFragment
    private lateinit var vm: TaskViewModel
    /**
     * Collects every result callback. Each test expects exactly one entry.
     */
    private val results = mutableListOf<Boolean>()

    @Before
    fun showPage() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = TaskFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view model comes from the activity's store. The test only drives what the page shows
        // if the fragment takes the same instance from the activity.
        vm = ViewModelProvider(activity, TaskViewModelFactory()).get(TaskViewModel::class.java)
    }

    private fun run(task: CoolDownTaskResult): List<String> {
        vm.runTasks(task, ResultCallback { results.add(it) })
        // idleFor advances the main looper's clock by 5 s, so delayed steps run without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.task_recycler)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Each row's state text is "✓" for a passed step, "✗" for a failed one, and "" for a step
        // that never ran.
        return (0 until list.childCount).map { list.getChildAt(it)!!.findViewById<TextView>(R.id.task_item_state_tv)!!.text.toString() }
    }

    @Test
    fun coolDownRunsItsThreeStepsOnThePage() {
        val coolDown = CoolDownViewModel()
        val start = coolDown.mTemperatureLiveData.value!!
        assertEquals(listOf("✓", "✓", "✓"), run(coolDown.getTaskData()))
        assertEquals(listOf(true), results)
        // The temperature drops to 85% and is truncated, for example 40 becomes 34.
        assertEquals((start * 0.85f).toInt(), coolDown.mTemperatureLiveData.value)
        assertEquals("手机正在降温中...", fragment.requireView().findViewById<TextView>(R.id.task_title_tv)!!.text.toString())
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.task_desc_tv)!!.visibility)
    }

    @Test
    fun aFailedStepStopsTheRest() {
        val task = CoolDownTaskResult("boost", "tip", mutableListOf(
            TaskItem("one") { true }, TaskItem("two") { false }, TaskItem("three") { true }))
        // Step two fails, so step three never runs. The callback reports false once, and the
        // description shows the tip.
        assertEquals(listOf("✓", "✗", ""), run(task))
        assertEquals(listOf(false), results)
        assertEquals("tip", fragment.requireView().findViewById<TextView>(R.id.task_desc_tv)!!.text.toString())
    }
}
