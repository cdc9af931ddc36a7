// Does the Flutter engine's part once and prints each call's result: mvn -B -q test -Dtest=Example
import android.webkit.WebView
import com.amap.api.location.AMapLocation
import com.elradex.flutter_toast.FlutterToastPlugin
import com.lanritor.blue_print_pos_x2plus.BluePrintPosX2plusPlugin
import com.lanritor.blue_print_pos_x2plus.extension.*
import com.rennoren.amap_location_muka.Convert
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.*
import io.flutter.plugin.platform.PlatformViewRegistry
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // One messenger and one view registry are shared by both plugins, and attaching each
        // plugin stores its handler or factory in them by name.
        val binding = FlutterPluginBinding(app, BinaryMessenger(), PlatformViewRegistry())
        FlutterToastPlugin().onAttachedToEngine(binding)
        BluePrintPosX2plusPlugin().onAttachedToEngine(binding)

        // If no handler were attached to this channel name, the stub messenger would call
        // notImplemented instead.
        binding.binaryMessenger.send("flutter_native_toast", MethodCall("showToast", mapOf("msg" to "Hello")),
            object : MethodChannel.Result {
                // Robolectric's shadow records the text of the latest toast, and the plugin's
                // answer for a shown toast is an empty string.
                override fun success(result: Any?) = println("toast: ${ShadowToast.getTextOfLatestToast()}, answer: \"$result\"")
                override fun notImplemented() = println("not implemented")
            })

        val args = mapOf("width" to 200, "height" to 100, "content" to "<p>Receipt</p>")
        // The factory is looked up by view type, and the argument map must be present because null
        // arguments throw.
        val webView = binding.platformViewRegistry.factories["blue_print_pos_x2plus"]!!.create(app, 0, args).getView() as WebView
        println("loaded: ${shadowOf(webView).lastLoadDataWithBaseURL.data}")

        // The sizes are in dp and are scaled by screen density; a non-positive size would give
        // null.
        val png = webView.toBitmap(200.0, 100.0)!!.toByteArray()
        // The "and 0xff" turns signed bytes into 0..255, so the start prints as the PNG signature
        // bytes.
        println("png: ${png.size} bytes, starts ${png.take(4).map { it.toInt() and 0xff }}")

        val location = AMapLocation("gps").apply { latitude = 31.23; longitude = 121.47; city = "Shanghai" }
        println("json: ${Convert.toJson(location)}")
    }
}
