/*
 * Loads an image by URL through Fresco's image pipeline and hands the bitmap to a callback or
 * straight into an ImageView. The subscriber runs on the UI thread, so the ImageView overload can
 * set the bitmap directly.
 */
package com.garlatia.toutiao.utils

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest

object FrescoUtil {
    interface OnGetBitmap {
        fun onResult(bitmap: Bitmap)
    }

    fun loadImage(url: String?, imageView: ImageView) {
        loadImage(url, object : OnGetBitmap {
            override fun onResult(bitmap: Bitmap) = imageView.setImageBitmap(bitmap)
        })
    }

    /** Decodes the image through Fresco's pipeline and hands over a copy of the bitmap. */
    fun loadImage(url: String?, callback: OnGetBitmap) {
        // A null or empty URL returns at once, and the callback never runs.
        if (url.isNullOrEmpty()) return
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), null)
            .subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // The pipeline's bitmap is only valid during this call, which is why a copy is
                    // delivered instead.
                    if (bitmap != null) callback.onResult(bitmap.copy(Bitmap.Config.ARGB_8888, false))
                }

                // Failures are dropped, so the callback only ever receives a bitmap.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {}
            }, UiThreadImmediateExecutorService.getInstance())
    }
}
