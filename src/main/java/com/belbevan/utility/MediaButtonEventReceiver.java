/*
 * Logs each received broadcast and, for media button intents carrying a key event, consumes the
 * broadcast so that lower-priority receivers of the ordered broadcast don't get it.
 */
package com.belbevan.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

public class MediaButtonEventReceiver extends BroadcastReceiver
{
	private static final String TAG = "MediaButtonIntentReceiv";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.e("ttt","playpause");
		if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()))
		{
			// Key event from the media button
			KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			if (event == null)
			{
				// A media button intent without a key event returns here before abortBroadcast, so
				// other receivers still see it.
				return;
			}

			int action = event.getAction();
			if (action == KeyEvent.ACTION_DOWN)
			{
				Log.e("ttt","playpause");

			}
			// Reached for both key down and key up, so every media button intent that carries a
			// key event is aborted.
			abortBroadcast();
		}
	}
}
