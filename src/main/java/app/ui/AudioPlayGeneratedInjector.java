package app.ui;

/** Hilt injector of {@link uz.yoqub.ruuzaudio2.AudioPlayActivity}; the component that builds it implements it. */
public interface AudioPlayGeneratedInjector {
}
