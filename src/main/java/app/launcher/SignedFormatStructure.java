/*
 * Wraps a SurveyStepWrapper and collects the distinct sign values of its fields, rejecting a
 * wrapper that has none. Its sign format puts a single sign step ahead of the wrapped format and
 * merges the two. Equality and toString follow the wrapped source, and building the encoding spec
 * first asks the source to prepare its encoding.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class SignedFormatStructure implements FormatStructure {
    public final Set signFields;
    public final SurveyStepWrapper source;

    public SignedFormatStructure(SurveyStepWrapper parent) {
        this.source = parent;
        java.util.List disabledWrappers = AnimationHelper.createList();
        KeyframeApplier.collectFields(disabledWrappers, parent);
        java.util.List flattenList = AnimationHelper.buildList(disabledWrappers);
        ArrayList fields = new ArrayList();
        ListIterator listIterator = flattenList.listIterator(0);
        // The iterator is cast to ItemIterator, so the list from buildList must hand out iterators
        // of that type, or a ClassCastException is thrown on the first pass.
        while (true) {
            ItemIterator subItemIterator = (ItemIterator) listIterator;
            if (!subItemIterator.hasNext()) {
                break;
            }
            FieldSign itemModifier = ((FieldEntry) subItemIterator.next()).getSpec().getSign();
            // Fields whose spec has no sign are skipped, so they add nothing to the set.
            if (itemModifier != null) {
                fields.add(itemModifier);
            }
        }
        // Converting to a set drops duplicates, so several fields sharing one sign count as a
        // single entry.
        Set fieldSet = CollectionsKt.toSet(fields);
        this.signFields = fieldSet;
        // The check runs after the field is assigned, but throwing here stops the constructor, so
        // no instance with an empty sign set is returned.
        if (fieldSet.isEmpty()) {
            throw new IllegalArgumentException("Signed format must contain at least one field with a sign");
        }
    }

    @Override // app.launcher.FormatStructure
    public final ValueType getSignFormat() {
        // The step's label embeds the set's string form, such as "sign for [...]", and the step's
        // action receives this structure.
        ValueType signStage = new ValueType(Collections.singletonList(new SignStep(new ViewActionLambdaOrphans(2, this), "sign for " + this.signFields)), SharedStages.DEFAULT);
        // The sign stage is listed before the inner format, so it is the first element passed to
        // merge.
        return PreferenceFactory.merge(CollectionsKt.listOf(new ValueType[]{signStage, this.source.inner.getFormat()}));
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other instanceof SignedFormatStructure) {
            SurveyStepWrapper otherWrapper = ((SignedFormatStructure) other).source;
            if (this.source.equals(otherWrapper)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash uses source.inner with a fixed offset of 1231, while equals compares source, so
        // equal sources must have equal inner values for the two to agree.
        return (this.source.inner.hashCode() * 31) + 1231;
    }

    @Override // app.launcher.FormatStructure
    public final EncodingSpec getEncodingSpec() {
        // prepareEncoding is called for its effect on the source, and a fresh default EncodingSpec
        // is returned on every call.
        this.source.prepareEncoding();
        return new EncodingSpec();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SignedFormatStructure(" + this.source + ")";
    }
}
