/*
 * Global Glide setup. It caps the memory cache at about two screens of images and gives the
 * disk-cache and resize executors a handler that only logs uncaught errors. It also turns off
 * manifest module discovery.
 */
package com.xy.xframework.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide 全局配置
 */
@GlideModule
class XAppGlideModule : AppGlideModule() {


    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // MemorySizeCalculator sizes the cache from the device's screen and memory, here scaled to
        // two screens' worth of bitmaps.
        val calculator = MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2F).build()
        val memorySize = calculator.memoryCacheSize
        builder.setMemoryCache(LruResourceCache(memorySize.toLong()))
        // Errors thrown on the two executors below reach this handler, which writes them to the
        // debug log under this tag.
        val uncaughtThrowableStrategy =
            GlideExecutor.UncaughtThrowableStrategy { e ->
                Log.d("XAppGlideModule", e.toString())
            }
        builder
            .setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(uncaughtThrowableStrategy))
        builder
            .setResizeExecutor(GlideExecutor.newSourceExecutor(uncaughtThrowableStrategy))
    }

    /**
     * Returning false stops Glide from scanning the manifest for older-style modules.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
    }
}
