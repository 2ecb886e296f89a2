/*
 * Routes notification clicks by the extras that the broadcast carries. "newSongService" forwards
 * all its extras to MainActivity in a new task when MusicApp reports no current activity, and to
 * MusicService otherwise. "SongService" and "textService" open MainActivity, and
 * "playStoreService" sends the user to the Play Store. Click tracking through MusicApp.trackButton
 * swallows its exceptions, so navigation still happens if tracking fails. Each check runs on its
 * own, so an intent with several of these extras triggers every matching action.
 */
package com.belbevan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belbevan.MainActivity;
import com.belbevan.MusicApp;
import com.belbevan.MusicService;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;

public class ClickHandler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
       MusicApp currentApplication = (MusicApp) context.getApplicationContext();
        // With no current activity, the UI is relaunched. A receiver context has no task, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        if (currentApplication.getCurrentActivity() == null) {

            if (intent.hasExtra("newSongService")) {
                try{
                    MusicApp.getInstance().trackButton(Const.PN_CLICKED);
                }catch (Exception e){}
                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.putExtras(intent.getExtras());
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        } else {
            if (intent.hasExtra("newSongService")) {
                try{
                    MusicApp.getInstance().trackButton(Const.PN_CLICKED);
                }catch (Exception e){}
                // When an activity is showing, the song extras go straight to MusicService and the
                // UI is not restarted.
                Intent intent1 = new Intent(context, MusicService.class);
                intent1.putExtras(intent.getExtras());
                context.startService(intent1);
            }
        }

        if (intent.hasExtra("SongService")) {
            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }

        if (intent.hasExtra("textService")) {
            try{
                MusicApp.getInstance().trackButton(Const.PN_CLICKED);
            }catch (Exception e){}

            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1  );
        }

        if (intent.hasExtra("playStoreService")) {
            try{
                MusicApp.getInstance().trackButton(Const.PN_CLICKED);
                // Both events are tracked in order; if the first call throws, the second is
                // skipped, but the redirect still runs.
                MusicApp.getInstance().trackButton(Const.PN_PLAYSTORE);
            }catch (Exception e){}

            Utility.redirectToPlayStore(context);
        }
    }
}
