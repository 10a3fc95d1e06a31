/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.export.external.interfaces;

/** A page's request for resources such as camera or microphone. */
public interface PermissionRequest {
    String[] getResources();

    void grant(String[] resources);

    void deny();
}
