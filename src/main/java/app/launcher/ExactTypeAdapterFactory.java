package app.launcher;

import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements AdapterFactory {

    public ExactTypeAdapterFactory(
            BundleDates bundleDates,
            TypeToken typeToken,
            boolean nullSafe) {
        this.gson = bundleDates;
        this.typeToken = typeToken;
        this.nullSafe = nullSafe;
    }

    @Override
    public final ValueAdapter create(GsonContext context, TypeToken type) {
        TypeToken typeToken = this.typeToken;
        if (typeToken == null) {
            // Without an exact type this factory cannot match; fails with a NullPointerException.
            type.getRawType();
            throw null;
        } else {
            // Matches the exact type, or only its raw type when that is allowed.
            if (typeToken.equals(type) || (nullSafe && typeToken.getType() == type.getRawType())) {
                return new TreeValueAdapter(gson, context, type, this);
            }
        }
        // A null result means this factory does not handle the requested type.
        return null;
    }
    public final BundleDates gson;

    public final TypeToken typeToken;

    /**
     * When true, a type whose raw type equals the stored type also matches.
     */
    public final boolean nullSafe;
}
