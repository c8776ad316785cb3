// Stand-in for the installer framework's SetupDriver: the driver that the host registered.
package oracle.install.commons.base.driver.common;

public abstract class SetupDriver {
    private static SetupDriver instance;

    public static SetupDriver getInstance() {
        return instance;
    }

    /** Called by the host; no constructor registers itself. */
    public static void setInstance(SetupDriver driver) {
        instance = driver;
    }

    public abstract void load() throws SetupDriverException;

    public abstract void setup() throws SetupDriverException;

    public abstract Object getSetupBean();
}
