package app.launcher;

import dralalio.launcher.niagarald.NiagaraClient;
import dralalio.launcher.util.exception.HttpException;

public final class HttpTask extends ContinuationBase {
    public Object input;
    public String name;
    public final NiagaraClient owner;
    public HttpException error;
    public HttpResponse result;
    public int state;

    public HttpTask(NiagaraClient owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.sendRequest(this);
    }
}
