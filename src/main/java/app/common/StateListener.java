package app.common;

import app.click.AudioCallback;

/** The call recording service's listener (audio data, started/muted state), as CallbackAdapter declares it. */
public interface StateListener extends AudioCallback {
}
