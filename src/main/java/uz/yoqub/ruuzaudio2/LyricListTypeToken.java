package uz.yoqub.ruuzaudio2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import uz.yoqub.ruuzaudio2.models.LyricDomain;

// Gson type token for a list of lyrics.
public final class LyricListTypeToken extends TypeToken<List<? extends LyricDomain>> {
}
