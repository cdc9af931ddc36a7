/*
 * Encodes a bitmap as PNG bytes in memory; the quality value is ignored because PNG is lossless.
 */
package com.lanritor.blue_print_pos_x2plus.extension

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

fun Bitmap.toByteArray (): ByteArray {
    val outputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    return outputStream.toByteArray()
}
