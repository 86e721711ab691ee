package app.launcher;

public final class SettingsBuilder extends ProtoBuilderBase {
  public SettingsBuilder(MessageBase builder) {
    super(builder);
  }
}
