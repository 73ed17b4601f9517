// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package keys

class EntryKey(val scope: String, val path: String, val id: Long)
