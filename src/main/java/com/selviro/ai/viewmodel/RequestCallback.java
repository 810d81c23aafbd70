/*
 * Callback contract that reports either a successful result object or a failure with no details.
 */
package com.selviro.ai.viewmodel;

public interface RequestCallback {

    void onSuccess(Object object);

    void onFail();

}
