/*
 * Shows short native toasts when called over the flutter_native_toast channel. onAttachedToEngine
 * must run first: it creates the channel, registers this object as the handler and stores the
 * application context that onMethodCall uses. Detaching removes the handler.
 */
package com.elradex.flutter_toast

import android.content.Context
import android.widget.Toast

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class FlutterToastPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel;
    private lateinit var context: Context;

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        this.channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_native_toast");
        this.channel.setMethodCallHandler(this);
        this.context = flutterPluginBinding.applicationContext;
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "showToast") {
            // Concatenating with an empty string turns any argument into text, so a missing msg is
            // shown as "null".
            Toast.makeText(context, "" + call.argument<Any>("msg"), Toast.LENGTH_SHORT).show()
            result.success("");
        } else {
            result.notImplemented()
        }
    }
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        this.channel.setMethodCallHandler(null);
    }
}
