package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ScreenStateMonitor
{
	public interface ScreenStateListener
	{
		/**
		 * Called when the screen turns on or off.
		 *
		 * @param screenOn whether the screen is on
		 */
		void onScreenStateChanged(boolean screenOn);
	}

	public static final IntentFilter screenFilter;

	static
	{
		screenFilter = new IntentFilter();
		screenFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
	}

	public static boolean screenOn;
	public static boolean	registered = false;

	/**
	 * Registers the receiver only once. screenOn is seeded from PowerManager because the
	 * broadcasts report only later changes.
	 */
	public static synchronized void ensureRegistered(Context context)
	{
		if (!registered)
		{
			synchronized(ScreenStateMonitor.class)
			{
				if (!registered)
				{
					PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
					screenOn = pm.isScreenOn();

					// Registering on the application context means the receiver is not tied to the
					// caller's context.
					context.getApplicationContext().registerReceiver(screenReceiver, screenFilter);
					registered = true;
				}
			}
		}
	}

	public static boolean isScreenOn2()
	{
		return screenOn;
	}

	public static boolean setScreenOn(boolean onOff)
	{
		screenOn = onOff;
		return onOff;
	}

	public static void watch(View view, ScreenStateListener listener)
	{
		ensureRegistered(view.getContext());

		synchronized (listeners)
		{
			listeners.put(view, new WeakReference<>(listener));
		}
	}

	public static boolean checkScreenOn(Context context)
	{
		ensureRegistered(context);
		return screenOn;
	}

	/**
	 * Before any registration, no listener can be present, so this returns at once.
	 */
	public static void unwatch(View view)
	{
		if (!registered)
			return;

		synchronized (listeners)
		{
			listeners.remove(view);
		}
	}

	/**
	 * Views and listeners are both held weakly, so a listener that references its view does not
	 * keep that entry alive; the watcher (the view, say) keeps its listener as long as it wants
	 * the calls.
	 */
	public static final WeakHashMap<View, WeakReference<ScreenStateListener>> listeners = new WeakHashMap<>();

	public static final BroadcastReceiver screenReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			synchronized (ScreenStateMonitor.class)
			{
				// Only SCREEN_ON and SCREEN_OFF pass the filter, so any action other than
				// SCREEN_ON means off.
				screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
			}

			synchronized (listeners)
			{
				// This runs under the listeners lock, over a copy, so a listener may call watch or
				// unwatch here. A listener already collected is skipped.
				for (WeakReference<ScreenStateListener> ref : new ArrayList<>(listeners.values()))
				{
					ScreenStateListener listener = ref.get();
					if (listener != null)
						listener.onScreenStateChanged(isScreenOn2());
				}
			}
		}
	};
}
