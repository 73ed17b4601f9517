package app.ui;

import ya.Continuation;

public final class ResultContinuation extends ab.ContinuationImpl {
    public final LyricsLoader owner;
    public Object result; public int stateMask; public LyricsLoader cache; public String key;
    public ResultContinuation(LyricsLoader owner, Continuation c) { super(c); this.owner = owner; }
    @Override
    public final Object invokeSuspend(Object res) { this.result = res;
    this.stateMask |= Integer.MIN_VALUE; return owner.loadLyrics(null, this); }
}
