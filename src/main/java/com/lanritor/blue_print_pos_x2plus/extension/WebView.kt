/*
 * Draws a WebView's current content into a new ARGB bitmap whose size is the given offsets scaled
 * by screen density. Returns null unless both offsets are positive.
 */
package com.lanritor.blue_print_pos_x2plus.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import android.webkit.WebView
import kotlin.math.abs

fun WebView.toBitmap(offsetWidth: Double, offsetHeight: Double): Bitmap? {
    return if (offsetHeight > 0 && offsetWidth > 0) {
        // The offsets are converted to whole pixels, for example 100.5 at density 2.0 gives 201.
        val width = abs(offsetWidth * this.resources.displayMetrics.density).toInt();
        val height = abs(offsetHeight * this.resources.displayMetrics.density).toInt();
        this.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );

        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        val canvas = Canvas(image);

        this.draw(canvas);

        image;
    } else {
        null
    };
}
