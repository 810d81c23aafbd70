package controller;

import player.Controllable;

/** Holds the music service's current playback controller (null when none). */
public class ControllerHolder {
    public Controllable controller;
}
