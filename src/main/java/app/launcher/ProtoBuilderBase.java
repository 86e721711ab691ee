package app.launcher;

/**
 * Builder of a generated message: starts from the message's default instance and copies it on the
 * first write, so a shared instance is never changed.
 */
public class ProtoBuilderBase {
	public final MessageBase defaultInstance;
	public MessageBase instance;
	public boolean isBuilt;

	public ProtoBuilderBase(MessageBase parent) {
		this.defaultInstance = parent;
		this.instance = (MessageBase) parent.dynamicMethod(4);
	}

	/** Before a setter writes: gives the builder a message of its own once one was built. */
	public final void copyOnWrite() {
		if (this.isBuilt) {
			MessageBase copy = this.instance.copy();
			this.instance = copy;
			this.isBuilt = false;
		}
	}

	/** The message built so far; later writes go to a fresh message. */
	public final MessageBase build() {
		this.isBuilt = true;
		return this.instance;
	}
}
