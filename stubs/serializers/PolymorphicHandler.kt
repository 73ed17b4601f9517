// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package serializers

class PolymorphicHandler(val baseClass: Any?)
