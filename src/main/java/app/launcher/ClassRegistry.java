/*
 * Builds one shared ProRepository when the class loads. Three class-to-adapter pairs go into
 * fieldMap, and copies of fieldMap and the still-empty metaMap are passed with
 * ParcelWriter.DEFAULT and 12.
 */
package app.launcher;

import java.util.HashMap;

public abstract class ClassRegistry {
    public static final ProRepository registry;

    static {
        HashMap fieldMap = new HashMap<>();
        HashMap metaMap = new HashMap<>();
        TypeToken token = ParcelWriter.DEFAULT;

        fieldMap.put(ClassRegistry.class, ClassAdapterA.adapter);
        metaMap.remove(ClassRegistry.class);
        fieldMap.put(ClassAdapterB.class, ClassAdapterC.adapter);
        metaMap.remove(ClassAdapterB.class);
        fieldMap.put(ClassAdapterD.class, ClassAdapterE.adapter);
        metaMap.remove(ClassAdapterD.class);

        registry = new ProRepository(new HashMap(fieldMap), new HashMap(metaMap), token, 12);
    }
}
