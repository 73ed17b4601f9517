// Minimal type stand-in for dead merged code that nothing runs (see README, "Stand-ins"): a
// continuation of the Kotlin coroutines library under the merged code's name.
package common;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
