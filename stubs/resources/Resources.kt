// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package resources

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class ThemedContext(base: Context) : ContextWrapper(base) {
    companion object {
        fun superResources(context: ThemedContext): Resources = context.baseContext.resources
    }
}

class ResourcesWrapper(val resources: Resources)
