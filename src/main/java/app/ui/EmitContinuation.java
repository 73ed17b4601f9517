/*
 * Holds the resume state of a suspended MappedFlowCollector.emit call. When resumed, it stores the
 * result, sets the top bit of label and calls emit again with itself as the continuation.
 */
package app.ui;

import app.datastore.MappedFlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result; public int label; public final MappedFlowCollector owner;
    public EmitContinuation(MappedFlowCollector owner, Continuation c) { super(c);
    this.owner=owner; }
    @Override
    public final Object invokeSuspend(Object res){
        // The result and the flagged label are written before emit is called, because emit is
        // re-entered with this object and a null value.
        this.result=res; this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this); }
}
