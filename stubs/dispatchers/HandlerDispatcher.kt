// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package dispatchers

import android.os.Handler

class HandlerDispatcher(val handler: Handler)
