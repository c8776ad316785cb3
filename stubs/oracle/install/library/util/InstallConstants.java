// Stand-in for the installer framework's InstallConstants.
package oracle.install.library.util;

import oracle.install.commons.util.Version;

public class InstallConstants {
    /** Where response files are saved, relative to the Oracle home. */
    public static final String RESPONSE_FILE_PATH = "install/response";
    public static final Version VERSION = new Version("26.0.0.0.0");
    /** System property oracle.install.client.enableInstantClient. */
    public static boolean enableInstantClient = Boolean.getBoolean("oracle.install.client.enableInstantClient");
}
