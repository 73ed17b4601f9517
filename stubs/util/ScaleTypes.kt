// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package util

import android.widget.ImageView
import model.ImageScale

object ScaleTypes {
    fun toScaleType(scale: ImageScale): ImageView.ScaleType =
        if (scale == ImageScale.FILL) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
}
