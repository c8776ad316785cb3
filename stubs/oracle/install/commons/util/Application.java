// Stand-in for the installer framework's Application: resources and command-line switches.
package oracle.install.commons.util;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;

public class Application {
    private static final String LABELS = "oracle.install.ivw.client.resource.ClientDialogLabelResID";
    private static final Application INSTANCE = new Application();

    public static Application getInstance() {
        return INSTANCE;
    }

    public Resource getResource(String bundleName) {
        return new Resource(bundleName);
    }

    public String getName() {
        return getResource(LABELS).getString("application.name", "");
    }

    public String getString(ResourceURL url, String defaultValue) {
        return getResource(url.bundle).getString(url.key, defaultValue);
    }

    /** True when the switch, such as -suppressRootMessage, was given on the command line. */
    public boolean isCommandLineSwitchEnabled(String name) {
        CommandLineArgumentHandler handler = CommandLineArgumentHandler.getInstance();
        return handler != null && handler.isArgumentPassed(name.replaceFirst("^-", ""));
    }
}
