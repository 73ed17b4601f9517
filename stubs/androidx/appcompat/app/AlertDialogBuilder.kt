// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package androidx.appcompat.app

class q_2

class DialogParams {
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
}

class AlertDialogBuilder {
    @JvmField val a = DialogParams()

    fun setTitle(title: CharSequence?) = this
}
