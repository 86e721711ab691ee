/*
 * Abstract immutable holder whose constructor copies an id, three integers, an enabled flag and a
 * policy into public final fields.
 */
package app.launcher;

public abstract class ConnectionConfig {
    public final ConnectionPolicy policy;
    public final int id;
    public final int first;
    public final int second;
    public final int third;
    public final boolean enabled;

    public ConnectionConfig(int id, int first, int second, int third, boolean enabled, ConnectionPolicy policy) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.policy = policy;
    }
}
