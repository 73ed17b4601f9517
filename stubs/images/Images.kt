// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

abstract class ImageResult

class DrawableResult(val drawable: Drawable) : ImageResult()

class BitmapResult(val bitmap: Bitmap) : ImageResult()
