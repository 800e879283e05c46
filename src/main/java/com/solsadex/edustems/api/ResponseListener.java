/*
 * Callback with two outcomes: a JSON string on success, or the Exception on failure.
 */
package com.solsadex.edustems.api;

public interface ResponseListener {
    void requestSuccess(String json);
    void requestFail(Exception e);
}
