/*
 * Pairs an integer kind tag with a target object and forwards task success results to that target.
 * Kind 0 instances observe a host's live data. Kind 5 instances hold built audio attributes.
 */
package app.launcher;

import android.media.AudioAttributes;
import android.os.Build;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public class TaskDispatcher implements OnSuccessListener {
	public static TaskDispatcher instance;
	public final int type;
	public Object target;

	public TaskDispatcher(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	public TaskDispatcher(BreakerHost breakerHost, ContextMenuSource observedState) {
		this.type = 0;
		this.target = observedState;
		// Registers with observeForever, so the observer has no lifecycle owner and stays active
		// until it is removed explicitly.
		ValueObserver valueObserver = new ValueObserver(0, this);
		AppCompatHost sharedInstance2 = (AppCompatHost) breakerHost;
		sharedInstance2.liveData.observeForever(valueObserver);
	}

	public TaskDispatcher(SharedInstance2 sharedInstance2) {
		this.type = 5;
		AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
		int i = Build.VERSION.SDK_INT;
		// Each setter is applied only on an API level that has it, so older devices get the base
		// attributes.
		if (i >= 29) {
			AudioApi29.setAllowedCapturePolicy(usage);
		}
		if (i >= 32) {
			AudioApi32.setSpatializationBehavior(usage);
			AudioApi32.setContentSpatialized(usage);
		}
		this.target = usage.build();
	}

	@Override
	public void onSuccess(Object obj) {
		// The success result goes to target as a Function1, so this works only for instances built
		// with a function target.
		Function1 action3 = (Function1) target;
		action3.invoke(obj);
	}
}
