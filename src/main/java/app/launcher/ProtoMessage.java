package app.launcher;

import java.util.List;

public final class ProtoMessage extends MessageBase {
	private static final ProtoMessage DEFAULT_INSTANCE;
	private int bitField;
	private ItemList3 items;
	private MessageInfo2 metadata;

	@Override // app.launcher.MessageBase
	public final Object dynamicMethod(int i) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objArr = {"", "", SchemaType.class, ""};
				return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new ProtoMessage();
			case 4:
				return new RawMessage(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}

	public final List getItemsList() {
		return this.items;
	}

	public final MessageInfo2 getMetadata() {
		MessageInfo2 metadata = this.metadata;
		return metadata == null ? MessageInfo2.getDefaultInstance() : metadata;
	}

	static {
		ProtoMessage protoMessage = new ProtoMessage();
		DEFAULT_INSTANCE = protoMessage;
		MessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
	}

	{
		this.items = EmptyObjectList.EMPTY;
	}
}
