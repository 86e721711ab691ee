/*
 * Control message that carries only a URL and a control code: it has no payload and no format,
 * process does nothing, and toString renders both fields in an Ait(...) form.
 */
package app.launcher;

public final class AitControlMessage implements ControlMessage {
	public final int controlCode;
	public final String url;

	public AitControlMessage(String url, int controlCode) {
		this.controlCode = controlCode;
		this.url = url;
	}

	@Override
	public final byte[] getPayload() {
		return null;
	}

	@Override
	public final androidx.media3.common.Format getCell() {
		return null;
	}

	@Override
	public final void process(WidgetLabels order) {}

	@Override
	public final String toString() {
		return MessageBuilder.appendBoth(new StringBuilder(
			"Ait(controlCode=").append(this.controlCode).append(",url="),
			this.url, ")");
	}
}
