// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package views

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView

interface ClippingContainer {
    fun setNeedClipping(needClipping: Boolean)
}

class InputEditText(context: Context) : EditText(context)

interface OrientedLayout {
    fun setOrientation(orientation: Int)
}

interface WrapContainerLayout {
    fun setWrapDirection(direction: Int)
}

interface ScalableImageView {
    fun setImageScale(scaleType: ImageView.ScaleType)
}

class PagerHolder(val view: Any?)

class TabsAdapter(val pagerHolder: PagerHolder?)

class TabsView(context: Context) : View(context) {
    var divTabsAdapter: TabsAdapter? = null
}
