package app.concurrent;

import app.future.PendingResult;

/** Turns an input into a pending result (an asynchronous transform step). */
public interface Transformer {
    PendingResult apply(Object input);
}
