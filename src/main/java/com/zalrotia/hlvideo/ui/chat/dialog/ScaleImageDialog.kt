/*
 * Shows one image, loaded by URL, and closes when the image is tapped. The secondary constructor
 * stores the URL in the arguments bundle. initView reads it back and hands it to Glide, whose
 * custom target puts the drawable into the view only after loading finishes.
 */
package com.zalrotia.hlvideo.ui.chat.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrotia.common.base.MBBaseDialogFragment
import com.zalrotia.common.databinding.DialogScaleImageBinding
import com.zalrotia.freehappy.R
import com.cyvozo.base.XThemeBaseViewModel

class ScaleImageDialog() : MBBaseDialogFragment<DialogScaleImageBinding, XThemeBaseViewModel>() {

    /**
     * Keeping the URL in arguments lets it survive fragment recreation through the no-arg
     * constructor.
     */
    constructor(imgUrl: String?) : this() {
        val bundle = Bundle()
        bundle.putString("imgUrl", imgUrl)
        arguments = bundle
    }

    override fun getLayoutId(): Int = R.layout.dialog_scale_image

    override fun initListener() {
        binding.ivImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        binding.ivImage.setOnClick {
            dismissAllowingStateLoss()
        }
        // With no arguments or a null URL, nothing is loaded and the view keeps whatever its
        // layout shows.
        arguments?.let { it ->
            val imgUrl = it.getString("imgUrl")
            imgUrl?.let {
                Glide.with(binding.ivImage.context).load(imgUrl).into(object : CustomTarget<Drawable?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        // This is the only place the loaded drawable reaches the view, so the
                        // image appears only after a load succeeds.
                        binding.ivImage.setImageDrawable(resource)
                    }
                })
            }
        }
    }

    override fun getHeight(): Int = -1

}
