package app.launcher;

import androidx.media3.common.Metadata;

import androidx.media3.common.MediaMetadata;

import androidx.media3.common.Format;

/**
 * Carries only a control code and URL; its wrapped bytes and format are null and populating
 * metadata does nothing.
 */
public final class AitControlMessage implements Metadata.Entry {
	public final int controlCode;
	public final String url;

	public AitControlMessage(String url, int controlCode) {
		this.controlCode = controlCode;
		this.url = url;
	}

	@Override
	public final byte[] getWrappedMetadataBytes() {
		return null;
	}

	@Override
	public final Format getWrappedMetadataFormat() {
		return null;
	}

	@Override
	public final void populateMediaMetadata(MediaMetadata.Builder order) {}

	@Override
	public final String toString() {
		return MessageBuilder.appendBoth(new StringBuilder(
			"Ait(controlCode=").append(this.controlCode).append(",url="),
			this.url, ")");
	}
}
