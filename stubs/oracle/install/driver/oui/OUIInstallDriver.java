// Stand-in for the installer framework's OUIInstallDriver: runs the job that a product's driver prepares.
package oracle.install.driver.oui;

import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.util.progress.CompositeJob;

public abstract class OUIInstallDriver<T> extends SetupDriver {
    protected T setupBean;
    private CompositeJob job;

    @Override
    public T getSetupBean() {
        return setupBean;
    }

    @Override
    public void load() throws SetupDriverException {
    }

    protected abstract CompositeJob prepareJob() throws SetupDriverException;

    /** The job of the last setup(). */
    public CompositeJob getJob() {
        return job;
    }

    @Override
    public void setup() throws SetupDriverException {
        job = prepareJob();
        try {
            job.run();
        } catch (Exception e) {
            throw new SetupDriverException(e);
        }
    }

    /** The short host name of this machine. */
    public String getLocalMachineName() {
        try {
            return InetAddress.getLocalHost().getHostName().split("\\.")[0];
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }

    /** True when -noconfig was given. */
    public boolean isConfigDisabled() {
        CommandLineArgumentHandler handler = CommandLineArgumentHandler.getInstance();
        return handler != null && handler.isArgumentPassed("noconfig");
    }
}
