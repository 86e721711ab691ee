package app.launcher;

public interface Defaults {

   /**
    * Shared default instance reachable through the interface.
    */
   Defaults2 Companion = Defaults2.instance;
}
