package com.airbnb.lottie;

/** A LottieComposition under the callers' name (TaggedHolder tag 7 holds one). */
public class c0_2 extends LottieComposition {
}
