package app.launcher;

/** A work item as the constraint controllers see it: its id and the constraints it runs under. */
public final class Request {
    public final String id;
    public final JobConstraints constraints;

    public Request(String id, JobConstraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }

    @Override
    public String toString() {
        return "{WorkSpec: " + id + "}";
    }
}
