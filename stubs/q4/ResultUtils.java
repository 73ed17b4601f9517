// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById, which no registry here
// serves; throwOnFailure hands on to the Kotlin library.
package q4;

import android.view.View;

public final class ResultUtils {

    public static View findChildViewById(View rootView, int id) {
        return common.ResultUtils.findChildViewById(rootView, id);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
