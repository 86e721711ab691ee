package app.launcher;

/**
 * Receiver scope of the view blocks that take a scope and a View (haptic and click blocks of
 * ViewBinder and ActionDispatcher9, the button provider of SheetTileAdapter); the blocks only pass
 * it through.
 */
public interface Scope2 {
}
