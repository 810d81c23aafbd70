package config;

import androidx.lifecycle.Observer;

/**
 * A source fed into a live value (camera.AsyncTask2 default kind swaps one for another).
 */
public interface LiveSource extends Observer<Object> {
}
