// Stand-in for com.lzx.starrysky.service.MusicService (the StarrySky music player library, not served by a registry): the player's foreground service: a holds the playback controller, d the timer's time left in ms (-1: no timer), e whether it then stops rather than pauses.
package com.lzx.starrysky.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import controller.ControllerHolder;

public class MusicService extends Service {
    /** The current playback controller. */
    public ControllerHolder a;
    /** Told when the sleep timer runs out, before playback stops or pauses (null: nobody). */
    public timer.DelayedTask c;
    /** Sleep-timer time left in ms; -1 when no timer runs. */
    public long d = -1L;
    /** When the timer runs out: stop (true) or pause (false). */
    public boolean e;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
