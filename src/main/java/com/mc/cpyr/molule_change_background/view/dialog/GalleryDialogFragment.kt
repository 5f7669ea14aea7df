package com.mc.cpyr.molule_change_background.view.dialog

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsEvents
import app.changebg.databinding.ChangeBgFragmentGalleryBinding
import app.lifecycle.DeviceDimensions
import app.ui.base.ObserverFragment
import com.app.feature.changebg.ui.viewmodel.EditViewModel
import com.app.lib.changebg.adapter.GalleryAdapter
import com.app.lib.changebg.model.GalleryImage
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The album's photos to pick the face from. A photo picked for the editor becomes its face image;
 * one picked for a background chosen elsewhere opens the editor on both. The dialog then posts 1;
 * back posts -1.
 */
@Route(path = "/change/background/gallery")
class GalleryDialogFragment : ObserverFragment() {
    private lateinit var binding: ChangeBgFragmentGalleryBinding
    val images = MutableLiveData<List<GalleryImage>>()

    override fun getDialogWidth() = DeviceDimensions.INSTANCE.screenWidth

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ChangeBgFragmentGalleryBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.instance.logBackgroundPhotoPageShow()
        val adapter = GalleryAdapter()
        // The clicked position indexes the adapter's current data.
        adapter.setOnItemClickListener { _, _, position -> pick(adapter.data[position]) }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.textView.text = "相册"
        binding.imageButton.setOnClickListener {
            AnalyticsEvents.instance.logBackgroundPhotoPageReturn()
            postResult(-1)
        }
        images.observe(viewLifecycleOwner, `GalleryDialogFragment$ImageListObserver`<List<GalleryImage>>(adapter))
        // The query runs on IO. postValue hands the list to the main thread, where the observer
        // fills the adapter.
        lifecycleScope.launch(Dispatchers.IO) { images.postValue(loadAlbum()) }
    }

    private fun loadAlbum(): List<GalleryImage> {
        val list = mutableListOf<GalleryImage>()
        val album = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
        // Newest first by DATE_ADDED. If the query returns null, the list stays empty.
        requireContext().contentResolver.query(album, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                list.add(GalleryImage(ContentUris.withAppendedId(album, cursor.getLong(0)).toString(), cursor.getString(1) ?: ""))
            }
        }
        return list
    }

    fun pick(image: GalleryImage) {
        AnalyticsEvents.instance.logBackgroundPhotoPagePhotoClick()
        val args = requireArguments()
        // Any other value of ARG_FROM, null included, takes the navigation branch.
        if (args.getString(ARG_FROM) == "ChangeBgEditActivity") {
            // Activity-scoped, so the editor in this activity shares the same EditViewModel and
            // sees the new face.
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[EditViewModel::class.java]
                .faceImage.value = image.path
        } else {
            // Passes the background through as given; url and name are null when newInstance got
            // none.
            ARouter.getInstance().build("/change/background/edit")
                .withString("current_image_url", args.getString(ARG_IMAGE_URL))
                .withString("current_image_name", args.getString(ARG_IMAGE_NAME))
                .withString("select_face_image", image.path)
                .navigation(requireActivity())
        }
        // Both branches post 1.
        postResult(1)
    }

    companion object {
        const val ARG_FROM = "from"
        const val ARG_IMAGE_URL = "current_image_url"
        const val ARG_IMAGE_NAME = "current_image_name"

        /** [imageUrl] and [imageName]: the background a picked face opens the editor on. */
        @JvmStatic
        fun newInstance(from: String, imageUrl: String? = null, imageName: String? = null) = GalleryDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FROM, from)
                putString(ARG_IMAGE_URL, imageUrl)
                putString(ARG_IMAGE_NAME, imageName)
            }
        }
    }
}
