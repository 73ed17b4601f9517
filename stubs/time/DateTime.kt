// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package time

import java.util.TimeZone

class DateTime(val timestampMillis: Long) {
    companion object {
        val TIME_ZONE: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
