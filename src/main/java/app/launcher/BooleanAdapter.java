package app.launcher;

public class BooleanAdapter implements PrefsAccessor {
    @Override
    public EvalResult create(Object obj, ReadContext context) {
        return EvalResult.of((Boolean) obj);
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Boolean;
    }

    @Override
    public final IllegalArgumentException requireValid(Object obj) {
        return TypeErrors.requireValid(this, obj);
    }

}
