package app.launcher;

import dralalio.launcher.niagarald.NiagaraClient;
import dralalio.launcher.util.exception.HttpException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HttpTask extends ContinuationImpl {
    public Object input;
    public String name;
    public final NiagaraClient owner;
    public HttpException error;
    public HttpResponse result;
    public int state;

    public HttpTask(NiagaraClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.sendRequest(this);
    }
}
