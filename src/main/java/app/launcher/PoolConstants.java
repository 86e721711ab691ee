package app.launcher;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class PoolConstants {
  public static final Module POOL = ModuleDSLKt.module(false, new ActionDispatcher3Orphans(16));

  public static final Module getPool() {
    return POOL;
  }
}
