/*
 * Immutable holder bundling four collaborators into public final fields that are set once by the
 * constructor.
 */
package app.launcher;

public final class ServiceConfig2 {
   
    public final AppAction first;
    public final IconPackCallback second;
    public final Marker6 third;
    public final DeviceStateProvider fourth;
  
   /**
    * Parameters come in a different order than the fields, so callers must pass the callback first
    * and the action second.
    */
   public ServiceConfig2(IconPackCallback value2, AppAction value, DeviceStateProvider value4, Marker6 value3) {
      super();
      first = value;
      second = value2;
      third = value3;
      fourth = value4;
   }

}
