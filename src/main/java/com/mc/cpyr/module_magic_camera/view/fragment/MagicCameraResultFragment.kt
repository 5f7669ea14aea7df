/*
 * Takes the last successful value of CameraFaceDispatch's result LiveData as the photo and shows
 * it with a loading line. It then asks MagicCameraResultViewModel to apply the photo's effect type
 * to the file at its path. The view model's result string replaces the photo: a string that starts
 * with "http" is loaded by Glide, and any other string is decoded as Base64 into a bitmap. A
 * LoadError state switches the text to the failure message.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.lib.core.common.data.Resource
import app.base.viewmodel.LoadError
import app.camera.dispatch.CameraFaceDispatch
import app.camera.dispatch.MagicType
import app.camera.dispatch.model.CompressedImage
import app.camera.vm.MagicCameraResultViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.mc.cpyr.module_magic_camera.R

/**
 * The effect applied to the photo the magic camera prepared last: shows the photo, asks the
 * cloud for the effect, then shows the result (an image URL or Base64 image data).
 */
@Route(path = "/magic/camera/result")
class MagicCameraResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.magic_fragment_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = view.findViewById<ImageView>(R.id.magic_result_photo)!!
        val state = view.findViewById<TextView>(R.id.magic_result_state)!!
        // Any other state of the dispatch LiveData, or no value at all, counts as no photo.
        val photo = (CameraFaceDispatch.getResultLiveData().value as? Resource.Success<CompressedImage>)?.data
        val path = photo?.path
        // Without a photo or a path there is nothing to send, so the view model is never created.
        if (photo == null || path == null) {
            state.setText(R.string.magic_result_no_photo)
            return
        }
        image.setImageBitmap(photo.bitmap)
        state.text = getString(R.string.camera_loading_result, photo.type.typeName)
        val viewModel = ViewModelProvider(this).get(MagicCameraResultViewModel::class.java)
        viewModel.getResultLiveData().observe(viewLifecycleOwner) { result ->
            state.text = photo.type.typeName
            // A result like "https..." counts as a URL; everything else is taken as Base64 image
            // data.
            if (result.startsWith("http")) {
                Glide.with(image).load(result).into(image)
            } else {
                val bytes = Base64.decode(result, Base64.DEFAULT)
                // Base64.decode throws IllegalArgumentException on malformed text; decodeByteArray
                // returns null for bytes that are not an image, which clears the view.
                image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) {
            if (it is LoadError) state.setText(R.string.magic_result_failed)
        }
        // The observers are attached before the request, so the first result and any load error
        // both reach them.
        viewModel.applyMagicType(photo.type, effectParam(photo.type), path)
    }

    /** The age asked for an age effect; for the gender swap, the gender value the cloud takes. */
    private fun effectParam(type: MagicType): Long = when (type) {
        MagicType.BACK_CHILDHOOD -> 5L
        MagicType.AGE_CHANGE -> 70L
        else -> 0L
    }
}
