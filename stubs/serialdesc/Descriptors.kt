// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package serialdesc

interface Descriptor

object OpenKind

class DescriptorNode(val typeParameters: List<Descriptor>)

class ContextualDescriptor(val original: Descriptor, val context: Any?)
