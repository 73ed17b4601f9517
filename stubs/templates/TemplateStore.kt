// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package templates

class TemplateStore(val errorLogger: Any?)
