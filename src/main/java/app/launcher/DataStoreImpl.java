/*
 * Coroutine context element that records which DataStore an enclosing update runs for, linked to
 * the element of any outer update. Before a nested update, updateData checks the candidate store
 * against each layer of that chain, from this element outward, and throws IllegalStateException on
 * a match. The other members delegate to the standard Element default implementations under one
 * shared key.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

public final class DataStoreImpl implements kotlin.coroutines.CoroutineContext.Element {

    /**
     * Element of the enclosing update, or null at the outermost one; these links form the chain
     * that updateData walks.
     */
    public final DataStoreImpl parent;
    public final androidx.datastore.core.DataStore transform;

    public DataStoreImpl(DataStoreImpl dataStoreImpl, androidx.datastore.core.DataStore transform) {
        this.parent = dataStoreImpl;
        this.transform = transform;
    }

    @Override // app.launcher.DataStoreNode
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key storeKey) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, storeKey);
    }

    // Walks up the parent chain and fails if the candidate is already being updated.
    public final void updateData(androidx.datastore.core.DataStore candidate) {
        DataStoreImpl currentContext = this;
        while (true) {
            androidx.datastore.core.DataStore layerTransform = currentContext.transform;
            // Identity comparison: only the very same DataStore instance is rejected, not an equal
            // one.
            if (layerTransform == candidate) {
                throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
            }
            DataStoreImpl parentContext = currentContext.parent;
            if (parentContext != null) {
                currentContext = parentContext;
            } else {
                return;
            }
        }
    }

    @Override // app.launcher.DataStoreBinding
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key storeKey) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, storeKey);
    }

    @Override // app.launcher.DataStoreNode
    public final kotlin.coroutines.CoroutineContext.Key getKey() {
        // Every instance returns the same key, so adding one to a context replaces the element of
        // an outer update rather than stacking; the parent field keeps the outer ones reachable.
        return ListenerRegistration.index;
    }

    @Override // app.launcher.DataStoreBinding
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext dataStoreBinding) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(this, dataStoreBinding);
    }

    @Override // app.launcher.DataStoreNode
    public final Object fold(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }
}
