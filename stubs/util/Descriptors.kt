// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package util

import serialdesc.Descriptor

fun descriptorHashCode(node: Any?, parameters: List<Descriptor>): Int = parameters.hashCode()

fun buildDescriptor(name: String, kind: Any, parameters: Array<Descriptor>, builder: Any?): Descriptor =
    object : Descriptor {}
