/*
 * Animation step with two behaviours chosen by its constructor. In mode 0 it makes a view visible
 * on show and, on advance, applies the stored visibility unless onStart has run. In mode 1 it
 * tracks a step queue: the first show fires the queue callback's onShow, and each advance counts a
 * finished step. When the count reaches the queue's size, it fires onFinish and resets.
 */
package app.launcher;

public final class VisibilitySequencer extends BaseAnimationStep {

   public final int mode;
   public final Object target;
   // mode 0: visibility to apply; mode 1: number of finished steps
   public int value;
   public boolean done;

   public VisibilitySequencer(ViewHolderTarget target, int visibility) {
      super();
      this.mode = 0;
      this.target = target;
      this.value = visibility;
      this.done = false;
   }

   public VisibilitySequencer(StepQueue queue) {
      super();
      this.mode = 1;
      this.target = queue;
      this.done = false;
      this.value = 0;
   }

   @Override
   public void onStart() {
      switch(this.mode) {
      case 0:
         // Marking the step as started stops advance from overwriting the view's visibility.
         this.done = true;
         return;
      default:
         return;
      }
   }

   @Override
   public final void show() {
      switch(this.mode) {
      case 0:
         ((ViewHolderTarget)this.target).view.setVisibility(0);
         return;
      default:
         if(!this.done) {
            this.done = true;
            AnimationCallback callback = ((StepQueue)this.target).callback;
            if(callback != null) {
               callback.onShow();
            }
         }

         return;
      }
   }

   @Override
   public final void advance() {
      switch(this.mode) {
      case 0:
         if(!this.done) {
            ((ViewHolderTarget)this.target).view.setVisibility(this.value);
         }

         return;
      default:
         // For example, with three steps in the queue, the third advance makes the value 3, fires
         // onFinish and resets.
         int finished = ++this.value;
         StepQueue queue = (StepQueue)this.target;
         if(finished == queue.steps.size()) {
            AnimationCallback callback = queue.callback;
            if(callback != null) {
               callback.onFinish();
            }

            // Resetting the counter and the flag and clearing running lets the queue be run again,
            // with onShow able to fire again.
            this.value = 0;
            this.done = false;
            queue.running = false;
         }

         return;
      }
   }
}
