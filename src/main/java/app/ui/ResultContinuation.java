/*
 * Holds the resume state of a suspended LyricsLoader.loadLyrics call. When resumed, it stores the
 * result, sets the top bit of stateMask and calls loadLyrics again with a null first argument and
 * itself as the continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LyricsLoader owner;
    /**
     * The cache and key fields are kept on this object so their values persist between the
     * suspension and the resumed call.
     */
    public Object result; public int stateMask; public LyricsLoader cache; public String key;
    public ResultContinuation(LyricsLoader owner, Continuation c) { super(c); this.owner = owner; }
    @Override
    public final Object invokeSuspend(Object res) { this.result = res;
    this.stateMask |= Integer.MIN_VALUE; return owner.loadLyrics(null, this); }
}
