// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package expressions

interface ExpressionResolver

interface Expression {
    fun evaluate(resolver: ExpressionResolver): Any?
}
