package app.launcher;

public enum EventType implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int number;

    @Override
    public final int getNumber() {
        return this.number;
    }

    private EventType(int number) {
        this.number = number;
    }
}
