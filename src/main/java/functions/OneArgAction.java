package functions;

import kotlin.jvm.functions.Function1;

/** A one-argument function of the app's merged lambdas. */
public interface OneArgAction extends Function1<Object, Object> {
}
