// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package ub

import kotlinx.coroutines.flow.FlowCollector

class p0_2

class l1(val b: Throwable)

class w_2(val upstream: Any?, val transform: Any?, val kind: Int) {
    suspend fun a(collector: FlowCollector<Any?>) = Unit
}
