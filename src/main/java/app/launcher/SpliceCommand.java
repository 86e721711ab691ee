package app.launcher;

/**
 * A base for commands that carry no payload and no time signal, and write nothing.
 */
public abstract class SpliceCommand implements SpliceCommandSpec {
   @Override
   public final void write(WidgetLabels writer) {
   }

   @Override
   public final byte[] getPayload() {
      return null;
   }

   @Override
   public final FrameInfo getTimeSignal() {
      return null;
   }

   @Override
   public String toString() {
      // Only the simple name of the concrete subclass identifies the command type here.
      return "SCTE-35 splice command: type=" + this.getClass().getSimpleName();
   }
}
