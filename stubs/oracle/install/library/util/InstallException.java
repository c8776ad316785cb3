// Stand-in for the installer framework's InstallException.
package oracle.install.library.util;

public class InstallException extends Exception {
    public InstallException(String message) {
        super(message);
    }
}
