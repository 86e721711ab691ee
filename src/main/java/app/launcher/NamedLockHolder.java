/*
 * Gives every holder made with the same name the same ReentrantLock. Locks come from a static
 * name-to-lock map that fills on first use and is guarded by LOCK. A LockLogger is attached only
 * when withLog is true.
 */
package app.launcher;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLockHolder {

  public static final LockRegistryMonitor LOCK = new LockRegistryMonitor();
  public static final LinkedHashMap locksByName = new LinkedHashMap();
  public final ReentrantLock lock;
  public final LockLogger logger;

  public NamedLockHolder(final String name, final boolean withLog) {
    ReentrantLock nameLock;
    // Lookup and insert run under one monitor, so two threads asking for the same new name at once
    // share a single lock.
    synchronized (LOCK) {
      LinkedHashMap locks = locksByName;
      nameLock = (ReentrantLock)locks.get(name);
      if (nameLock == null) {
        ReentrantLock created = new ReentrantLock();
        locks.put(name, created);
        nameLock = created;
      }
    }

    this.lock = nameLock;
    logger = withLog ? new LockLogger(name, 13) : null;
  }
}
