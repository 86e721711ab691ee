/*
 * Builds one of three components for a dependency container, chosen by the index fixed at
 * construction. Index 0 assembles an AnalyticsClient from instances and providers pulled out of
 * the holder. Index 1 hands the owner and holder to FirebaseMessagingRegistrar, and every other
 * index goes to RemoteConfigRegistrar.
 */
package app.launcher;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory3 implements ComponentCreator {
    public final int caseIndex;
    public final ClassArgument owner;

    public ComponentFactory3(ClassArgument argument, int i) {
        this.caseIndex = i;
        this.owner = argument;
    }

    @Override
    public final Object create(ObjectHolderOrphans objectHolder) {
        // Any index other than 0 and 1, including a negative one, falls to the remote config
        // branch.
        switch (this.caseIndex) {
            case 0:
                return new AnalyticsClient(
                        (Context) objectHolder.getInstanceOf(Context.class),
                        ((ConfigSource) objectHolder.getInstanceOf(ConfigSource.class)).get(),

                        objectHolder.getSetForClass(IconVariant.class),
                        objectHolder.getProviderOf(TimeSource.class),
                        (Executor) objectHolder.getInstance(this.owner));
            case 1:
                return FirebaseMessagingRegistrar.o5zBcAdnVBZz2mmMk9T(this.owner, objectHolder);
            default:
                return RemoteConfigRegistrar.o5zBcAdnVBZz2mmMk9T(this.owner, objectHolder);
        }
    }
}
