package app.launcher;

public final class SettingsBuilder extends MessageBuilderBase {
  public SettingsBuilder(MessageBase builder) {
    super(builder);
  }
}
