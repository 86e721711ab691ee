package app.launcher;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class LeisureUseInfo {
  public final long totalLeisureUse;
  public final Set<String> usedLeisurePackages;
  public final Set<String> activeLeisurePackages;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof LeisureUseInfo)) {
      return false;
    } else {
      LeisureUseInfo that = (LeisureUseInfo)other;
      if (!Durations.areEqual(this.totalLeisureUse, that.totalLeisureUse)) {
        return false;
      } else if (!Intrinsics.areEqual(this.usedLeisurePackages, that.usedLeisurePackages)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.activeLeisurePackages, that.activeLeisurePackages);
      }
    }
  }

  @Override
  public int hashCode() {
    int result = Durations.hashCodeOf(this.totalLeisureUse);
    result = 31 * (31 * result + this.usedLeisurePackages.hashCode()) + this.activeLeisurePackages.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "LeisureUseInfo(totalLeisureUse=" + Durations.format(this.totalLeisureUse) + ", usedLeisurePackages=" + this.usedLeisurePackages + ", activeLeisurePackages=" + this.activeLeisurePackages + ")";
  }

  public LeisureUseInfo(long totalLeisureUse, Set<String> usedLeisurePackages, Set<String> activeLeisurePackages) {
    this.totalLeisureUse = totalLeisureUse;
    this.usedLeisurePackages = usedLeisurePackages;
    this.activeLeisurePackages = activeLeisurePackages;
  }
}
