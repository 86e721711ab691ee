/*
 * Plain mutable holder for a sync request's account, authorities, flags, extras and sync types,
 * with no logic and only Java default values.
 */
package app.launcher;

import android.accounts.Account;

import java.util.HashMap;
import java.util.HashSet;

public final class SyncRequest {
    public String adapterType;
    public Account account;
    public String contentAuthority;
    public String authority;
    public boolean ignoreSettings;
    public HashMap extras;
    public boolean force;
    public boolean expedited;
    public HashSet syncTypes;
}
