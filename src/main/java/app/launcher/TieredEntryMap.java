/*
 * A registry that sorts each added operator into one of three case-insensitive maps: constants,
 * right-associative operators, and all others. Lookups and key or value sets are answered per
 * tier, while the three membership checks delegate to RegistryChecks with this registry passed in.
 * Each set accessor copies the current keys or values into a new unmodifiable set, so later
 * additions do not appear in sets that were already returned.
 */
package app.launcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TieredEntryMap implements OperatorRegistry {
    /**
     * Because of CASE_INSENSITIVE_ORDER, "Sin" and "sin" are one key, so a later add under either
     * spelling replaces the value while the first spelling is kept; a null key throws.
     */
    final Map<String, ExpressionOperator> primaryEntries = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    final Map<String, ExpressionOperator> secondaryEntries = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    final Map<String, ExpressionOperator> tertiaryEntries = new TreeMap(String.CASE_INSENSITIVE_ORDER);

    /**
     * Entries are added in array order, so the last of several same-tier duplicates wins, and
     * calling with no arguments gives an empty registry.
     */
    public static OperatorRegistry fromEntries(Map.Entry<String, ExpressionOperator>... entries) {
        final TieredEntryMap map = new TieredEntryMap();
        Arrays.stream(entries).forEach(entry -> map.addEntry(entry.getKey(), entry.getValue()));
        return map;
    }

    public TieredEntryMap() {
    }

    @Override // app.launcher.OperatorRegistry
    public void addEntry(String key, ExpressionOperator value) {
        // The checks are ordered, so an operator that is both constant and right-associative goes
        // only to the primary tier. A null value throws here before anything is stored.
        if (value.isConstant()) {
            this.primaryEntries.put(key, value);
        } else if (value.isRightAssociative()) {
            this.secondaryEntries.put(key, value);
        } else {
            // Only the chosen map is updated, so one key can sit in several tiers if it is added
            // with operators of different kinds.
            this.tertiaryEntries.put(key, value);
        }
    }

    @Override // app.launcher.OperatorRegistry
    public Set<String> getPrimaryKeys() {
        Collection<String> keys = this.primaryEntries.keySet();
        // The copy is sized to the key count but loses the map's case-insensitive ordering, so
        // contains on the returned set is case-sensitive.
        HashSet<String> set = new HashSet<>(keys.size());
        for (String key : keys) {
            // Keys cannot be null at this point, because the case-insensitive TreeMap already
            // throws on a null key when it is inserted.
            Objects.requireNonNull(key);
            set.add(key);
        }
        return Collections.unmodifiableSet(set);
    }

    @Override // app.launcher.OperatorRegistry
    public Set<String> getSecondaryKeys() {
        Collection<String> keys = this.secondaryEntries.keySet();
        // The same snapshot and case-sensitivity rules as getPrimaryKeys apply to the secondary
        // tier.
        HashSet<String> set = new HashSet<>(keys.size());
        for (String key : keys) {
            Objects.requireNonNull(key);
            set.add(key);
        }
        return Collections.unmodifiableSet(set);
    }

    @Override // app.launcher.OperatorRegistry
    public Set<String> getTertiaryKeys() {
        Collection<String> keys = this.tertiaryEntries.keySet();
        // The same snapshot and case-sensitivity rules as getPrimaryKeys apply to the tertiary
        // tier.
        HashSet<String> set = new HashSet<>(keys.size());
        for (String key : keys) {
            Objects.requireNonNull(key);
            set.add(key);
        }
        return Collections.unmodifiableSet(set);
    }

    @Override // app.launcher.OperatorRegistry
    public ExpressionOperator getPrimaryEntry(String key) {
        // Lookup ignores case, so "SIN" finds an entry added as "sin"; a missing key returns null.
        return this.primaryEntries.get(key);
    }

    @Override // app.launcher.OperatorRegistry
    public ExpressionOperator getSecondaryEntry(String key) {
        return this.secondaryEntries.get(key);
    }

    @Override // app.launcher.OperatorRegistry
    public ExpressionOperator getTertiaryEntry(String key) {
        return this.tertiaryEntries.get(key);
    }

    @Override // app.launcher.OperatorRegistry
    public Set<ExpressionOperator> getPrimaryValues() {
        Collection<ExpressionOperator> values = this.primaryEntries.values();
        // Values are deduplicated by their own equals, so one operator registered under two keys
        // appears once and the set can be smaller than the tier.
        HashSet<ExpressionOperator> set = new HashSet<>(values.size());
        for (ExpressionOperator value : values) {
            Objects.requireNonNull(value);
            set.add(value);
        }
        return Collections.unmodifiableSet(set);
    }

    @Override // app.launcher.OperatorRegistry
    public final boolean isPrimary(String key) {
        // Membership is decided by RegistryChecks using this registry, not by a direct map lookup
        // in this class.
        return RegistryChecks.hasPrimary(this, key);
    }

    @Override // app.launcher.OperatorRegistry
    public Set<ExpressionOperator> getSecondaryValues() {
        Collection<ExpressionOperator> values = this.secondaryEntries.values();
        // The same deduplicating snapshot as getPrimaryValues is taken here from the secondary
        // tier.
        HashSet<ExpressionOperator> set = new HashSet<>(values.size());
        for (ExpressionOperator value : values) {
            Objects.requireNonNull(value);
            set.add(value);
        }
        return Collections.unmodifiableSet(set);
    }

    @Override // app.launcher.OperatorRegistry
    public Set<ExpressionOperator> getTertiaryValues() {
        Collection<ExpressionOperator> values = this.tertiaryEntries.values();
        // The same deduplicating snapshot as getPrimaryValues is taken here from the tertiary
        // tier.
        HashSet<ExpressionOperator> set = new HashSet<>(values.size());
        for (ExpressionOperator value : values) {
            Objects.requireNonNull(value);
            set.add(value);
        }
        return Collections.unmodifiableSet(set);
    }

    @Override // app.launcher.OperatorRegistry
    public final boolean isSecondary(String key) {
        return RegistryChecks.hasSecondary(this, key);
    }

    @Override // app.launcher.OperatorRegistry
    public final boolean isTertiary(String key) {
        return RegistryChecks.hasTertiary(this, key);
    }
}
