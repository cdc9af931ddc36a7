/*
 * These tests check four pieces under Robolectric: the toast plugin's channel, the view factory
 * that the print plugin registers, the WebView bitmap and PNG extensions, and the location-to-map
 * conversion. JUnit builds a new instance for each test, so every test starts with its own
 * binding, an empty handler map and an empty answers list. The send helper routes a call through
 * the messenger to whatever handler is attached for the toast channel. The shared result object
 * then records each answer in the order it arrives.
 */
import android.graphics.BitmapFactory
import android.webkit.WebView
import com.amap.api.location.AMapLocation
import com.elradex.flutter_toast.FlutterToastPlugin
import com.lanritor.blue_print_pos_x2plus.BluePrintPosX2plusPlugin
import com.lanritor.blue_print_pos_x2plus.extension.*
import com.rennoren.amap_location_muka.Convert
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.*
import io.flutter.plugin.platform.PlatformViewRegistry
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PluginsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val binding = FlutterPluginBinding(app, BinaryMessenger(), PlatformViewRegistry())
    /**
     * Success values and the "notImplemented" marker go into one ordered list, so a single
     * assertion can check every reply of a test.
     */
    private val answers = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { answers += result }
        override fun notImplemented() { answers += "notImplemented" }
    }

    /**
     * Every call goes to the toast channel, and the stub messenger answers notImplemented when no
     * handler is attached under that name.
     */
    private fun send(method: String, args: Any?) =
        binding.binaryMessenger.send("flutter_native_toast", MethodCall(method, args), result)

    @Test
    fun toastShowsMessageAnswersEmptyAndDetaches() {
        val plugin = FlutterToastPlugin()
        plugin.onAttachedToEngine(binding)
        send("showToast", mapOf("msg" to "Paid"))
        assertEquals("Paid", ShadowToast.getTextOfLatestToast())
        // With null arguments the msg lookup gives null, and the asserted toast text is the
        // four-letter string "null", not an empty toast.
        send("showToast", null)
        assertEquals("null", ShadowToast.getTextOfLatestToast())
        send("hide", null)
        // The two shown toasts each answer an empty string, while the unknown method "hide" falls
        // through to notImplemented.
        assertEquals(listOf("", "", "notImplemented"), answers)
        plugin.onDetachedFromEngine(binding)
        // Detaching must clear the handler; in the stub, setting a null handler removes the
        // channel name from the messenger's map.
        assertFalse(binding.binaryMessenger.handlers.containsKey("flutter_native_toast"))
    }

    @Test
    fun registeredFactoryBuildsWebViewWithContent() {
        BluePrintPosX2plusPlugin().onAttachedToEngine(binding)
        val factory = binding.platformViewRegistry.factories["blue_print_pos_x2plus"]!!
        // The width is an Int and the height a Double, so the factory must accept either number
        // type for the sizes.
        val args = mapOf("width" to 300, "height" to 120.0, "content" to "<b>Total</b>")
        val view = factory.create(app, 1, args).getView() as WebView
        assertEquals("<b>Total</b>", shadowOf(view).lastLoadDataWithBaseURL.data)
        assertTrue(view.settings.javaScriptEnabled)
        assertTrue(view.settings.useWideViewPort)
        // Without an argument map the factory throws a NullPointerException instead of building a
        // blank view.
        assertThrows(NullPointerException::class.java) { factory.create(app, 1, null) }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun toBitmapScalesByDensityAndNeedsPositiveOffsets() {
        val view = WebView(app)
        val bitmap = view.toBitmap(100.5, 40.0)!!
        // At xhdpi the density is 2.0, so 100.5 dp becomes 201 px and 40 dp becomes 80 px.
        assertEquals(201, bitmap.width)
        assertEquals(80, bitmap.height)
        // A zero or negative size in either dimension gives null instead of a bitmap.
        assertNull(view.toBitmap(0.0, 40.0))
        assertNull(view.toBitmap(10.0, -1.0))
    }

    @Test
    fun toByteArrayGivesPngOfSameSize() {
        val bytes = WebView(app).toBitmap(30.0, 20.0)!!.toByteArray()
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Masking with 0xff turns the signed bytes into 0..255, so the first four bytes can be
        // compared with the PNG signature 0x89, 'P', 'N', 'G'.
        assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code), bytes.take(4).map { it.toInt() and 0xff })
        // At the default density 30×20 dp maps to 30×20 px, and decoding shows that the PNG keeps
        // those pixel sizes.
        assertEquals(30 to 20, decoded.width to decoded.height)
    }

    @Test
    fun toJsonCarriesTheTwelveValues() {
        val location = AMapLocation("gps").apply {
            latitude = 1.5; longitude = 2.5; accuracy = 3f; speed = 4f; time = 5L
            country = "CN"; province = "P"; city = "C"; district = "D"; street = "S"; address = "A"
        }
        // The coordType value is read back from the location because the test never sets it. Map
        // equality also checks the boxed types, so accuracy must stay a Float and time a Long.
        val expected = mapOf("latitude" to 1.5, "longitude" to 2.5, "accuracy" to 3f, "speed" to 4f,
            "time" to 5L, "coordType" to location.coordType, "country" to "CN", "province" to "P",
            "city" to "C", "district" to "D", "street" to "S", "address" to "A")
        assertEquals(expected, Convert.toJson(location))
    }
}
