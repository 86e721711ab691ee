package app.launcher;

public interface ValueHolder6 {
  Integer getSize();

  void setSize(Integer size);

  Integer getCapacity();

  void setCapacity(Integer capacity);

  Integer getLimit();

  void setLimit(Integer limit);

  Boolean isEnabled();

  void setEnabled(Boolean enabled);
}
