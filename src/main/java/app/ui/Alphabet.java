/*
 * Two constants, KIRILL and LOTIN, with a private constructor that does nothing.
 */
package app.ui;

public enum Alphabet {
    KIRILL,
    LOTIN;

    private Alphabet(){}
}
