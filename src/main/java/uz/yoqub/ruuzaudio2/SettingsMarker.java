package uz.yoqub.ruuzaudio2;

// Marker for the component that injects the settings fragment.
public interface SettingsMarker {
}
