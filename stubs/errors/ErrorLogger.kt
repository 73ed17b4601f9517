// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package errors

interface ErrorLogger {
    fun log(error: Throwable)
}
