/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.export.external.interfaces;

/** Answer to a JavaScript alert or confirm dialog. */
public interface JsResult {
    void confirm();

    void cancel();
}
