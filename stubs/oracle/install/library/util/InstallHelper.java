// Stand-in for the installer framework's InstallHelper.
package oracle.install.library.util;

public class InstallHelper {

    /** The system property, else the environment variable. */
    public static String getValueAlt(String name) {
        String value = System.getProperty(name);
        return value != null ? value : System.getenv(name);
    }
}
