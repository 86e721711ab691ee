package app.launcher;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Builds typefaces through the platform's hidden FontFamily API: the family class and the factory
 * method are looked up once by reflection; a subclass says which method and how to call it.
 */
public abstract class ReflectiveTypefaceFactory {

    public final Class familyClass;
    public final Method createMethod;

    public ReflectiveTypefaceFactory() {
        Class family;
        Method method;
        try {
            family = Class.forName("android.graphics.FontFamily");
            method = getCreateMethod(family);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // Without the hidden API (older or stripped platforms) both stay null.
            family = null;
            method = null;
        }
        this.familyClass = family;
        this.createMethod = method;
    }

    public abstract Typeface createTypeface(Object instance);

    public abstract Method getCreateMethod(Class family) throws NoSuchMethodException;
}
