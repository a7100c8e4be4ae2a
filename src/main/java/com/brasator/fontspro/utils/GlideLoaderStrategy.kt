/*
 * Loads images into ImageView targets with Glide, as the loader strategy that ImageLoaderUtils
 * delegates to. The three loadImage overloads with bodies build the same request chain: an
 * application-scoped Glide request, decoded-resource disk caching, a placeholder, an error and
 * fallback drawable, a 100 ms cross-fade, and a listener that only writes to FLog. They differ in
 * whether the image is center-cropped, whether a fixed decode size is forced, and whether the
 * caller chooses the placeholder.
 */
package com.brasator.fontspro.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brasator.fontspro.R
import com.brasator.fontspro.app.FontsApp

/**
 * Glide加载实现
 */
class GlideLoaderStrategy : BaseImageLoaderStrategy {

    /**
     * 加载图片
     */
    override fun loadImage(
        url: Any?,
        imageView: ImageView
    ) {
        // Glide.with gets the application object rather than the view's activity, so the request
        // follows the application lifecycle and is not paused or cleared when the screen that owns
        // imageView stops. The url goes to load unchanged, so any model Glide accepts (string,
        // Uri, File, resource id) works, and a null url shows the fallback drawable.
        Glide.with(FontsApp.instance)
            .load(url)
            .optionalCenterCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 只缓存解码后的资源
            .placeholder(R.color.c_099dc8) //占位符图片
            .error(R.drawable.ic_launcher_) //加载失败时显示的图片
            .fallback(R.drawable.ic_launcher_) //当加载数据为空时显示的图片
            .transition(DrawableTransitionOptions().crossFade(100))//加载动画  过度动画100ms
            .listener(object : RequestListener<Drawable> {
                // Both listener callbacks return false, which tells Glide the event was not
                // consumed. Glide then still puts the error drawable or the loaded image on the
                // target itself; returning true would leave the view untouched.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    FLog.i("ImageLoaderUtils | onLoadFailed| $url | $e  | $model  |  $isFirstResource  | ")
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The entry joins the current time in milliseconds with all five callback
                    // arguments by plain string concatenation, so each successful load writes one
                    // log line.
                    FLog.i(
                        "ImageLoaderUtils | " + System.currentTimeMillis() + " | onResourceReady | Glide Load Failed | "
                                + resource + "  | " + model + "  | " + target + "  | " + dataSource + "  | " + isFirstResource + "  | "
                    )
                    return false
                }
            })
            .into(imageView)
    }

    override fun loadImage(
        url: Any?,
        imageView: ImageView,
        width: Int,
        height: Int
    ) {
        // This is the same chain as the first overload, plus override(width, height) merged in
        // through apply, which makes Glide decode to that pixel size instead of measuring
        // imageView. For example, 200 and 100 give a 200x100 request, which optionalCenterCrop
        // fills by scaling to cover it and cropping what overflows.
        Glide.with(FontsApp.instance)
            .load(url)
            .apply(
                RequestOptions()
                    .override(width, height)
            )
            .optionalCenterCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 只缓存解码后的资源
            .placeholder(R.color.c_099dc8) //占位符图片
            .error(R.drawable.ic_launcher_) //加载失败时显示的图片
            .fallback(R.drawable.ic_launcher_) //当加载数据为空时显示的图片
            .transition(DrawableTransitionOptions().crossFade(100))//加载动画  过度动画100ms
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    FLog.i("ImageLoaderUtils | onLoadFailed| $url | $e  | $model  |  $isFirstResource  | ")
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    FLog.i(
                        "ImageLoaderUtils | " + System.currentTimeMillis() + " | onResourceReady | Glide Load Failed | "
                                + resource + "  | " + model + "  | " + target + "  | " + dataSource + "  | " + isFirstResource + "  | "
                    )
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * 加载图片
     */
    override fun loadImage(
        url: Any?,
        placeholder: Int,
        imageView: ImageView
    ) {
        // Unlike the other two overloads, this one sets no optionalCenterCrop, so Glide picks the
        // transformation from imageView's scaleType. The caller's placeholder resource id replaces
        // the fixed color.
        Glide.with(FontsApp.instance)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 只缓存解码后的资源
            .placeholder(placeholder) //占位符图片
            .error(R.drawable.ic_launcher_) //加载失败时显示的图片
            .fallback(R.drawable.ic_launcher_) //当加载数据为空时显示的图片
            .transition(DrawableTransitionOptions().crossFade(100))//加载动画  过度动画100ms
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // This log leaves out the url captured from the enclosing call and prints only
                    // the exception, the model and the first-resource flag.
                    FLog.i("ImageLoaderUtils | onLoadFailed | $e  | $model  |  $isFirstResource  | ")
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    FLog.i(
                        "ImageLoaderUtils | " + System.currentTimeMillis() + " | onResourceReady | Glide Load Failed | "
                                + resource + "  | " + model + "  | " + target + "  | " + dataSource + "  | " + isFirstResource + "  | "
                    )
                    return false
                }
            })
            .into(imageView)
    }

    override fun trimMemory(
        context: Context?,
        level: Int
    ) {

    }

    override fun clearImageMemoryCache(context: Context?) {

    }

    override fun clearImageDiskCache(context: Context?) {

    }

    override fun getCacheSize(context: Context?): String {
        return ""
    }

    override fun loadCircleImage(
        url: String?,
        placeholder: Int,
        imageView: ImageView?
    ) {

    }

    override fun loadCircleBorderImage(
        url: String?, placeholder: Int, imageView: ImageView?,
        borderWidth: Float, borderColor: Int
    ) {

    }

    override fun loadCircleBorderImage(
        url: String?,
        placeholder: Int,
        imageView: ImageView?,
        borderWidth: Float,
        borderColor: Int,
        heightPx: Int,
        widthPx: Int
    ) {

    }

    override fun loadGifImage(
        url: String?,
        placeholder: Int,
        imageView: ImageView?
    ) {

    }

    override fun loadImage(
        context: Context?,
        url: String?,
        placeholder: Int,
        imageView: ImageView?
    ) {

    }

    override fun loadImageWithAppCxt(
        url: String?,
        imageView: ImageView?
    ) {

    }
}
