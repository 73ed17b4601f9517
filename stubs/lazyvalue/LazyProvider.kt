// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package lazyvalue

interface LazyProvider<T> {
    fun get(): T
}
