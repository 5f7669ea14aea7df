/*
 * Drives a phrase quiz screen that shows a four-column grid of phrase cells and a four-column grid
 * of answer choices, both filled from the shared PhraseViewModel's LiveData. Answer taps are
 * forwarded to the view model's checkAnswer. Progress LiveData updates the total-correct,
 * daily-remaining and reward-countdown texts. Result and score LiveData trigger coin fly
 * animations toward the header balance, and a reward video on every fourth score. Each new phrase
 * data set restarts a five-second timer that marks the right answer with a guide view and
 * highlight; choosing an answer or destroying the view clears it. The header overlay is built only
 * outside audit mode, so every header call is null-guarded.
 */
package com.mc.cpyr.module_phrase.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.phrase.viewmodel.PhraseViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.adsdk.mediation.core.api.callback.event.AdEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.appconfig.audit.core.AuditSwitch
import com.mc.cpyr.common.ad.GameAds
import com.mc.cpyr.common.anim.setBlinkingEnabled
import com.mc.cpyr.common.data.cash.CashRule
import app.ui.wallpaper.FeatureNavigator
import app.network.util.NetworkUtils
import app.data.EventTracker
import app.animation.util.AnimatorUtils
import app.animation.util.RewardController
import app.animation.util.GameType
import com.mc.cpyr.common.utils.GuideAnimator
import app.animation.util.SpanUtils
import app.toast.ToastUtil
import app.overlay.OverlayHost
import com.base.core.ui.animation.AnimationState
import com.mc.cpyr.module_phrase.R
import com.mc.cpyr.module_phrase.base.BaseFragment
import com.mc.cpyr.module_phrase.databinding.PhraseFragmentPhraseBinding
import com.idiom.app.phrase.entity.AnswerEntity as PhraseItem
import com.mc.cpyr.module_phrase.ui.adapter.AnswerAdapter
import com.mc.cpyr.module_phrase.ui.adapter.PhraseAdapter
import com.qq.phrase.main.PhraseActivity as HostActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Registered with ARouter under /phrase/new, so it can be created by route path instead of direct
 * construction.
 */
@Route(path = "/phrase/new")
class PhraseFragment : BaseFragment<PhraseFragmentPhraseBinding>(),
    View.OnClickListener {

    /**
     * Stays null in audit mode, which makes every header setter, click listener and money update
     * below do nothing.
     */
    private var headerView: OverlayHost? = null
    private var phraseAdapter: PhraseAdapter? = null
    /**
     * Kept so clearRewardView can dismiss the guide view; null while no hint is on screen.
     */
    private var rewardView: View? = null        //正确答案上的提示view
    private var answerAdapter: AnswerAdapter? = null
    /**
     * The pending five-second hint timer; it is replaced on each new phrase data set and cancelled
     * in onDestroyView.
     */
    private var delayJob: Job? = null
    /**
     * Scoped to the activity, so every fragment in the same activity reaches the same
     * PhraseViewModel. It is resolved on the first getViewModel call, which needs the fragment to
     * be attached because requireActivity throws otherwise.
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PhraseViewModel::class.java)
    }
    private val animatorDelegate = lazy { GuideAnimator() }
    /**
     * Correct answers still needed before the reward can be claimed. It starts at Int.MAX_VALUE,
     * so the claim tap does nothing until progress data arrives.
     */
    private var remainingCount: Int? = Int.MAX_VALUE


    override fun getLayoutId(): Int {
        return R.layout.phrase_fragment_phrase
    }

    /**
     * Order matters: setupClickListeners relies on the headerView built in initViews, and
     * observers write into views that must already be configured.
     */
    override fun initData() {
        // Sets the game type on the shared RewardController before any reward flow on this screen
        // starts.
        RewardController.INSTANCE.setGameType(GameType.PHRASE)
        Log.i("PhraseFragment", "initData: ")
        initViews()
        setupClickListeners()
        observeViewModel()
        EventTracker.instance.trackIdiomShow()
        //广告
        GameAds.loadFeedAd("load_msg", binding.phraseAdLayout, this, listenerCallback = this::handleAdEvent)
    }

    private fun initViews() {
        // Both grids use four columns; the answer-result observer's row * 4 + column index depends
        // on this column count for the phrase grid.
        binding.phraseRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.phraseAnswerRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        // Both adapters are still null at this point; the phrase data observer creates them and
        // sets them on the recyclers.
        binding.phraseRecycler.adapter = phraseAdapter
        binding.phraseAnswerRecycler.adapter = answerAdapter
        val hq = AuditSwitch
        hq.init()
        // In audit mode the header is never created, so headerView stays null.
        if (hq.isAuditMode()) return
        headerView = OverlayHost().apply {
            attach(requireContext(), binding.phraseHeader)
            view?.setImageBackgroundColor(R.color.PhraseStatusBar)
            view?.setGo2CornucopiaBackground(R.drawable.phrase_title_home)
            view?.setTxColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        headerView?.view?.apply {
            // Blinking is bound to the view lifecycle owner and is applied only when the header
            // view is an actual View.
            if (this is View) this.setBlinkingEnabled(viewLifecycleOwner)
        }
    }

    private fun setupClickListeners() {
        // Inside the host activity, going home opens the main route and finishes this activity;
        // anywhere else it opens the cornucopia feature.
        headerView?.view?.setGo2CornucopiaClickListener {
            EventTracker.instance.trackIdiomTopBarBackHomeClick()
            if (requireActivity() is HostActivity)
                ARouter.getInstance().build("/app/main").navigation()
                    .also { requireActivity().finish() }
            else FeatureNavigator.openCornucopia()
        }
        headerView?.view?.setWithdrawClickListener {
            (ARouter.getInstance().build("/cornucopia/fmt/withdraw").navigation() as DialogFragment).apply {
                arguments = Bundle().apply {
                    this.putFloat("key_cur_money", CashRule.Companion.getInstance().getCurMoney())
                    this.putFloat("key_fill_money", 100f)
                }
            }.show(parentFragmentManager, "CornucopiaWithdrawCashDialog")
        }

        // The reward countdown text is the only view that onClick handles.
        binding.phraseDayRewardRemainingCountTv.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // 诗词数据: 信息, 选项
        getViewModel().phraseDataLiveData.observe(viewLifecycleOwner) { data ->
            if (phraseAdapter == null) {
                // Adapters are created on the first emission and only refreshed with setData after
                // that, so the answer click listener is attached once.
                phraseAdapter = PhraseAdapter(data.items)
                binding.phraseRecycler.adapter = phraseAdapter
            } else phraseAdapter?.setData(data.items)
            if (answerAdapter == null) {
                answerAdapter = AnswerAdapter(data.answers)
                binding.phraseAnswerRecycler.adapter = answerAdapter
                answerAdapter?.setOnItemClickListener(AnswerClickListener())
            } else answerAdapter?.setData(data.answers)
            // Every new phrase data set restarts the hint timer.
            showRightAnswerDelay()
        }
        //进度数据: 累计进度, 今日进度
        getViewModel().phraseConfigLiveData.observe(viewLifecycleOwner) { data ->
            data.totalStats.let {
                showTotalRightCount(it.totalCorrect)
            }
            data.roundStats.apply {
                // Remaining daily answers are clamped at zero; for example, limit 10 and used 12
                // shows 0 rather than -2.
                showDayRemaining(if (limit > used) limit - used else 0)
                // combo counts toward a five-answer target: combo 3 shows 2 more, and combo 5 or
                // above turns the text into the claim label.
                updateRewardRemaining(5 - combo)
            }
        }
        //答题进度: 刷新对应的格子
        getViewModel().answerResultLiveData.observe(viewLifecycleOwner) {
            // Cells are row-major in the four-column grid, so row 2, column 1 refreshes item 9.
            // Nothing happens until phrase data exists.
            getViewModel().phraseDataLiveData.value?.let { phraseAdapter?.notifyItemChanged(it.row * 4 + it.column) }
        }
        getViewModel().resultLiveData.observe(viewLifecycleOwner) {
            // The balance is refreshed on every result, including values other than 1 and 2, which
            // start no animation.
            refreshMoneyDisplay()
            when (it) {
                // Result 1 flies coins from the right answer's cell; if that view can't be found,
                // null is passed as the start view.
                1 -> {
                    // 金币从正确答案飞向余额
                    val itemView = findAnswerItemView()
                    AnimatorUtils.startRepeatedAnimation(
                        binding.rewardLayout, itemView,
                        headerView?.view?.getMoneyView(), 5, null
                    )
                }

                // Result 2 flies coins from the fixed coin image instead.
                2 -> {
                    // 金币从金币图标飞向余额
                    AnimatorUtils
                        .startRepeatedAnimation(
                            binding.rewardLayout, binding.coinImage,
                            headerView?.view?.getMoneyView(), 5, null
                        )
                }
            }
        }
        // 每4题触发一次广告
        getViewModel().scoreLiveData.observe(viewLifecycleOwner) {
            // Fires at scores 4, 8, 12 and so on; zero is skipped, so an initial or reset score
            // shows no video.
            if (it != 0 && it % 4 == 0) {
                GameAds.showRewardVideo(
                    "extra_mfzs",
                    childFragmentManager,
                    this::handleAnswerEvent
                )
            }
        }

    }

    /**
     * Callback for that reward video: a shown ad hands off to RewardController, a granted reward
     * refreshes the balance, and an error shows a toast.
     */
    private fun handleAnswerEvent(result: AdEvent) {
        when (result) {
            AdEvent.SHOW -> RewardController.INSTANCE.handleCurrentEntry()
            AdEvent.REWARD -> refreshMoneyDisplay()
            AdEvent.ERROR -> ToastUtil.showShortToast(
                getString(R.string.get_award_err)
            )

            else -> {}
        }
    }

    /**
     * 延迟展示正确答案提示
     */
    private fun showRightAnswerDelay() {
        // Any hint still showing from the previous phrase is dismissed before the new timer
        // starts.
        clearRewardView()

        // Cancelling first keeps at most one timer pending, so rapid data updates never stack
        // hints.
        delayJob?.cancel()
        delayJob = scope.launch {
            delay(5000L)
            clearRewardView()
            showRightAnswer()
        }
    }

    // 在正确答案上展示提示并高亮
    private fun showRightAnswer() {
        // If the right answer's cell isn't currently laid out, neither the hint nor the highlight
        // appears.
        val itemView = findAnswerItemView()
        if (itemView != null) {
            // The returned guide view is kept so that clearRewardView can dismiss it later.
            rewardView = getAnimator().show(binding.phraseContentLayout, itemView)
            getViewModel().getRightAnswer()?.let {
                // The highlight is set on the entity itself, and only that answer position is
                // rebound.
                it.isHighlight = true
                answerAdapter?.notifyItemChanged(it.position)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending timer so it can't touch the bindings after the view is gone.
        delayJob?.cancel()
        clearRewardView()
    }

    /**
     * Called before every new hint, on answer taps and on view destruction, so at most one guide
     * view exists at a time.
     */
    private fun clearRewardView() {
        getAnimator().dismiss(rewardView)
        rewardView = null
    }

    override fun onResume() {
        super.onResume()
        //刷新余额
        refreshMoneyDisplay()
    }

    /**
     * 找到正确答案对应的item view
     */
    private fun findAnswerItemView(): View? {
        // Null when there is no right answer or no answer adapter yet; otherwise it is whatever
        // getItemView yields for that position.
        val phraseRightAnswer = getViewModel().getRightAnswer()
        return phraseRightAnswer?.let {
            answerAdapter?.getItemView(binding.phraseAnswerRecycler, it.position)
        }
    }

    private fun showTotalRightCount(i: Int) {
        // Only the number is colored within the text; for example, 12 yields 累计答对:12题 with 12
        // highlighted.
        val value = i.toString()
        binding.phraseTotalRightCountTv.text = SpanUtils.INSTANCE.highlightKeywords(
            "累计答对:${value}题", arrayOf(value), Color.parseColor("#9D380E"), true
        )
    }

    private fun showDayRemaining(remainingCount: Int) {
        val value = remainingCount.toString()
        binding.phraseDayRemainingCountTv.text = SpanUtils.INSTANCE.highlightKeywords(
            "今日剩余答题:${value}次", arrayOf(value), Color.parseColor("#9D380E"), true
        )
    }

    /**
     * Listener for the feed ad loaded in initData; only show and click events are tracked.
     */
    private fun handleAdEvent(event: AdEvent) {
        when (event) {
            AdEvent.SHOW -> EventTracker.instance.trackIdiomAdShow()
            AdEvent.CLICK -> EventTracker.instance.trackIdiomAdClick()
            else -> {}
        }
    }

    private fun getAnimator(): GuideAnimator {
        return animatorDelegate.value
    }

    private fun getViewModel(): PhraseViewModel = viewModelDelegate.value

    private fun updateRewardRemaining(i: Int) {
        // Stored so that onClick can decide whether a claim is allowed.
        remainingCount = i
        if (i <= 0) {
            binding.phraseDayRewardRemainingCountTv.text = "领取奖励"
        } else {
            val value = i.toString()
            binding.phraseDayRewardRemainingCountTv.text = SpanUtils.INSTANCE.highlightKeywords(
                "再答对${value}题领奖励", arrayOf(value), Color.parseColor("#FE1C04"), true
            )
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.phraseDayRewardRemainingCountTv -> {
                // Claims only once the countdown has reached zero or below; before that the tap is
                // ignored.
                if (remainingCount!! <= 0)
                    getViewModel().receiveReward(requireActivity())
            }
        }
    }

    private fun isNetworkConnected(): Boolean = NetworkUtils.isNetworkConnected(requireContext())

    /**
     * 更新金额
     */
    private fun refreshMoneyDisplay() {
        // Reads the balance from CashRule at call time; does nothing without a header.
        headerView?.view?.setMoney(CashRule.Companion.getInstance().getBalance())
    }

    inner class AnswerClickListener : AnswerAdapter.OnItemClickListener {
        //答案点击回调
        override fun onItemClick(view: View?, position: Int, phraseItem: PhraseItem?) {
            // An offline tap shows a toast and neither clears the hint nor checks the answer.
            if (!isNetworkConnected()) {
                Toast.makeText(requireContext(), getString(R.string.network_cnn_err), Toast.LENGTH_SHORT).show()
                return
            }
            //先清除正确答案提示view
            clearRewardView()
            // A tap with a null item still clears the hint but reports and checks nothing.
            if (phraseItem == null) return
            //上报答题点击
            EventTracker.instance.trackIdiomChooseWordClick()
            // The view model evaluates the answer, and its outcome returns through the LiveData
            // observed in observeViewModel.
            getViewModel().checkAnswer(requireActivity(), phraseItem)
        }
    }

    object AnimationStateFactory : Lambda<AnimationState>(0), () -> AnimationState {
        override fun invoke(): AnimationState = AnimationState()
    }
}
