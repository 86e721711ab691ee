/*
 * Names the kinds of push message data the backend sends and supplies the serializer that reads
 * one of them into its matching subclass.
 */
package dralalio.launcher.backend.push.data.model;

import kotlinx.serialization.SealedClassSerializer;
import kotlin.reflect.KClass;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Reflection;

/**
 * Data of a push message from the backend: an invitation reward was accepted or is available.
 */
public interface PushData {

public static final class Companion {
    public static final Companion INSTANCE = new Companion();

    public final KSerializer serializer() {
        // The subclass and serializer arrays pair up by position, so a new kind must be added to
        // both at the same index.
        return new SealedClassSerializer("dralalio.launcher.backend.push.data.model.PushData", Reflection.getOrCreateKotlinClass(PushData.class), new KClass[]{Reflection.getOrCreateKotlinClass(InvitationRewardAccepted.class), Reflection.getOrCreateKotlinClass(InvitationRewardAvailable.class)}, new KSerializer[]{InvitationRewardAccepted.$serializer.INSTANCE, InvitationRewardAvailable.$serializer.INSTANCE}, new Annotation[0]);
    }
}
}
