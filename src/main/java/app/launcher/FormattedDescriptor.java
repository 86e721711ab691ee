/*
 * Immutable holder of a name and a parameter map together with a DescriptorHandler and a
 * WidgetConfig. All four fields are set once in the constructor, and only the name and the config
 * have getters.
 */
package app.launcher;

import java.util.Map;

public final class FormattedDescriptor {
   public final String name;
   public final Map params;
   public final DescriptorHandler handler;
   public final WidgetConfig config;

   public FormattedDescriptor(String name, Map params, DescriptorHandler handler, WidgetConfig config) {

      this.name = name;
      this.params = params;
      this.handler = handler;
      this.config = config;
   }

   public final WidgetConfig getConfig() {
      return this.config;
   }

   public final String getName() {
      return this.name;
   }
}
