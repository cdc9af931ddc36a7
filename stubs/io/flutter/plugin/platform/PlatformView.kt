// Stand-in for the Flutter engine's embedding API.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.MessageCodec

interface PlatformView {
    fun getView(): View
    fun dispose()
}

abstract class PlatformViewFactory(val createArgsCodec: MessageCodec<Any>) {
    abstract fun create(context: Context?, viewId: Int, args: Any?): PlatformView
}

// Keeps each registered factory by its view type.
class PlatformViewRegistry {
    val factories = HashMap<String, PlatformViewFactory>()

    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory) {
        factories[viewTypeId] = factory
    }
}
