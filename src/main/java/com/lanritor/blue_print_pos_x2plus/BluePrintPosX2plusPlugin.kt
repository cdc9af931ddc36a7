/*
 * Registers the HTML platform view factory with the engine under the blue_print_pos_x2plus view type.
 */
package com.lanritor.blue_print_pos_x2plus

import io.flutter.embedding.engine.plugins.FlutterPlugin

class BluePrintPosX2plusPlugin : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        binding.platformViewRegistry.registerViewFactory("blue_print_pos_x2plus", FLNativeViewFactory())
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) { }
}
