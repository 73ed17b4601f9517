package listeners;

import com.yandex.mobile.ads.common.InitializationListener;

/** Callbacks handed to the SDKs; kind 8 is the ads SDK's initialisation, which needs no action. */
public final class ListenerLambda implements InitializationListener {
    public final int kind;
    public final Object owner;

    public ListenerLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onInitializationCompleted() {
    }
}
