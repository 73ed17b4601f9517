// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package widget

import android.content.Context
import android.widget.FrameLayout

class ImageContainer(context: Context) : FrameLayout(context)
