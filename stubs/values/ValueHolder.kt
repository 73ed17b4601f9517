// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package values

class ValueHolder(val value: Any?)
