/*
 * Shows a horizontally paged, full-screen preview of a wallpaper list passed in through the
 * fragment arguments. Video items play in place and still images are loaded over the page.
 * initData reads the arguments into wpImageList and currentIndex, then wires the adapter,
 * ViewPagerLayoutManager, arrow buttons and the action button. Each page change, whether from a
 * swipe or an arrow, updates currentIndex, the title and the button text, then calls
 * startPlaybackAt. The button text doubles as state: "应用" routes a click to applyWallpaper, and
 * any other text routes it to the unlock flow, which shows a reward ad and downloads the file.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.mc.cpyr.module_player.AmazingVideoPlayer
import com.mc.cpyr.module_wallpaper.view.widget.OnPageSelectedListener
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import com.qq.gt.kk.VideoWallpaperService

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.ad.AdManager
import com.app.core.framework.ad.AdPositions
import com.app.core.framework.base.BaseFragment
import app.base.viewmodel.BaseViewModel
import com.app.core.player.PlayState
import com.app.core.utils.PathUtils
import com.app.core.utils.helper.FileDownloader
import com.app.core.utils.helper.LogUtils
import com.app.core.utils.model.WallpaperItem
import app.analytics.AnalyticsEvents
import com.app.core.wallpaper.R
import com.app.core.wallpaper.adapter.WallpaperPreviewAdapter
import com.app.core.wallpaper.databinding.WallpaperFragmentDetailBinding
import com.app.core.wallpaper.dialog.WallpaperFlySetDialogFragment
import com.app.core.wallpaper.viewmodel.PlayerViewModel
import com.kit.android.ad.config.scene.AdSlots
import app.lifecycle.ConfigManager as BaseApp
import app.lifecycle.DeviceDimensions
import app.runtime.EventAgentHub
import app.runtime.SdkManager
import com.util.view.click.onSingleClick as setOnSingleClickListener

@Route(path = "/wallpaper/detail")// 页面路由注解
class WallpaperDetailFragment : BaseFragment<WallpaperFragmentDetailBinding>() {
    private var lastClickTime = 0L// 记录上一次点击时间
    /**
     * Despite the comment, this holds the delayed job that hides the arrow buttons; it is
     * cancelled before a new one starts, so each tap restarts the three-second timer.
     */
    private var downloadJob: Job? = null // 持有对协程Job的引用
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Set only in initData from the "wp_image_show_list" argument; every index lookup in this
     * class reads it.
     */
    private lateinit var wpImageList: ArrayList<WallpaperItem>
    /**
     * Index of the page on screen, -1 until initData runs; the type checks, downloads and unlock
     * callback all read this rather than a passed position.
     */
    private var currentIndex = -1
    /**
     * Flipped by every item tap and only picks which of wallpaperMlGroup and btnAdUnlock is
     * visible; the per-item unlock flag is WallpaperItem.isUnlock.
     */
    private var isUnlocked = false
    /**
     * True only when the download for downloadedUrl reported success; applyWallpaper needs both
     * fields to match the current item before it sets a video wallpaper.
     */
    private var isDownloaded = false;
    private var downloadedUrl: String? = null
    /**
     * Created on first getPlayer call, which needs an attached context; the one instance is reused
     * for every page.
     */
    private val playerLazy = lazy {AmazingVideoPlayer(requireContext(), this)}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperFragmentDetailBinding {
        return WallpaperFragmentDetailBinding.inflate(inflater, container, false)
    }

    // 获取ViewModel
    override fun getViewModel(): BaseViewModel {
        return getPlayerViewModel()
    }

    private fun getPlayerViewModel(): PlayerViewModel {
        return viewModelLazy.value
    }

    /**
     * Scoped to the activity, so fragments in the same activity get the same PlayerViewModel;
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[PlayerViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        // Both keys must be present: the list is unwrapped with !!, and if arguments is null the
        // lateinit list is never set and the next line throws.
        arguments?.let {
            // getInt yields 0 when the key is absent, so the preview then opens on the first item.
            val bigImageIndex = it.getInt("wp_image_index")
            val imageList = it.getParcelableArrayList<WallpaperItem>("wp_image_show_list")!!
            this.wpImageList = imageList
            currentIndex = bigImageIndex

        }
        LogUtils.logger.d("WP带过来的参数为= " + wpImageList.size)
        LogUtils.logger.d("WP带过来的参数bigImageIndex为= $currentIndex")
        // 设置标题
        binding.title.text = wpImageList[currentIndex].title
        //创建Adapter
        var imageAdapter = WallpaperPreviewAdapter(wpImageList)
        binding.imageRecycleView.adapter = imageAdapter
        // 创建Layout
        setupViewPager()
        // A tap on the page shows both arrows and toggles the action controls.
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            // 记录点击时间
            lastClickTime = System.currentTimeMillis()
            LogUtils.logger.d("当前点击为" + position)
            binding.btnArrLeft.visibility = View.VISIBLE
            binding.btnArrRight.visibility = View.VISIBLE
            if (downloadJob != null) {
                downloadJob?.cancel()
            }

            // 3秒后隐藏两个按钮
            downloadJob = viewScope().launch(Dispatchers.IO) {
                delay(3000)
                launch(Dispatchers.Main) {
                    binding.btnArrLeft.visibility = View.GONE
                    binding.btnArrRight.visibility = View.GONE
                }
            }
            // 每次点击切换：分组与解锁按钮二者只显示其一
            isUnlocked = !isUnlocked
            if (isUnlocked) {
                binding.wallpaperMlGroup.visibility = View.VISIBLE
                binding.btnAdUnlock.visibility = View.GONE
            } else {
                binding.wallpaperMlGroup.visibility = View.GONE
                binding.btnAdUnlock.visibility = View.VISIBLE
            }
        }
        binding.btnArrLeft.setOnClickListener {
            // Left does nothing at index 0, and right does nothing at the last index, so
            // currentIndex stays inside the list.
            if (currentIndex > 0) {
                currentIndex--
                binding.imageRecycleView.scrollToPosition(currentIndex)
                binding.title.text = wpImageList[currentIndex].title
                if (wpImageList[currentIndex].isUnlock) binding.btnAdUnlock.text = "应用" else updateUnlockButton()
                // Posted so the scrolled-to page is laid out first; otherwise findViewByPosition
                // in startPlaybackAt can return null and nothing plays.
                binding.imageRecycleView.post { autoPlay(currentIndex) }
                AnalyticsEvents.instance.logWallpaperPreviewCutClick()
                EventAgentHub.instance.onEventData("Z_wallpaper_preview_cut_click", mapOf("from" to "left_arrow"))
            }
        }
        binding.btnArrRight.setOnClickListener {
            if (currentIndex < wpImageList.size - 1) {
                currentIndex++
                binding.imageRecycleView.scrollToPosition(currentIndex)
                binding.title.text = wpImageList[currentIndex].title
                if (wpImageList[currentIndex].isUnlock) binding.btnAdUnlock.text = "应用" else updateUnlockButton()
                binding.imageRecycleView.post { autoPlay(currentIndex) }
                AnalyticsEvents.instance.logWallpaperPreviewCutClick()
                EventAgentHub.instance.onEventData("Z_wallpaper_preview_cut_click", mapOf("from" to "right_arrow"))
            }
        }
        // Sets the starting text before any page is selected; an item only shows "应用" after a page
        // change or an unlock.
        updateUnlockButton()
        binding.btnAdUnlock.setOnSingleClickListener {
            // 按钮为“应用”时设置壁纸，否则请求解锁
            if (binding.btnAdUnlock.text == "应用") {
                applyWallpaper()
            } else {
                onUnlockRequested()
            }
        }
    }

    private fun setupViewPager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        binding.imageRecycleView.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager!!.orientation = RecyclerView.HORIZONTAL
        // 定位到当前位置
        binding.imageRecycleView.scrollToPosition(currentIndex)
        viewPagerLayoutManager!!.setPageSelectedListener(object : OnPageSelectedListener {
            override fun onInitComplete() {
                LogUtils.logger.d("onInitComplete")
                autoPlay(currentIndex)
            }

            override fun onPageSelected(adapterPosition: Int, isBottom: Boolean) {
                LogUtils.logger.d("onPageSelected = $adapterPosition")
                // Updated before autoPlay because startPlaybackAt decides image or video from
                // currentIndex, not from its argument.
                currentIndex = adapterPosition
                autoPlay(adapterPosition)
                // 设置标题
                binding.title.setText(wpImageList[adapterPosition].title)
                // 更新 UI
                if (wpImageList[adapterPosition].isUnlock) {
                    binding.btnAdUnlock.text = "应用"
                } else {
                    updateUnlockButton()
                }
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                LogUtils.logger.d("onPageRelease = $position")
            }
        })
    }

    /**
     * The item kind comes from currentIndex while the URL comes from position, so callers pass the
     * current index.
     */
    fun startPlaybackAt(position: Int) {
        LogUtils.logger.d("开始播放 = $position")
        var view = viewPagerLayoutManager!!.findViewByPosition(position)
        // Returns quietly when the page view is not laid out yet.
        if (view == null) return
        var videoContainer = view.findViewById<ViewGroup>(R.id.rl_container)!!
        var ivCover = videoContainer.findViewById<ImageView>(R.id.wallpaper_item_detail_img)!!
        var mediaContainer = videoContainer.findViewById<FrameLayout>(R.id.wall_paper_item_mediaContainer)!!
        if (isImageWallpaper()) {
            ivCover.visibility = View.VISIBLE
            // Pauses any video left playing from a previous page before the still image is shown;
            // the player is kept, so a later video page can still play.
            getPlayer().pausePlayback()
            Glide.with(ivCover)
                .load(wpImageList[position].url)
                .override(DeviceDimensions.INSTANCE.getScreenWidth(), DeviceDimensions.INSTANCE.getScreenHeight())
                .into(ivCover)
        } else if (isVideoWallpaper()) {
            // The player gets the page's container and URL and hands back a status LiveData,
            // observed with this fragment as lifecycle owner.
            getPlayer().load(mediaContainer, wpImageList[position].url) { statusLiveData ->
                statusLiveData.observe(this, Observer { status ->
                    when (status.state) {
                        PlayState.BUFFERING -> {
                            LogUtils.logger.d("PlayState.BUFFERING")
                            ivCover.visibility = View.VISIBLE
                        }
                        PlayState.READY -> {
                            LogUtils.logger.d("PlayState.READY")
                            // The type is checked again because currentIndex may have moved to
                            // another kind of item by the time the player is ready.
                            if (isVideoWallpaper()) {
                                ivCover.visibility = View.GONE
                            } else if (isImageWallpaper()) {
                                ivCover.visibility = View.VISIBLE
                            }
                        }
                        PlayState.PLAYING -> {
                            LogUtils.logger.d("PlayState.PLAYING")
                        }
                        PlayState.COMPLETE -> {
                            LogUtils.logger.d("PlayState.COMPLETE")
                        }
                        else -> {
                        }
                    }
                })
            }
        }
    }

    private fun autoPlay(position: Int) {
        startPlaybackAt(position)
    }


    /**
     * Back logs the event and closes the host activity, not just this fragment.
     */
    override fun bindBackButton(){
        binding.back.setOnClickListener {
            AnalyticsEvents.instance.logWallpaperPreviewPageReturn()
            requireActivity().finish()
        }
    }

    // 根据配置设置解锁按钮文案
    private fun updateUnlockButton() {
        // Both possible texts differ from "应用", so a click still goes to onUnlockRequested.
        if (SdkManager.INSTANCE.isAdEnabled()) {
            binding.btnAdUnlock.text = "解锁壁纸"
        } else {
            binding.btnAdUnlock.text = "看视频解锁壁纸"
        }
    }

    /**
     * The download starts as soon as the ad is requested, not after it finishes. The ad callback
     * only flips the button to "应用" and marks the item unlocked, so a later visit to that page
     * shows "应用" too.
     */
    private fun onUnlockRequested() {
        AnalyticsEvents.instance.logWallpaperPreviewUnlockClick()
        showRewardDialog(AdPositions.wallPaper()) {
            binding.btnAdUnlock.text = "应用"
            wpImageList[currentIndex].isUnlock = true
        }
        // 下载壁纸
        if (isImageWallpaper()) {
            downImageFile()
        } else if (isVideoWallpaper()) {
            // The path is only logged here; downloadVideo reads it again itself.
            var path = PathUtils.wallpaperPath()
            LogUtils.logger.d("path = $path")
            downloadVideo()
        }
    }

    /**
     * downloadedUrl is recorded and isDownloaded reset before the request, and the callback
     * compares URLs. Download A, swipe, download B: when A finishes, downloadedUrl is B, so
     * isDownloaded stays false. Progress is ignored.
     */
    private fun downloadVideo() {
        val url = wpImageList[currentIndex].url
        downloadedUrl = url
        isDownloaded = false
        FileDownloader.downloadFile(url, PathUtils.wallpaperPath()) { progress: Int, success: Boolean ->
            if (downloadedUrl == url) isDownloaded = success
        }
    }


    /**
     * Type "1" is handled as a still image and "2" as a video; any other value matches neither
     * branch anywhere in this class.
     */
    private fun isImageWallpaper() = wpImageList[currentIndex].type == "1"

    private fun isVideoWallpaper() = wpImageList[currentIndex].type == "2"

    private fun downImageFile() {
        // The bitmap is fetched off the main thread, so postValue is used to publish it to the
        // shared view model.
        fragmentScope().launch(Dispatchers.IO) {
            val bitmap = FileDownloader.downloadBitmap(wpImageList[currentIndex].url)
            getPlayerViewModel().wallpaperBitmap.postValue(bitmap)
        }
    }

    /**
     * An image opens the set dialog with the insert-screen ad slot. A video needs a finished
     * download of the current URL. Otherwise the download restarts only if it was for another
     * item, and the user just sees a toast.
     */
    private fun applyWallpaper() {
        AnalyticsEvents.instance.logWallpaperPreviewUseClick()
        if(isImageWallpaper()){
            WallpaperFlySetDialogFragment.newInstance().showDialog(parentFragmentManager, AdSlots.insertScreen())
        }else if(isVideoWallpaper()){
            if(isDownloaded && downloadedUrl == wpImageList[currentIndex].url){
                LogUtils.logger.d("准备销毁壁纸")
                val isOk: Boolean = isOurWallpaperActive(requireContext())
                if (isOk) {
                    Toast.makeText(BaseApp.context(), "壁纸设置成功", Toast.LENGTH_SHORT).show()
                } else {
                    LogUtils.logger.d( "准备设置壁纸")
                    offerLiveWallpaper(requireContext())
                }

            }else{
                if (downloadedUrl != wpImageList[currentIndex].url) downloadVideo()
                Toast.makeText(BaseApp.context(), "壁纸正在下载", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Shared with the start-up wallpaper prompt (app.ui.base.util.WallpaperHelper). */
    companion object {
        /**
         * Opens the system live-wallpaper chooser with VideoWallpaperService preselected; the user
         * confirms there.
         */
        fun offerLiveWallpaper(context: Context) {
            val intent = Intent()
            intent.action = WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, VideoWallpaperService::class.java)
            )
            context.startActivity(intent)
        }

        /**
         * True only when the active live wallpaper's class name equals VideoWallpaperService's
         * qualified name. A null context or manager, a static wallpaper (null wallpaperInfo) or an
         * empty class name all give false.
         */
        fun isOurWallpaperActive(context: Context?): Boolean {
            if (context == null) return false
            val wallpaperManager = WallpaperManager.getInstance(context) ?: return false
            val wallpaperInfo = wallpaperManager.wallpaperInfo
            if (wallpaperInfo != null) {
                val cn = wallpaperInfo.component
                val className: String = cn.className
                LogUtils.logger.d("class name = " + className)
                LogUtils.logger.d("video simpleName = " + VideoWallpaperService::class.simpleName)
                LogUtils.logger.d("video qualifiedName = " + VideoWallpaperService::class.qualifiedName)
                if (className.length > 0) {
                    return className == VideoWallpaperService::class.qualifiedName
                }
            }
            return false
        }
    }

    private fun getPlayer(): AmazingVideoPlayer {
        return playerLazy.value
    }

    /**
     * The callback goes straight to AdManager, which decides when, or whether, it runs.
     */
    private fun showRewardDialog(adPosId: String, onAdStatus: () -> Unit){
        AdManager.showVideoAd(adPosId, childFragmentManager, onAdStatus)
    }
}
