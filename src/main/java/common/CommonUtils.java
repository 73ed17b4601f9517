package common;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of the app's Java code and the colour of its links. */
public final class CommonUtils {

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The theme's link colour, so that links read the same on light and dark themes. */
    public static int getLinkColor(Context context) {
        return MaterialColors.getColor(context, android.R.attr.textColorLink, Color.BLUE);
    }
}
