/*
 * Forwards image-load calls to a single loader strategy kept in the companion object, so every
 * instance shares it and setLoadImgStrategy swaps it for all of them.
 */
package com.brasator.fontspro.utils

import android.widget.ImageView

/**
 * 图片加载工具类
 */
class ImageLoaderUtils() {

    /*图片加载框架选择*/
    constructor(loaderModel: LoaderModel) : this() {
        // Each LoaderModel construction replaces the shared instance with a fresh no-arg object.
        // Both properties are lateinit, so reading instance, or calling loadImage before any such
        // construction or setLoadImgStrategy, throws UninitializedPropertyAccessException.
        instance = ImageLoaderUtils()
        mStrategy = when (loaderModel) {
            LoaderModel.GLIDE -> GlideLoaderStrategy()
            LoaderModel.IMAGELOADER -> GlideLoaderStrategy()
            LoaderModel.OTHER -> GlideLoaderStrategy()
            else -> GlideLoaderStrategy()
        }
    }

    /**
     * 设置加载图片使用的策略
     */
    fun setLoadImgStrategy(strategy: BaseImageLoaderStrategy) {
        mStrategy = strategy
    }

    /**
     * 加载图片
     */
    fun loadImage(
        url:Any?,
        imageView:ImageView
    ) {
        mStrategy.loadImage(url, imageView)
    }

    /**
     * 加载图片
     */
    fun loadImage(
        url:Any?,
        imageView:ImageView,
        width:Int,
        height:Int
    ) {
        mStrategy.loadImage(url, imageView, width, height)
    }

    /**
     * 加载图片
     */
    fun loadImage(
        url:Any?,
        placeholder:Int,
        imageView:ImageView
    ) {
        mStrategy.loadImage(url, placeholder, imageView)
    }

    /**
     * 可选框架
     */
    enum class LoaderModel {
        /**
         * Glide
         */
        GLIDE,

        /**
         * 其他加载方式
         */
        IMAGELOADER,

        /**
         * 其他
         */
        OTHER
    }

    companion object {
        /**
         * The getter is synchronized on the companion, so reads of instance from different threads
         * run one at a time.
         */
        @JvmStatic
        @get:Synchronized
        lateinit var instance: ImageLoaderUtils

        /**
         * 内部使用策略模式加载图片，所有实例共用
         */
        private lateinit var mStrategy: BaseImageLoaderStrategy
    }
}
