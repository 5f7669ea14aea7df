/*
 * Shows a step-driven screen whose three steps play animations on the anim view through an
 * activity-scoped TaskViewModel. The third step also builds a TaskChain of four steps: an optional
 * permission dialog, a setting-permission check, the list setup and a readiness wait. Each step
 * resumes its continuation with true or false. A false result takes the failure path, which toasts
 * and reports false; success starts the running animation. onAttach binds the fragment to the
 * shared AdItemRender and stores the result in handle, which decides whether the dialog is shown.
 */
package app.scenes.ap

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.lib.base.core.adapter.SimpleItemAdapter
import app.common.lib.base.core.data.Resource
import app.common.lib.base.core.decoration.ItemDecorationHelper
import app.common.lib.base.core.task.TaskChain
import app.lifecycle.AppActivity
import app.common.lib.base.core.ui.ext.addStep
import app.common.lib.base.core.ui.ext.showToast
import app.scenes.core.callback.ResultCallback
import app.scenes.lib.R
import app.scenes.lib.databinding.ScenesLayoutApShareBinding
import app.step.BaseStepFragment
import app.cooldown.anim.TaskViewModel
import app.scenes.lib.ui.scenes.TaskViewModelFactory
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class WifiApFragment : BaseStepFragment<ScenesLayoutApShareBinding, TaskViewModel>() {

    companion object {
        fun newInstance(callback: ResultCallback<Boolean>) =
            WifiApFragment().apply { this.callback = callback }
    }

    /**
     * Set in onAttach from adItemRender.bind; while it is null the dialog step resumes with true
     * at once.
     */
    private var handle: Any? = null

    private var callback: ResultCallback<Boolean>? = null

    /**
     * Scoped to the activity, so every fragment of that activity that asks for AdItemRender gets
     * this same instance.
     */
    private val adItemRender by lazy {
        ViewModelProvider(requireActivity()).get(
            AdItemRender::class.java
        )
    }

    private val listAdapter by lazy {
        SimpleItemAdapter()
    }

    override fun getLayoutId(): Int = R.layout.scenes_layout_ap_share

    override fun createViewModel(): TaskViewModel =
        ViewModelProvider(requireActivity(), TaskViewModelFactory()).get(TaskViewModel::class.java)

    override fun runSteps() {
        super.runSteps()
    }

    override fun runFirstStep(callback: ResultCallback<Boolean>) {
        viewModel.playFirst(binding.anim, callback)
    }

    override fun runSecondStep(callback: ResultCallback<Boolean>) {
        viewModel.playSecond(binding.anim, callback)
    }

    override fun runThirdStep(callback: ResultCallback<Boolean>) {
        // The third animation starts before the chain, which only begins when the coroutine
        // launched at the end of this method runs.
        viewModel.playThird(binding.anim, callback)

        val scope = uiScope
        val chain = TaskChain.create()
        // Reports false through the step callback, the same one playRunning receives on success.
        chain.onFailed {
            showToast("没有权限")
            callback.invoke(false)
        }
        chain.onSuccess {
            viewModel.playRunning(binding.anim, callback)
        }

        // Ask for the setting permission through a dialog when a handle was obtained on attach
        addStep(chain) { cont ->
            if (handle == null) {
                cont.resume(true)
                return@addStep
            }
            val confirmed = WifiPermissionRequireFragment.newInstance()
                .showForResult(childFragmentManager, "settingRequire")
                .map { it == DialogInterface.BUTTON_POSITIVE }
            // A positive button resumes the step with true; any other button resumes it with false,
            // so the chain fails.
            confirmed.subscribeBy { cont.resume(it) }
        }

        addStep(chain) { cont ->
            adItemRender.checkSettingPermission()
            adItemRender.settingPermissionData.observe(this, Observer { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Throws if a Success arrives with null data.
                        val granted = resource.data!!
                        // A false value is checked again with hasSettingPermission; for example,
                        // false data with hasSettingPermission true yields true.
                        val result = if (!granted) adItemRender.hasSettingPermission() else granted
                        // Observers are removed before resuming, so a later emission cannot resume
                        // the same continuation twice, which would throw.
                        adItemRender.settingPermissionData.removeObservers(this@WifiApFragment)
                        cont.resume(result)
                    }
                    is Resource.Loading -> {
                        adItemRender.log.d("checking setting permission")
                    }
                    is Resource.Error -> {
                        adItemRender.settingPermissionData.removeObservers(this@WifiApFragment)
                        cont.resume(false)
                    }
                }
            })
        }

        addStep(chain) { cont ->
            adItemRender.loadList()
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                ItemDecorationHelper().attach(this).showLastDivider(false)
                // With no animator, list changes show at once, without item animations.
                itemAnimator = null
                adapter = this@WifiApFragment.listAdapter
            }
            // This observer stays registered, so each later Success replaces all items; Loading
            // and Error leave the list as it is.
            adItemRender.listData.observe(this, Observer { resource ->
                when (resource) {
                    is Resource.Success -> {
                        adItemRender.log.i("update list")
                        listAdapter.setItems(resource.data)
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Error -> {
                    }
                }
            })
            // Resumes right away, without waiting for the first list data.
            cont.resume(true)
        }

        addStep(chain) { cont ->
            uiScope.launch {
                // A failure while waiting does not stop the chain
                try {
                    // The catch is empty, so the step resumes with true whether awaitReady
                    // finishes or throws.
                    adItemRender.awaitReady()
                } catch (e: Exception) {
                }
                cont.resume(true)
            }
        }

        // The steps run in order inside a uiScope coroutine, each starting only after the previous
        // one resumes.
        scope.launch {
            chain.execute()
        }
    }

    override fun setLoading(loading: Boolean) {
        // Forwards the loading flag to the callback from newInstance; nothing happens if none was
        // set.
        callback?.invoke(loading)
    }

    override fun setupTitleBar() {
        binding.titleBar.title = viewModel.scene.title
        // Finishes the flow only when the host activity is an AppActivity; otherwise the click
        // does nothing.
        binding.titleBar.setNavigationOnClickListener {
            (activity as? AppActivity)?.finishFlow()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on attach, so handle is set before the third step reads it.
        handle = adItemRender.bind(this)
    }
}
