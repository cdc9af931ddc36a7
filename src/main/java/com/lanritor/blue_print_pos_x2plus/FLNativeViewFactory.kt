/*
 * Builds an FLNativeView for each platform view request, decoding arguments with the standard
 * message codec.
 */
package com.lanritor.blue_print_pos_x2plus

import android.content.Context

import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

internal class FLNativeViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // The cast is unchecked; a null map passes here but then fails in FLNativeView's init.
        val creationParams = args as Map<String, Any>?
        return FLNativeView(context!!, viewId, creationParams)
    }
}
