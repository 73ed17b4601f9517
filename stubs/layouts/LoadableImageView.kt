// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package layouts

import android.content.Context
import android.view.View

class LoadableImageView(context: Context) : View(context)
