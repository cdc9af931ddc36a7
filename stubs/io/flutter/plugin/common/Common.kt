// Stand-in for the Flutter engine's embedding API.
// The messenger keeps each channel's handler by name and hands a caller's MethodCall to it.
package io.flutter.plugin.common

class BinaryMessenger {
    val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /**
     * The MethodCall is handed straight to the handler with no encoding, unlike Flutter, whose
     * messenger sends encoded bytes.
     */
    fun send(channel: String, call: MethodCall, result: MethodChannel.Result) {
        handlers[channel]?.onMethodCall(call, result) ?: result.notImplemented()
    }
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    /**
     * There is no error callback here, unlike Flutter's MethodChannel.Result.
     */
    interface Result {
        fun success(result: Any?)
        fun notImplemented()
    }

    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        if (handler == null) messenger.handlers.remove(name) else messenger.handlers[name] = handler
    }
}

class MethodCall(val method: String, val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?
}

interface MessageCodec<T>

class StandardMessageCodec : MessageCodec<Any> {
    companion object {
        val INSTANCE = StandardMessageCodec()
    }
}
