/*
 * Exposes the files kept for one crash session: minidump, metadata, events, log, app state and
 * custom keys.
 */
package crashreport;

import R2.v0;

import java.io.File;

public interface SessionFileProvider {
    File getMinidumpFile();

    File getMetadataFile();

    File getEventsFile();

    v0 getSessionBeginFile();

    File getLogFile();

    File getAppStateFile();

    File getCustomKeysFile();
}
