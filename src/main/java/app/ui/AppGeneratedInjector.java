package app.ui;

/** Hilt injector of {@link uz.yoqub.ruuzaudio2.MyApp}; the component that builds it implements it. */
public interface AppGeneratedInjector {
}
