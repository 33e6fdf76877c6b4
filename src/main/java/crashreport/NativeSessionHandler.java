/*
 * Declares checks for native crash data per session, access to a session's files, and native
 * session preparation.
 */
package crashreport;

import R2.W0_2;

public interface NativeSessionHandler {
    boolean hasCrashDataForCurrentSession();

    boolean hasCrashDataForSession(String sessionId);

    SessionFileProvider getSessionFileProvider(String sessionId);

    void prepareNativeSession(String sessionId, String appVersion, long sessionOrientation, W0_2 callback);
}
