// Stand-in for the installer framework's WinCRSInfo: there is no Windows registry here, so no key exists.
package oracle.install.library.crs;

public class WinCRSInfo {

    public static boolean regKeyExistsOnLocalNode(String key) {
        return false;
    }
}
