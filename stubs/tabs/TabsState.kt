// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package tabs

class TabsState(var selectedTab: Long)
