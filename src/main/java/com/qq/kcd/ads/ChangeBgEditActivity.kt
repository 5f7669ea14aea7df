/*
 * Hosts the background-change editor: a cutout of the chosen photo is placed as a sticker over a
 * background image picked from a horizontal thumbnail strip grouped under tabs. The three string
 * extras go into EditViewModel, whose LiveData drive the title, the background load and the cutout
 * request chain (face image, then upload result, then cutout content, or an error state). Tab
 * clicks scroll the strip to a group's first item, and hand scrolling moves the tab indicator
 * back, using ranges built from the thumbnail data. Saving runs only after the rewarded ad
 * callback and switches between editing mode and a result mode, both tracked through view
 * visibility.
 */
package com.qq.kcd.ads

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.feature.changebg.EditAdLoader
import app.changebg.R
import com.app.feature.changebg.adapter.ThumbnailAdapter
import app.changebg.databinding.ChangeBgEditImageBinding
import com.app.feature.changebg.sticker.DrawableSticker
import app.share.dialog.ShareDialog
import com.app.feature.changebg.ui.viewmodel.EditViewModel
import com.app.feature.changebg.ui.viewmodel.MainViewModel
import app.ad.AdManager
import com.app.feature.ads.state.ErrorState
import app.toast.ToastUtil
import com.app.feature.common.dialog.ImageErrorDialog
import com.app.feature.common.dialog.ImageHandleDialog
import com.app.feature.common.dialog.TipsDialog
import com.app.feature.common.model.ThumbnailData
import com.app.feature.common.model.ThumbnailItem
import app.analytics.AnalyticsEvents
import com.app.feature.common.util.BitmapUtil
import com.app.feature.common.util.LogUtil
import com.base.core.framework.ui.base.BaseActivity
import app.lifecycle.ConfigManager as BaseApp
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import app.base.common.context.ApplicationHolder as AppInfo
import app.runtime.EventAgentHub
import com.util.ad.config.AdOptions
import com.util.view.click.onSingleClick
import com.util.view.statusbar.StatusBarHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Registered under this router path, so it is opened by path; callers supply the three string
 * extras read in initBinding.
 */
@Route(path = "/change/background/edit")
class ChangeBgEditActivity : BaseActivity() {
    /**
     * Assigned in initBinding; every view access, including the lazy stickerView, depends on it,
     * so nothing may touch views before that.
     */
    private lateinit var binding: ChangeBgEditImageBinding

    private lateinit var thumbnailAdapter: ThumbnailAdapter
    // 选中待抠图的图片链接
    private lateinit var selectFaceImage: String
    // 当前背景图片链接
    private lateinit var currentImageUrl: String
    // 当前图片名称（标题）
    private lateinit var currentImageName: String
    // 当前选中的缩略图位置
    private var selectedIndex = -1
    // tab范围
    private var tabRanges = hashMapOf<Int, List<Int>>()
    // 初始化layoutManager
    private val layoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    // 缩略图数据
    private var thumbnails = mutableListOf<ThumbnailItem>()
    // 拿到stickerView
    private val stickerView by lazy {
        // Lazy, so the first read must come after binding is assigned.
        binding.imageSticker
    }
    // 处理中的Dialog对象
    private val bottomDialog by lazy {
        // A single instance is shown while the cutout is processed and dismissed on either a
        // result or an error, so both paths act on the same dialog.
        ImageHandleDialog()
    }
    // 最近一次记录的首个可见位置
    private var firstVisiblePosition = 0
    // 缩略图与tab数据
    private val mainViewModel by lazy {
        // Both view models come from this activity's ViewModelStore through the no-argument
        // factory, so repeated reads return the same instance.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[MainViewModel::class.java]
    }
    // 编辑页数据
    private val editViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[EditViewModel::class.java]
    }
    // 是否等待滚动结束后再定位
    private var pendingScroll = false
    // 待定位的位置
    private var pendingScrollPosition = 0
    // 是否是手触摸的
    private var touching = false

    /**
     * Reads the launch extras into the fields and seeds the edit view model with the face image
     * and title.
     */
    override fun initBinding(savedInstanceState: Bundle?) {
        super.initBinding(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.change_bg_activity_edit
        )
        val bundle = intent.extras
        bundle?.let {
            // getString returns a nullable value and Kotlin's toString on null gives the text
            // "null", so a missing key yields that text rather than failing.
            currentImageUrl = it.getString("current_image_url").toString()
            LogUtil.logger().log("图片链接为 = $currentImageUrl")
            currentImageName = it.getString("current_image_name").toString()
            LogUtil.logger().log("图片名称为 = $currentImageName")
            selectFaceImage = it.getString("select_face_image").toString()
            LogUtil.logger().log("选中待抠图的图片链接为 = $selectFaceImage")
            // postValue delivers on the main thread later; the faceImage observer registered in
            // initImageLoad still receives the held value and starts the cutout.
            editViewModel.faceImage.postValue(selectFaceImage)
            editViewModel.title.postValue(currentImageName)
        }
    }

    /**
     * Order matters: initThumbnailList creates thumbnailAdapter before observeViewModels registers
     * the observer that calls setList on it.
     */
    override fun initView() {
        // --- 状态栏 ---
        StatusBarHelper.setTransparent(window)
        // Lets the layout extend under the transparent status bar and asks for dark status-bar
        // icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        AnalyticsEvents.instance.logBackgroundCutoutPageShow()

        // Starts unlocked so the sticker can be edited; a successful save locks it and
        // continue-editing unlocks it again.
        stickerView.setLocked(false)
        stickerView.setConstrained(true)
        initButtons()
        initImageLoad()
        initThumbnailList()

        observeViewModels()
    }

    private fun initButtons() {
        // -----------------------------按钮返回------------------------------ //
        binding.btnBack.onSingleClick {
            // 结果页可见时直接退出，编辑中则弹出退出提示框
            if (binding.llMiddle.visibility == View.VISIBLE) {
                AnalyticsEvents.instance.logBackgroundSavePageReturn()
                finish()
            } else if (binding.llMiddle.visibility == View.INVISIBLE) {
                AnalyticsEvents.instance.logBackgroundCutoutPageReturn()
                showExitTips(
                    getString(R.string.change_bg_exit_tip1),
                    getString(R.string.change_bg_exit_tip2)
                )
            }
        }
        // 取消
        binding.includePart2.textView.onSingleClick {
            AnalyticsEvents.instance.logBackgroundCutoutCancelClick()
            showExitTips(
                getString(R.string.change_bg_exit_tip1),
                getString(R.string.change_bg_exit_tip2)
            )
        }
        // 导入图片
        binding.includePart2.firstButton.onSingleClick {
            AnalyticsEvents.instance.logBackgroundCutoutAddClick()
            // The gallery result is subscribed with an empty handler, so nothing here reacts to
            // the picked image.
            val dlg = GalleryDialogFragment.newInstance("ChangeBgEditActivity")
            dlg.showForResult(supportFragmentManager, "GalleryDialogFragment").subscribe { }
        }
        // 保存图片（先看激励广告）
        binding.includePart2.secondButton.onSingleClick {
            AnalyticsEvents.instance.logBackgroundCutoutSaveClick()

            AnalyticsEvents.instance.logBackgroundSavePageShow()

            // The save work runs only as the confirm callback of the ad flow; if the ad never
            // confirms, nothing is saved.
            showDialog("save_video") {
                activityScope().launch {
                    // 当前绘制的贴图到一张位图
                    val bitmap = stickerView.createBitmap()
                    // The composed bitmap is kept in the view model as well as written to the
                    // gallery.
                    editViewModel.resultBitmap.postValue(bitmap)
                    // Returns whether the write succeeded; only on success does the page switch to
                    // result mode.
                    val isSaveSuccess = BitmapUtil.saveToGallery(this@ChangeBgEditActivity, bitmap)
                    if (isSaveSuccess) {
                        // 处理对应的ui显示
                        binding.llTop.visibility = View.INVISIBLE
                        binding.llBottom.visibility = View.INVISIBLE
                        binding.llMiddle.visibility = View.VISIBLE
                        // 显示广告
                        EditAdLoader.load(
                            binding.includePart3.changeBgEditAd,
                            AdOptions(),
                            this@ChangeBgEditActivity
                        )
                        // Locks the sticker while the result view is shown, so the saved
                        // composition cannot be moved until continue-editing.
                        stickerView.setLocked(true)
                        // 系统提示
                        Toast.makeText(BaseApp.appContext(), "已保存在系统相册", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(BaseApp.appContext(), "保存失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // 继续编辑
        binding.includePart3.btnGoOnEdit.onSingleClick {
            // Restores editing mode, the exact reverse of the visibility and lock changes made
            // after a successful save; the back button reads llMiddle to tell which mode is
            // active.
            AnalyticsEvents.instance.logBackgroundSaveGoOnClick()
            binding.llTop.visibility = View.VISIBLE
            binding.llBottom.visibility = View.VISIBLE
            binding.llMiddle.visibility = View.INVISIBLE
            stickerView.setLocked(false)
        }
        // 分享图片
        binding.includePart3.btnSharePicture.onSingleClick {
            LogUtil.logger().log("name = ${AppInfo.appPackageName()}")
            // 只有指定包名的应用才弹出分享对话框
            if (AppInfo.appPackageName() == "com.mc.cpyr.mhds") {
                AnalyticsEvents.instance.logBackgroundSaveShareClick()
                ShareDialog().showForResult(
                    supportFragmentManager, "shareDialog"
                )
            } else {
                ToastUtil.showShortToast("暂不支持分享功能")
            }
        }
    }

    // 添加标签方法
    private fun addTabs(changeBgThumbnails: List<String>) {
        // Tabs are appended in the order of the names received, so tab index i must match group
        // index i in tabRanges for tab clicks to land on the right items.
        changeBgThumbnails.forEach { text ->
            val tab = binding.includePart1.tabLayout.newTab()
            tab.setText(text)
            binding.includePart1.tabLayout.addTab(tab)
        }
        binding.includePart1.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                AnalyticsEvents.instance.logBackgroundCutoutTabClick()
                tab?.let {
                    // Sends the tab label to the event hub alongside the analytics call.
                    EventAgentHub.dispatch("Z_backgroud_cutout_tab_click", mapOf("from" to tab.text.toString()))
                }
                // 此时是tab切换，不是手滑动的
                touching = false
                // 选中的位置
                tab?.position!!.let { selected ->
                    // 点击Tab对应的缩略图列表的范围
                    val changeBgThumbnail = tabRanges.filter { it.key == selected }
                    // Looks up the tab's range and jumps to its start; with ranges {0:[0,3],
                    // 1:[3,5]}, selecting tab 1 scrolls to position 3.
                    changeBgThumbnail.forEach { (_, value) ->
                        LogUtil.logger().log("value =  ${value.get(0)}")
                        binding.includePart1.recyclerView.scrollToPosition(value[0])
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Starts the thumbnail load and wires its results to the adapter, the tab ranges and the tab
     * bar.
     */
    private fun observeViewModels() {
        mainViewModel.loadThumbnails()
        // 观察缩略图数据的变化
        mainViewModel.thumbnailData.observe(this) { data ->
            mainViewModel.updateThumbnails(data)
            // The first item, or null for an empty list.
            Log.d("ChangeBgMainActivity", "imageArr = ${data.items.firstOrNull()} ")
            // The adapter and tabRanges are both refreshed from the same data, keeping list
            // positions and ranges in step.
            thumbnailAdapter.setList(data.items)
            // 构建每个 Tab 对应的范围（左闭右开）
            tabRanges = computeTabRanges(data)
        }
        // 观察tab数组的变化
        mainViewModel.tabNames.observe(this) { tabArr ->
            addTabs(tabArr)
        }
    }

    // 先看激励广告，确认后执行回调
    private fun showDialog(content: String, onConfirmListener: () -> Unit) {
        // Hands the callback to AdStatusHandler, and AdManager runs the ad flow named by content.
        AdManager.showAd(
            content, supportFragmentManager, AdStatusHandler(onConfirmListener)
        )
    }

    /**
     * Chooses a scroll strategy by comparing the target with the visible window; items off screen
     * need a second pass once layout has moved.
     */
    fun scrollToThumbnail(
        manager: LinearLayoutManager, mRecyclerView: RecyclerView, position: Int
    ) {
        // With first=2 and last=6, position 1 jumps directly, position 5 uses child index 5-2=3,
        // and position 9 jumps and sets the pending flag.
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (position <= first) {
            // 已在左侧，直接跳
            mRecyclerView.scrollToPosition(position)
        } else if (position <= last) {
            // 在屏内，算出目标 View 的偏移并平滑滚动
            val child = mRecyclerView.getChildAt(position - first)
            // getChildAt counts from the first visible child, which is why the index is position
            // minus first.
            mRecyclerView.smoothScrollBy(0, child.left)
        } else {
            // 在屏外，先跳转，等滚动状态变化后再定位
            mRecyclerView.scrollToPosition(position)
            // The onScrollStateChanged listener calls this method again with this position once
            // the jump has caused a state change.
            pendingScrollPosition = position
            pendingScroll = true
        }
    }

    /**
     * Loads the starting background and registers the observers that drive the title, background
     * and the cutout chain.
     */
    private fun initImageLoad() {
        MainScope().launch {
            Glide.with(this@ChangeBgEditActivity)
                .load(currentImageUrl)
                .into(binding.imageBg)
        }
        // 背景图变化时重新加载，加载中保留当前图片
        editViewModel.backgroundUrl.observe(this) { url ->
            MainScope().launch {
                // Using the current drawable as placeholder keeps the old background visible while
                // the new one loads, and a failed load shows the error image.
                Glide.with(this@ChangeBgEditActivity)
                    .load(url)
                    .dontAnimate()
                    .placeholder(binding.imageBg.drawable)
                    .error(R.drawable.change_bg_img_fail_mid)
                    .into(binding.imageBg)
            }
        }
        // 标题
        editViewModel.title.observe(this) { titleContent ->
            binding.title.text = titleContent
        }
        // 选中的待抠图图片，交给Tx接口处理
        editViewModel.faceImage.observe(this) { faceImage ->
            AnalyticsEvents.instance.logBackgroundCutoutLoadingShow()
            LogUtil.logger().log("压缩图片后交给Tx接口处理")

            // The processing dialog opens before the request so it covers the whole
            // upload-and-cutout chain.
            showImageHandleAnimation()
            editViewModel.processFaceImage(
                this@ChangeBgEditActivity,
                faceImage,
                0,
                -1
            )
        }

        // 上传成功后请求抠图结果
        editViewModel.uploadResult.observe(this) { adapterItem ->
            adapterItem?.let {
                if (it.isSuccess) {
                    val shareImage = it.data
                    // Only a successful upload leads to the cutout request; a failed one is left
                    // to the errorState observer.
                    editViewModel.requestCutout(shareImage?.url!!)
                }
            }
        }
        // 用于接受TX的照片的处理
        editViewModel.cutoutContent.observe(this) { content ->
            // 关闭dialog
            dismissBottomDialog()
            // Null or empty content means no usable cutout, so only a log line is written and no
            // sticker is added.
            if (!content.isNullOrEmpty()) {
                LogUtil.logger().log("观察到tx处理后的结果展示")
                // BitmapUtil turns the returned content into a bitmap, which is wrapped as a
                // drawable for the sticker view.
                val bitmap = BitmapUtil.toBitmap(content)
                // Bitmap → Drawable
                val drawable = BitmapDrawable(resources, bitmap)
                // Each result adds a new sticker, so picking another photo stacks cutouts instead
                // of replacing the previous one.
                stickerView.addSticker(DrawableSticker(drawable))
            } else {
                LogUtil.logger().log("图片不合规范")
            }
        }
        // 处理出错时提示，并可重新选择图片
        editViewModel.errorState.observe(this) { state ->
            if (state is ErrorState) {
                LogUtil.logger().log("error msg = ${state.message}")
                // Closes the processing dialog before the error dialog so the two do not overlap.
                dismissBottomDialog()
                val dialog = ImageErrorDialog.newInstance()
                // A result other than -1 reopens the gallery so the user can pick another photo.
                dialog.showForResult(supportFragmentManager, "ImageErrorDialog").subscribe { i ->
                    if (i != -1) {
                        GalleryDialogFragment.newInstance("ChangeBgEditActivity")
                            .showForResult(supportFragmentManager, "GalleryDialogFragment")
                            .subscribe { }
                    }
                }
            }
        }

    }

    /**
     * Dismisses the shared processing dialog; used by both the result and the error observers.
     */
    private fun dismissBottomDialog() {
        bottomDialog.dismiss()
    }

    /**
     * Builds the thumbnail strip and keeps the tabs and the list in step in both directions.
     */
    private fun initThumbnailList() {
        thumbnailAdapter = ThumbnailAdapter(thumbnails)
        binding.includePart1.recyclerView.adapter = thumbnailAdapter
        binding.includePart1.recyclerView.layoutManager = layoutManager
        thumbnailAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                LogUtil.logger().log("当前点击的是 $i")
                // selectedIndex starts at -1, so the first click always applies, while clicking
                // the already selected item does nothing.
                if (selectedIndex != i) {
                    AnalyticsEvents.instance.logBackgroundCutoutPhotoClick()
                    EventAgentHub.dispatch("Z_backgroud_cutout_photo_click", mapOf("from" to thumbnails[i].name))
                    (adapter as ThumbnailAdapter).setSelectedPosition(i)
                    selectedIndex = i
                    // A full refresh redraws both the previously and newly selected items.
                    adapter.notifyDataSetChanged()
                    // 切换背景图
                    editViewModel.backgroundUrl.postValue(thumbnails[i].imageUrl)
                    // 标题的修改
                    editViewModel.title.postValue(thumbnails[i].name)
                }
            }
        })

        // Marks the scroll as user driven; returning false leaves the event to the RecyclerView so
        // scrolling still works.
        binding.includePart1.recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touching = true
            }
            false
        }

        binding.includePart1.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // The flag is cleared before the call, so the follow-up positioning runs once per
                // pending request.
                if (pendingScroll) {
                    pendingScroll = false
                    // 把 pendingScrollPosition 滚到屏中
                    scrollToThumbnail(layoutManager, recyclerView, pendingScrollPosition)
                }
            }

            // Only user-driven scrolls update the tab indicator; tab clicks set touching to false,
            // so their own scroll does not push the indicator around.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (touching) {
                    // 最后可见的是几个
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    // 第一个可见的是几个
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    // Uses strict bounds: with ranges {0:[0,3], 1:[3,5]}, lastVisible 4 matches
                    // key 1, while lastVisible 3 matches neither range and the indicator stays
                    // where it is.
                    val changeBgThumbnailsTab = tabRanges.filter { (_, value) ->
                        value[0] < lastVisible && value[1] > lastVisible
                    }
                    // 获取到lastVisible位置的key
                    changeBgThumbnailsTab.forEach { (key, _) ->
                        LogUtil.logger().log("key =  ${key}it.key")
                        // setScrollPosition moves only the indicator without firing onTabSelected,
                        // so the list is not scrolled back to the group start.
                        binding.includePart1.tabLayout.setScrollPosition(key, 0f, true)
                    }
                    firstVisiblePosition = firstVisible
                }
            }
        })
    }

    // 按分组字段分组，记录每组在列表中的 [开始, 结束)
    private fun computeTabRanges(data: ThumbnailData): HashMap<Int, List<Int>> {
        // Example: items grouped as A,A,A,B,B give {0:[0,3], 1:[3,5]}.
        val map = hashMapOf<Int, List<Int>>()
        var start = 0
        // groupBy keeps groups in order of first appearance, and the ranges match list positions
        // only when each group's items are contiguous in data.items.
        val grouped = data.items.groupBy { it.groupName }
        grouped.entries.forEachIndexed { i, entry ->
            val items = entry.value
            val begin = start
            start += items.size
            map[i] = listOf(begin, start) // [开始, 结束)
        }
        return map
    }

    // 显示图片处理中的弹窗
    private fun showImageHandleAnimation() {
        // Shows the shared processing dialog; the returned result is not used.
        bottomDialog.showForResult(supportFragmentManager, "imageHandleAni")
    }

    // 弹出退出编辑提示框，确认后关闭页面
    private fun showExitTips(title: String, subTitle: String) {
        AnalyticsEvents.instance.logBackgroundCutoutQuitPopupsShow()
        // Built fresh on each call, unlike the lazily shared processing dialog.
        val dialog = TipsDialog.newInstance(title, subTitle)
        dialog.showForResult(supportFragmentManager, "TipsDialog2").subscribe { i ->
            if (i != -1) {
                finish()
            }
        }
    }

}
