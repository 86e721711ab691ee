package app.launcher;

import androidx.datastore.preferences.protobuf.imylPiqKhQivVlNRWNSqL6U2h;

public final class ProtoBuilderBase extends androidx.datastore.preferences.protobuf.GeneratedMessageLite.Builder {
	
	/**
	 * Adds nothing to MessageBuilder; it only fixes the parent type.
	 */
	public ProtoBuilderBase(imylPiqKhQivVlNRWNSqL6U2h parent) {
		super(parent);
	}
}
