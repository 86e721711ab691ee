package dralalio.launcher.backend.push.data.model;

import kotlinx.serialization.SealedClassSerializer;
import app.launcher.InvitationReward;
import app.launcher.Predicate;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Reflection;

public final class PushData$Companion {
    public static final PushData$Companion INSTANCE = new PushData$Companion();

    public final KSerializer serializer() {
        // The subclass array and the serializer array are matched by position, so a new subtype
        // must be added to both at the same index. Each call builds a new serializer.
        return new SealedClassSerializer("dralalio.launcher.backend.push.data.model.PushData", Reflection.getOrCreateKotlinClass(InvitationReward.class), new Predicate[]{Reflection.getOrCreateKotlinClass(InvitationRewardAccepted.class), Reflection.getOrCreateKotlinClass(InvitationRewardAvailable.class)}, new KSerializer[]{InvitationRewardAccepted.$serializer.INSTANCE, InvitationRewardAvailable.$serializer.INSTANCE}, new Annotation[0]);
    }
}
