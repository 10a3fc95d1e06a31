/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.export.external.interfaces;

import android.os.Bundle;

/** Extension of the X5 core. This stand-in has no X5 core, so no instance is ever handed out. */
public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
