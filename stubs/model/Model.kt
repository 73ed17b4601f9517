// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package model

import expressions.Expression

abstract class Div

class ExpressionValue(val expression: Expression)

class ExpressionDiv(val value: ExpressionValue) : Div()

class KeyedItem(val key: Expression)

enum class ImageScale { FILL, FIT }

enum class KeyboardType { SINGLE_LINE_TEXT, MULTI_LINE_TEXT, PHONE, NUMBER, EMAIL, URI, PASSWORD }

enum class Orientation { HORIZONTAL, VERTICAL }

enum class Visibility { VISIBLE, INVISIBLE, GONE }
