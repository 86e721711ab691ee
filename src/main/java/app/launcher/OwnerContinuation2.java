package app.launcher;

public final class OwnerContinuation2 extends ContinuationBase {
	public final SurveyStepFortyEight owner;
	public Object result;
	public int label;

	public OwnerContinuation2(SurveyStepFortyEight owner, ContinuationBase continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= 0x80000000;
		return this.owner.proceed(this);
	}
}
