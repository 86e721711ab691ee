/*
 * Runnable that delivers one int, index, to a target whose kind the type field picks: an adapter
 * item refresh, an animator progress value, resuming or pausing a list of lifecycle tasks, a
 * callback target, or, for any other type, a Dispatcher.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable implements Runnable {
  public final Object target;
  public final int type;
  public int index;

  public DispatchRunnable(Object target, int index, int type) {
    this.type = type;
    this.target = target;
    this.index = index;
  }

  /**
   * Type 0 with index -1; run passes whatever index holds when it executes, and index is public
   * and mutable.
   */
  public DispatchRunnable(WaveView waveView) {
    this.type = 0;
    this.target = waveView;
    index = -1;
  }

  @Override
  public void run() {
    // type selects how the index is delivered to the target
    switch (type) {
      case 0: {
        WaveView waveView = (WaveView) target;
        waveView.adapter.notifyItemChanged(index, 4);
        return;
      }
      case 1: {
        ExpansionAnimator animator = (ExpansionAnimator) target;
        int position = index;
        ExpansionAnimatorFactory factory = (ExpansionAnimatorFactory) animator.target;
        if (factory != null) {
          // Skipped when the animator has no target; the index becomes the progress value.
          factory.setProgress(position);
        }

        return;
      }
      case 2: {
        List tasks = (List) target;
        int size = tasks.size();
        int state = index;
        // Index 1 resumes every task; any other value, including 0, pauses them all.
        if (state == 1) {
          for (int i = 0; i < size; ++i) {
            ((LifecycleTask) tasks.get(i)).resume();
          }

        } else {
          for (int i = 0; i < size; ++i) {
            ((LifecycleTask) tasks.get(i)).pause();
          }

        }
        return;
      }
      case 3: {
        Target callbackTarget = (Target) target;
        callbackTarget.target.process(index);
        return;
      }
      default: {
        Dispatcher dispatcher = (Dispatcher) target;
        dispatcher.dispatch(index);
        return;
      }
    }
  }

  public DispatchRunnable(List list, int index, Throwable throwable) {
    this.type = 2;
    NullChecks.checkNotNull("initCallbacks cannot be null", list);
    // Copies the list, so changes the caller makes after construction don't alter which tasks run.
    this.target = new ArrayList<>(list);
    this.index = index;
  }
}
