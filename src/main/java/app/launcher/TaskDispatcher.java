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

/**
 * Each instance serves one role picked by the type code, and every method casts target to the
 * class that role expects. Calling a method that belongs to another role throws
 * ClassCastException.
 */
public class TaskDispatcher implements ClickCallback, OnSuccessListener {
	public static TaskDispatcher instance;
	public final int type;
	public Object target;

	public TaskDispatcher(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	/**
	 * Registers a permanent observer on the host's live data. Nothing shown removes it, so this
	 * dispatcher stays reachable for as long as that live data is.
	 */
	public TaskDispatcher(BreakerHost breakerHost, ContextMenuSource observedState) {
		this.type = 0;
		this.target = observedState;
		ValueObserver valueObserver = new ValueObserver(0, this);
		AppCompatHost sharedInstance2 = (AppCompatHost) breakerHost;
		sharedInstance2.liveData.observeForever(valueObserver);
	}

	@Override
	public boolean onLongClick(ButtonState clickEvent) {
		// Type 3 builds, sorts and posts the settings entry list. It only queues work and always
		// returns false.
		switch (type) {
		case 3:
			View view = clickEvent.view;
			SettingsScreen settingsScreen = (SettingsScreen) target;
			List list = CollectionsKt.sortedWith(EntryListBuilder.buildEntries(((SettingsHolder) settingsScreen.holder).getState().value, (ForecastCache) settingsScreen.advancedScreen, settingsScreen.primarySource, settingsScreen.secondarySource), new SortKeyFunction(1));
			((AppCompatHost) settingsScreen.executor).execute(new EntryListTask(list, settingsScreen, view, 0));
			break;
		}

		return false;
	}

	public TaskDispatcher(SharedInstance2 sharedInstance2) {
		this.type = 5;
		AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
		int i = Build.VERSION.SDK_INT;
		// Capture policy needs API 29 and spatialization needs API 32. The attributes are then
		// built once and kept as the target.
		if (i >= 29) {
			AudioApi29.setAllowedCapturePolicy(usage);
		}
		if (i >= 32) {
			AudioApi32.setSpatializationBehavior(usage);
			AudioApi32.setContentSpatialized(usage);
		}
		this.target = usage.build();
	}

	public String toJson(Object obj) {
		StringWriter stringWriter = new StringWriter();
		try {
			TypeRegistryBuilder typeRegistryBuilder = (TypeRegistryBuilder) this.target;
			ObjectJsonWriter jsonWriter = new ObjectJsonWriter(stringWriter, typeRegistryBuilder.adapters, typeRegistryBuilder.indent, typeRegistryBuilder.serializeNulls, typeRegistryBuilder.htmlSafe);
			jsonWriter.write(obj);
			jsonWriter.finish();
			jsonWriter.out.flush();
		} catch (IOException e) {}
		return stringWriter.toString();
	}

	@Override
	public void onSuccess(Object obj) {
		Function1 action3 = (Function1) target;
		action3.invoke(obj);
	}
}
