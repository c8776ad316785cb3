// Stand-in for the installer framework's SetupDriverException.
package oracle.install.commons.base.driver.common;

public class SetupDriverException extends Exception {
    public SetupDriverException(Throwable cause) {
        super(cause);
    }
}
