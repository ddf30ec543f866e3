/*
 * Decodes a photo file into a bitmap sized for a target canvas. It reads only the dimensions
 * first, picks a power-of-two sample size, decodes once, and then rotates by the EXIF orientation.
 */
package app.lorvilix.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File

/** Decodes photos for the doodle canvas. */
object BitmapUtils {

    // The photo at path, sampled down to about the canvas size and turned upright by its EXIF orientation
    fun decodeRotatedBitmap(path: String, width: Int, height: Int): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        File(path).inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // The sample size doubles while halving again still leaves the image at least the target
        // size. Example: a 4000×3000 photo for a 1000×700 canvas stops at sample 4, decoding to
        // 1000×750. A width or height of 0 or less keeps sample 1.
        while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        // Throws if the file cannot be decoded into a bitmap.
        val bitmap = File(path).inputStream().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }!!
        // Only the three plain rotations are handled; normal, flipped or transposed orientations
        // return the decoded bitmap unchanged.
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        // Filtering is enabled, so the rotated copy is smoothed. A 90° or 270° turn swaps width
        // and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
    }
}
