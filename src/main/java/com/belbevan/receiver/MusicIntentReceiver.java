/*
 * Turns hardware media-button presses into MusicService start commands. Only ACTION_MEDIA_BUTTON
 * broadcasts are handled, and only the key-down event of each press, so one press yields one
 * command. In each command the extra's name and its integer value match: "2" for play, pause and
 * play/pause, "3" for next, and "4" for previous. Creating the receiver resets the shared
 * MusicService.isBcalled flag.
 */
package com.belbevan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.belbevan.MusicService;
import com.belbevan.utility.Utility;

public class MusicIntentReceiver extends BroadcastReceiver {
    /**
     * Every new instance sets the static flag back to false, whatever its current value.
     */
    public MusicIntentReceiver() {
        MusicService.isBcalled=false;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (intent.getAction().equals(
                android.content.Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent event = (KeyEvent) intent
                    .getExtras().get(Intent.EXTRA_KEY_EVENT);
            // Returning on key-up stops a single press from starting the service twice.
            if (event.getAction() != KeyEvent.ACTION_DOWN)
                return;

            Utility.log("receiver called");
            Log.e("tttf", "playpause" + event.getKeyCode());
            // Keys without a case below do nothing.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    Log.e("tttf", "playpause");
                    // Any exception from startService, such as a refused background start, is
                    // swallowed and the press is dropped.
                    try {
                        Intent i = new Intent(ctx, MusicService.class);
                        i.putExtra("2", 2);
                        ctx.startService(i);
                    } catch (Exception e) {

                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    Log.e("tttf2", "playpause");
                    try {
                        Intent k = new Intent(ctx, MusicService.class);
                        k.putExtra("3", 3);
                        ctx.startService(k);
                    } catch (Exception e) {
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    Log.e("tttf3", "playpause");
                    try {
                        Intent k = new Intent(ctx, MusicService.class);
                        k.putExtra("4", 4);
                        ctx.startService(k);
                    } catch (Exception e) {
                    }
                    break;
                // Play, pause and play/pause all send the same "2" extra, so the intent cannot
                // tell play from pause.
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    Log.e("tttf0", "playpause");
                    try {
                        Intent i = new Intent(ctx, MusicService.class);
                        i.putExtra("2", 2);
                        ctx.startService(i);
                    } catch (Exception e) {
                    }

                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    Log.e("tttf1", "playpause");
                    try {
                        Intent k = new Intent(ctx, MusicService.class);
                        k.putExtra("2", 2);
                        ctx.startService(k);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }
}
