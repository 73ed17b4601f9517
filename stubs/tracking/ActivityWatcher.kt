// Stand-in for an outside library's activity watcher that no registry here serves: MyApp only
// builds it, lazily, for the activities it names.
package tracking

import android.app.Application

class ActivityWatcher(val application: Application, val activities: List<Class<*>>)
