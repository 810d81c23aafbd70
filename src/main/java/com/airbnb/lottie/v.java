package com.airbnb.lottie;

/** A LottieListener under the callers' name. */
public interface v extends LottieListener<Object> {
}
