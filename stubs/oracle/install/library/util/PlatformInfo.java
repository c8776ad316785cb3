// Stand-in for the installer framework's PlatformInfo: the platform, from os.name and os.arch at each call.
package oracle.install.library.util;

public class PlatformInfo {

    public static PlatformInfo getInstance() {
        return new PlatformInfo();
    }

    public boolean isWindows() {
        return System.getProperty("os.name").startsWith("Windows");
    }

    public boolean isSolaris() {
        return isSunOS() && System.getProperty("os.arch").startsWith("sparc");
    }

    public boolean isIntelSolaris() {
        return isSunOS() && !System.getProperty("os.arch").startsWith("sparc");
    }

    private boolean isSunOS() {
        String os = System.getProperty("os.name");
        return os.startsWith("SunOS") || os.startsWith("Solaris");
    }
}
