/*
 * Shows caller-supplied HTML in a WebView that Flutter embeds as a platform view. The init block
 * reads width, height and content from the creation map, sizes the view, loads the HTML and then
 * turns on JavaScript and wide-viewport scaling. getView returns that same WebView every time.
 */
package com.lanritor.blue_print_pos_x2plus

import android.content.Context
import android.view.View
import android.webkit.WebView

import io.flutter.plugin.platform.PlatformView

internal class FLNativeView (context: Context, id: Int, creationParams: Map<String, Any>?) : PlatformView {
    private val webView: WebView = WebView(context);
    private var arguments: Map<String, Any>? = creationParams;

    override fun getView(): View {
        return webView;
    }

    override fun dispose() { }

    init {
        // The creation map must be non-null, with numeric width and height and a String content; a
        // missing or mistyped entry throws during construction.
        val width: Int = (arguments!!["width"] as Number).toInt();
        val height: Int = (arguments!!["height"] as Number).toInt();
        val content: String = arguments!!["content"] as String;

        webView.layout(0, 0, width, height);
        webView.loadDataWithBaseURL(null, content, "text/HTML", "UTF-8", null)
        webView.setInitialScale(1);
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.loadWithOverviewMode = true
    }

}
