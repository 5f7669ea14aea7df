/*
 * Builds the magic-camera home screen: a two-column grid of effect entries, a toolbar with
 * settings and red-packet buttons, and a tab strip backed by a ViewPager2 of tab fragments.
 * onCreateView calls the base class and then observeViewModel, which binds the activity-scoped
 * view model's LiveData and the app bar to the views, while initLayout fills the grid and toolbar.
 * setupTabs, the tab listener and the go-to-top button share tabFragments and selectedTabPosition,
 * so the button scrolls whichever tab fragment was last selected. Load states observed from
 * onResume toggle the loading views and empty the tab fragment list on error.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.common.ext.RouteNavigator
import com.app.module.page.nav.PageNavigator as SettingNavigator
import com.util.view.click.onSingleClick
import app.base.common.context.ApplicationHolder as AppHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.base.viewmodel.BaseViewModel
import com.mc.cpyr.common.base.BaseVmFragment
import com.mc.cpyr.common.base.ErrorState
import com.mc.cpyr.common.base.LoadState
import com.mc.cpyr.common.base.SuccessState
import com.mc.cpyr.common.helper.FragmentHelper
import app.camera.dispatch.MagicType
import app.camera.dispatch.CameraFaceDispatch
import com.camera.face.dispatch.log.core.Logger as MagicLog
import com.mc.cpyr.core.stat.MagicStat
import com.mc.cpyr.core.stat.launch.LaunchRecord
import com.mc.cpyr.core.viewmodel.MagicCameraViewModel
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.bean.MagicCameraHomeItem
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentMainBinding
import com.mc.cpyr.module_magic_camera.ui.adapter.MagicCameraHomeAdapter
import com.mc.cpyr.module_magic_camera.ui.tab.MagicCameraTabFragment
import com.appconfig.audit.core.AuditSwitch as AppSwitch
import app.runtime.EventAgentHub
import app.common.base.service.ServiceRouter
import com.tz.gg.pipe.h5.H5Play
import common.util.DimensionUtils as DensityUtil
import toolkit.ui.bar.StatusBarUtil

@Route(path = "/magic/camera/home")
class MagicCameraFragment : BaseVmFragment<MagicFragmentMainBinding>() {
    /**
     * Built in initLayout from homeItems; being lateinit, reading it before initLayout runs
     * throws.
     */
    private lateinit var adapter: MagicCameraHomeAdapter
    /**
     * Scoped to the host activity, not this fragment, so fragments of the same activity share one
     * instance and its LiveData; created on first access.
     */
    private val viewModel: MagicCameraViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(MagicCameraViewModel::class.java)
    }
    /**
     * One MagicCameraTabFragment per tab title, in tab order; refilled by setupTabs, emptied on
     * ErrorState, and indexed by selectedTabPosition from the go-to-top button.
     */
    private val tabFragments: MutableList<MagicCameraTabFragment> by lazy {
        ArrayList()
    }

    init {
        // Created with this fragment during construction; the instance is not kept in a field.
        FragmentHelper(this)
    }

    /**
     * Replaced by a new adapter each time setupTabs receives a tab list.
     */
    private lateinit var wallpaperAdapter: FragmentStateAdapter
    /**
     * Time in ms of the previous grid click, used to ignore clicks less than one second apart.
     */
    private var lastClickTime = 0L
    /**
     * Position last reported by onTabSelected; starts at 0 to match the first tab.
     */
    private var selectedTabPosition = 0

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * 设置toolbar不可滑动
     */
    private fun disableToolbarScroll() {
        // Clearing every scroll flag keeps the included header from scrolling off with the
        // content.
        val params = binding.llInclude.layoutParams as AppBarLayout.LayoutParams
        //这里设置的一直不滑动
        params.scrollFlags = 0
    }

    /**
     * 设置toolbar可滑动
     */
    private fun setToolbarScrollEnabled() {
        // SCROLL_FLAG_SCROLL alone lets the header scroll away with the content, without snap or
        // enter-always behaviour.
        val params = binding.llInclude.layoutParams as AppBarLayout.LayoutParams
        //这里设置的可以滑动
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): MagicFragmentMainBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return MagicFragmentMainBinding.inflate(layoutInflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isFirstLaunch()
    }

    /**
     * 判断是否首次启动应用
     * @return 如果是首次启动返回true,否则返回false
     */
    private fun isFirstLaunch(): Boolean {
        // A stored last-launch time of 0 is treated as never launched before.
        return LaunchRecord.getInstance().getLastLaunchTime() == 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        MagicLog.getLogger().d("MagicCameraFragment onCreateView")
        // Observers bind to viewLifecycleOwner, so they are dropped when this view is destroyed
        // and registered again for each new view.
        observeViewModel()
        return view
    }

    override fun initLayout() {
        MagicLog.getLogger().d("initLayout")
        MagicLog.getLogger().d("趣拍packageName = ${AppHolder.getApp().packageName}")
        // For this package name the more button is removed from layout, the settings button is
        // hidden but keeps its space, and the title text is replaced.
        if (AppHolder.getApp().packageName == "com.mvideoc.qp") {
            binding.magicCameraInc.magicCameraMore.visibility = View.GONE
            binding.magicCameraInc.magicCameraSetting.visibility = View.INVISIBLE
            binding.magicCameraInc.magicCameraTitle.text = "美化"
        }
        setupToolbar()
        addHomeItems()
        // The adapter gets the same list the click handler reads, so an adapter position indexes
        // homeItems directly.
        adapter = MagicCameraHomeAdapter(homeItems)
        binding.magicCameraInc.magicCameraList.adapter = adapter
        // requireContext throws when the fragment is not attached, hence the isAdded guard.
        if (isAdded) {
            binding.magicCameraInc.magicCameraList.layoutManager =
                GridLayoutManager(requireContext(), 2)
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val currentTime = System.currentTimeMillis()
                // The time is saved even for ignored clicks, so the gap is measured from the last
                // tap: taps at 0, 800 and 1700 ms ignore both 800 and 1700, since 1700 - 800 =
                // 900.
                if (currentTime - this@MagicCameraFragment.lastClickTime > 1000) {
                    val cameraFuncType = homeItems[position].type
                    // The chosen type is stored in CameraFaceDispatch before the preview page
                    // opens.
                    CameraFaceDispatch.setCurrentType(cameraFuncType)
                    MagicLog.getLogger().d("type = $cameraFuncType")
                    // Only these four types report a click statistic; any other type reaches
                    // navigation without one. The grid holds just BACK_CHILDHOOD and SWAP_GENDER
                    // entries.
                    when (cameraFuncType) {
                        MagicType.CARTOON -> {
                            MagicStat.reportCartoonClick()
                        }
                        MagicType.AGE_CHANGE -> {
                            MagicStat.reportAgeChangeClick()
                        }
                        MagicType.BACK_CHILDHOOD -> {
                            MagicStat.reportBackChildhoodClick()
                        }
                        MagicType.SWAP_GENDER -> {
                            MagicStat.reportSwapGenderClick()
                        }
                    }
                    // Every accepted click opens the same preview route, whatever the type.
                    ARouter.getInstance()
                        .build("/photo/preview")
                        .navigation()
                }
                // 无论是否响应都记录本次点击时间，用于防止连续点击
                this@MagicCameraFragment.lastClickTime = currentTime
            }
        })

        // 点击了换个背景的回调
        binding.magicCameraInc.magicBannerAnim.onSingleClick {
            // The statistic is reported before the background page route is opened.
            MagicStat.reportBannerClick()
            // 跳转到换背景页面
            RouteNavigator.navigate(requireActivity(), "/change/background/bg")
        }
    }

    /**
     * 配置toolbar相关的
     */
    private fun setupToolbar() {
        StatusBarUtil.setColor(
            binding.magicCameraInc.magicCameraToolbar,
            R.color.white
        )
        // requireContext would throw when detached, so the 8 dp top padding is only applied while
        // added.
        if (isAdded) {
            val paddingTop = DensityUtil.dp2px(
                requireContext(),
                8
            )
            // 设置顶部状态栏的大小
            StatusBarUtil.setPaddingTop(
                binding.magicCameraInc.magicCameraToolbar,
                paddingTop
            )
        }
        (requireActivity() as? AppCompatActivity)?.apply {
            // Only an AppCompatActivity host gets the toolbar as its action bar; the default title
            // is turned off so the layout's own title view is what shows.
            setSupportActionBar(binding.magicCameraInc.magicCameraToolbar)
            this.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        binding.magicCameraInc.magicCameraSetting.setOnClickListener {
            SettingNavigator.open(requireContext())
        }
        // INVISIBLE rather than GONE keeps the button's space in the toolbar.
        if (AppSwitch.isHongBaoHidden()) {
            binding.magicCameraInc.magicCameraHongBao.visibility = View.INVISIBLE
        } else {
            binding.magicCameraInc.magicCameraHongBao.visibility = View.VISIBLE
        }
        // 点击红包按钮的时候调用H5播放插件
        binding.magicCameraInc.magicCameraHongBao.setOnClickListener {
            val activity = activity
            // activity is null once the fragment is detached, so the click then does nothing; the
            // H5Play service is looked up on every click and skipped when none is returned.
            if (activity is Activity) {
                val h5Play = ServiceRouter.get("/h5/play") as H5Play?
                h5Play?.start(requireContext())
            }
        }
    }

    /**
     * 监听Model层收到的一些消息之类的东西
     */
    private fun observeViewModel() {
        // Header scrolling starts disabled and is only enabled once wallpaper data is delivered.
        disableToolbarScroll()
        viewModel.wallPaperLiveData.observe(viewLifecycleOwner, {
            MagicLog.getLogger().d("wallPaperLiveData为空")
            setToolbarScrollEnabled()
            // Each update re-enables header scrolling and passes the value back to the view model.
            viewModel.setWallpaperData(it)
        })
        viewModel.tabTextList.observe(viewLifecycleOwner, {
            MagicLog.getLogger().d("MagicCameraFragment vm.tabTextList.observe1")
            MagicLog.getLogger().d("MagicCameraFragment vm.tabTextList.observe2")
            // Every new title list rebuilds all tab fragments, the pager adapter and the tab
            // mediator.
            setupTabs(it)
        })
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses; -1200 shows the button, -800 hides it.
                if (verticalOffset < -1000) {
                    binding.magicCameraHomeGoTop.visibility = View.VISIBLE
                } else {
                    binding.magicCameraHomeGoTop.visibility = View.INVISIBLE
                }
            }
        })

        // 点击悬浮的按钮回滚到顶部
        binding.magicCameraHomeGoTop.setOnClickListener {
            val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                val offset = behavior.topAndBottomOffset
                // The offset comes from the app bar's CoordinatorLayout behavior; 0 means it is
                // already fully expanded, so nothing is done.
                if (offset != 0) {
                    // 恢复原始的状态
                    if (tabFragments.size > 0) {
                        // The selected tab's content scrolls to top first, then the offset is
                        // reset to 0 to expand the header; with no tab fragments neither step
                        // runs.
                        tabFragments[selectedTabPosition].scrollToTop()
                        behavior.setTopAndBottomOffset(0)
                    }
                }
            }
        }

        binding.magicCameraInc.magicCameraMore.onSingleClick {
            // This button only reports a statistic.
            MagicStat.reportMoreClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Observed with the fragment as owner on each resume; LoadState and ErrorState both show
        // the loading views, and only SuccessState hides them.
        viewModel.loadState.observe(this, { state ->
            when (state) {
                is LoadState -> {
                    MagicLog.getLogger().d("LoadState")
                    binding.magicCameraHomeLoading.visibility = View.VISIBLE
                    binding.magicCameraHomeLoadTip.visibility = View.VISIBLE
                }
                is SuccessState -> {
                    MagicLog.getLogger().d("SuccessState")
                    binding.magicCameraHomeLoading.visibility = View.GONE
                    binding.magicCameraHomeLoadTip.visibility = View.GONE
                }
                is ErrorState -> {
                    MagicLog.getLogger().d("ErrorState")
                    binding.magicCameraHomeLoading.visibility = View.VISIBLE
                    binding.magicCameraHomeLoadTip.visibility = View.VISIBLE
                    // With the list emptied, the go-to-top button skips scrolling until setupTabs
                    // fills it again.
                    tabFragments.clear()
                }
            }
        })
    }

    /**
     * Backing list of the grid adapter, read by position in the item click handler.
     */
    private val homeItems = ArrayList<MagicCameraHomeItem>()

    /**
     * 添加首页的数据
     */
    private fun addHomeItems() {
        // Insertion order sets grid order: BACK_CHILDHOOD first, then SWAP_GENDER, each with its
        // icon, the type's title and a subtitle.
        homeItems.add(
            MagicCameraHomeItem(
                MagicType.BACK_CHILDHOOD,
                R.drawable.magic_camera_home_back_childhood_icon,
                MagicType.BACK_CHILDHOOD.title,
                "点击看看童年的你"
            )
        )
        homeItems.add(
            MagicCameraHomeItem(
                MagicType.SWAP_GENDER,
                R.drawable.magic_camera_home_gender_icon,
                MagicType.SWAP_GENDER.title,
                "一秒切换照片性别"
            )
        )
    }


    private fun setupTabs(tabTextList: List<String>) {
        // Clearing first keeps tabFragments one-to-one with the new titles, so a pager position
        // indexes the matching fragment.
        tabFragments.clear()
        tabTextList.forEach {
            tabFragments.add(MagicCameraTabFragment.newInstance("MAGIC_CAMERA_TAB_FRAGMENT", it))
        }
        // Bound to this fragment, so pages live in its child fragment manager; createFragment
        // hands back the prebuilt instance for the position rather than making a new one.
        wallpaperAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTextList.size
            override fun createFragment(position: Int): Fragment = tabFragments[position]
        }
        // Keeps one page on each side of the current page alive; with saving off, the pager does
        // not restore its own saved state and pages come from the rebuilt list.
        binding.magicCameraHomeViewPager.offscreenPageLimit = 1
        binding.magicCameraHomeViewPager.isSaveEnabled = false
        binding.magicCameraHomeViewPager.adapter = wallpaperAdapter
        // The two true flags make the mediator follow adapter changes and smooth-scroll on tab
        // clicks; each tab's label is the title at its position.
        TabLayoutMediator(binding.magicCameraHomeTab, binding.magicCameraHomeViewPager, true, true) { tab, position ->
            tab.text = tabTextList[position]
        }.attach()
        binding.magicCameraHomeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Stores the position the go-to-top button uses, then reports the click to
                // MagicStat and as an event whose from value is the tab's text.
                this@MagicCameraFragment.selectedTabPosition = tab?.position!!
                MagicLog.getLogger().d("当前的tab select = $selectedTabPosition, text = ${tab?.text}")
                // 进行Tab点击的上报
                MagicStat.reportTabClick()
                EventAgentHub.dispatch(
                    "Z_wallpaper_flow_tab_click",
                    mapOf(
                        "from" to tab?.text.toString()
                    )
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * Only passes the refresh to the base class.
     */
    override fun onRefresh() {
        super.onRefresh()
    }
}
