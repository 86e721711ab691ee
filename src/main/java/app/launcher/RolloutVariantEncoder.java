package app.launcher;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class RolloutVariantEncoder implements ObjectEncoder {
    public static final RolloutVariantEncoder instance;
    public static final FieldDescriptor PARAMETER_KEY_FIELD;
    public static final FieldDescriptor PARAMETER_VALUE_FIELD;
    public static final FieldDescriptor ROLLOUT_VARIANT_FIELD;
    public static final FieldDescriptor TEMPLATE_VERSION_FIELD;

    static {
        RolloutVariantEncoder rolloutVariantEncoder = new RolloutVariantEncoder();
        instance = rolloutVariantEncoder;

        ROLLOUT_VARIANT_FIELD = FieldDescriptor.of("rolloutVariant");
        PARAMETER_KEY_FIELD = FieldDescriptor.of("parameterKey");
        PARAMETER_VALUE_FIELD = FieldDescriptor.of("parameterValue");
        TEMPLATE_VERSION_FIELD = FieldDescriptor.of("templateVersion");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutVariantMessage rolloutVariantMessage = (RolloutVariantMessage) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(ROLLOUT_VARIANT_FIELD, rolloutVariantMessage.rolloutVariant);
        objectEncoderContext.add(PARAMETER_KEY_FIELD, rolloutVariantMessage.parameterKey);
        objectEncoderContext.add(PARAMETER_VALUE_FIELD, rolloutVariantMessage.parameterValue);
        objectEncoderContext.add(TEMPLATE_VERSION_FIELD, rolloutVariantMessage.templateVersion);
    }
}
