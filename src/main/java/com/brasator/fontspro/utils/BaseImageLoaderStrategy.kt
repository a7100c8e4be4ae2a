/*
 * Contract an image-loading backend fulfils for ImageLoaderUtils. It covers loading into an
 * ImageView from a source of any type, with size, placeholder, circle, border or GIF variants. It
 * also covers memory trimming, cache clearing and a cache size report.
 */
package com.brasator.fontspro.utils

import android.content.Context
import android.widget.ImageView

/**
 * 图片加载策略: what ImageLoaderUtils asks of an image loading library.
 */
interface BaseImageLoaderStrategy {

    fun loadImage(url: Any?, imageView: ImageView)

    fun loadImage(url: Any?, imageView: ImageView, width: Int, height: Int)

    fun loadImage(url: Any?, placeholder: Int, imageView: ImageView)

    fun trimMemory(context: Context?, level: Int)

    fun clearImageMemoryCache(context: Context?)

    fun clearImageDiskCache(context: Context?)

    fun getCacheSize(context: Context?): String

    fun loadCircleImage(url: String?, placeholder: Int, imageView: ImageView?)

    fun loadCircleBorderImage(url: String?, placeholder: Int, imageView: ImageView?, borderWidth: Float, borderColor: Int)

    /**
     * Height comes before width here, the reverse of the width, height order of the sized
     * loadImage.
     */
    fun loadCircleBorderImage(
        url: String?, placeholder: Int, imageView: ImageView?, borderWidth: Float, borderColor: Int,
        heightPx: Int, widthPx: Int
    )

    fun loadGifImage(url: String?, placeholder: Int, imageView: ImageView?)

    fun loadImage(context: Context?, url: String?, placeholder: Int, imageView: ImageView?)

    fun loadImageWithAppCxt(url: String?, imageView: ImageView?)
}
