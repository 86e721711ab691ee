/*
 * Runnable that calls ctx.idleTask.runIdle when run, whatever the type value.
 */
package app.launcher;

public final class IdleRunnable implements Runnable {
  public final int type;
  public final IdleHost ctx;

  public IdleRunnable(int type, IdleHost ctx) {
    super();
    this.type = type;
    this.ctx = ctx;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0: ctx.idleTask.runIdle(); break;
      default: ctx.idleTask.runIdle(); break;
    }
  }
}
