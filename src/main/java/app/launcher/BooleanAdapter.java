package app.launcher;

import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.config.ExpressionConfiguration;

public class BooleanAdapter implements PrefsAccessor {
    @Override
    public EvaluationValue convert(Object obj, ExpressionConfiguration context) {
        return EvaluationValue.booleanValue((Boolean) obj);
    }

    @Override
    public boolean canConvert(Object obj) {
        return obj instanceof Boolean;
    }

    @Override
    public final IllegalArgumentException illegalArgument(Object obj) {
        return TypeErrors.unsupportedType(this, obj);
    }

}
