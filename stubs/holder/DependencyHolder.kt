// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package holder

class DependencyHolder(val dependency: Any?)
