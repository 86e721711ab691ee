/*
 * Builds a Typeface from one font family object by reflectively calling Typeface's non-public
 * createFromFamiliesWithDefault. getCreateMethod finds that method for a given family class and
 * makes it accessible. createTypeface wraps the instance in a one-element array of that class and
 * invokes the method statically.
 */
package app.launcher;

import android.graphics.Typeface;

import java.lang.reflect.Method;

public final class FontFamilyFactory extends ReflectiveTypefaceFactory {

    @Override
    public Typeface createTypeface(Object instance) {
        try {
            Object firstElement = java.lang.reflect.Array.newInstance(familyClass, 1);
            java.lang.reflect.Array.set(firstElement, 0, instance);

            // The receiver is null because the method is static. "sans-serif" and the two -1 ints
            // are passed as fixed arguments.
            return (Typeface) createMethod.invoke(
                    null,
                    firstElement,
                    "sans-serif",
                    -1,
                    -1
            );
        } catch (IllegalAccessException | java.lang.reflect.InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, with the original exception kept as the
            // cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method getCreateMethod(Class family) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        // The array class is obtained by creating a throwaway one-element array, because the
        // method takes an array of families.
        Class<?> familyArray = java.lang.reflect.Array.newInstance(family, 1).getClass();

        Class<?>[] params = new Class<?>[]{
                familyArray,
                String.class,
                int.class,
                int.class
        };

        Method method = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", params);
        method.setAccessible(true);
        return method;
    }
}
