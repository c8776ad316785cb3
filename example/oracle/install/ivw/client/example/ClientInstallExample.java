/*
 * Drives the client install flow from a command line, the way the installer framework would. run
 * stores the arguments, registers and loads a ClientSetupDriver, optionally copies key=value lines
 * from a response file into the setup beans by reflection, and then lets ClientStartAction pick a
 * route. The configTools route goes straight to setup, and createGoldImage stops there. Otherwise
 * the install type page, the custom page for a Custom type, the prerequisite, summary and setup
 * steps run in that order. One FlowContext is shared by every action and page.
 */
package oracle.install.ivw.client.example;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.summary.Category;
import oracle.install.commons.base.summary.Summary;
import oracle.install.commons.base.summary.Variable;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.View;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.ivw.client.action.ClientStartAction;
import oracle.install.ivw.client.action.CustomInstallAction;
import oracle.install.ivw.client.action.PrereqAction;
import oracle.install.ivw.client.action.SummaryAction;
import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.client.bean.ClientInstallSettings.InstallType;
import oracle.install.ivw.client.bean.ClientSetupBean;
import oracle.install.ivw.client.driver.ClientSetupDriver;
import oracle.install.ivw.client.resource.ClientDialogLabelResID;
import oracle.install.ivw.client.view.CustomInstallGUI;
import oracle.install.ivw.client.view.InstallTypesGUI;
import oracle.install.library.util.InstallConstants;

/**
 * Starts the client install wizard as the installer framework does. Switches: -silent,
 * -responseFile FILE, -executeConfigTools, -createGoldImage, -suppressRootMessage, -noconfig.
 */
public class ClientInstallExample {
    private static final Logger logger = Logger.getLogger(ClientInstallExample.class.getName());

    /**
     * A non-zero status ends the JVM with that code; zero lets main simply return.
     */
    public static void main(String[] args) throws Exception {
        int status = run(args);
        if (status != 0) {
            System.exit(status);
        }
    }

    /** Runs the wizard; returns the exit status. */
    public static int run(String... args) throws Exception {
        // The arguments are stored before anything reads them: both the silent check below and
        // ClientStartAction's route come from this handler.
        CommandLineArgumentHandler.setArguments(args);
        CommandLineArgumentHandler cmdArgs = CommandLineArgumentHandler.getInstance();
        boolean silent = cmdArgs.isArgumentPassed("silent");

        // The driver is registered as the SetupDriver instance before load, so lookups of the
        // registered instance find this driver.
        ClientSetupDriver driver = new ClientSetupDriver();
        SetupDriver.setInstance(driver);
        driver.load();

        ClientSetupBean setupBean = driver.getSetupBean();
        ClientInstallSettings settings = setupBean.getClientInstallSettings();
        // Only the first exact -responseFile counts, and its value is the next argument: for
        // {"-silent", "-responseFile", "c.rsp"} rsp is 1 and c.rsp is read. A trailing
        // -responseFile with no value is ignored.
        int rsp = Arrays.asList(args).indexOf("-responseFile");
        if (rsp >= 0 && rsp + 1 < args.length) {
            // The beans are searched in this order, and the first one with a getter for the key
            // takes the value; a missing file throws out of run.
            loadResponseFile(args[rsp + 1], setupBean, settings, setupBean.getCentralInventory(),
                             setupBean.getWindowsSecureOptionSettings());
        }
        // Boolean.getBoolean is true only when the property is set to "true" in any case, so an
        // absent property sets false.
        setupBean.setSetupWizard(Boolean.getBoolean("oracle.installer.setupWizard"));
        // Because this is applied after the response file, the property replaces any home the file
        // set.
        if (System.getProperty("oracle.installer.oracleHome") != null) {
            settings.setOracleHome(System.getProperty("oracle.installer.oracleHome"));
        }

        FlowContext ctx = new FlowContext();
        // ClientStartAction must run first: its execute puts the beans into the context that the
        // pages and later actions read, and its transition names the route.
        ClientStartAction start = new ClientStartAction();
        start.execute(ctx);
        Route route = start.transition(ctx);
        // The configTools route skips every page, the prerequisites and the summary, and runs
        // setup with this same driver.
        if (route.getName().equals("configTools")) {
            return setup(driver);
        }
        // Gold image creation is only reported here: the route is printed and no setup runs.
        if (route.getName().equals("createGoldImage")) {
            System.out.println("Route: " + route);
            return 0;
        }

        // A cancelled dialog returns 1 before any later step, so nothing is set up.
        if (!showPage(ctx, new InstallTypesGUI(), "clientInstallType", silent)) {
            return 1;
        }
        // The type is read after the page processed its input, so the page's choice decides
        // whether the custom page appears.
        if (settings.getInstallType() == InstallType.Custom) {
            if (!showPage(ctx, new CustomInstallGUI(), "clientCustomInstall", silent)) {
                return 1;
            }
            // The custom action runs after the custom page so that its flags follow the components
            // chosen there; the route it returns is not used.
            CustomInstallAction custom = new CustomInstallAction();
            custom.execute(ctx);
            custom.transition(ctx);
        }

        PrereqAction prereq = new PrereqAction();
        prereq.execute(ctx);
        // The prerequisite tasks are only printed; the run goes on whatever they report.
        for (VerificationTask task : prereq.getTasks()) {
            System.out.println("Prerequisite check " + task);
        }

        SummaryAction summaryAction = new SummaryAction();
        summaryAction.execute(ctx);
        // The summary is printed between execute, which builds the Summary instance, and
        // transition, which writes the client_*.rsp file, so the lookup below can find that file.
        printSummary(Summary.getInstance());
        summaryAction.transition(ctx);
        System.out.println("Response file: " + newestResponseFile(settings.getOracleHome()));

        return setup(driver);
    }

    /** INIT, localize, the dialog unless silent, then the page's input; false when cancelled. */
    private static boolean showPage(FlowContext ctx, View page, String stateId, boolean silent) {
        // The order is fixed: INIT, localize, the dialog, then processInput.
        page.onEvent(ctx, EventType.INIT);
        page.localize(ctx);
        if (!silent) {
            // The title comes from the key stateId + ".name", with the state id itself as
            // fallback, e.g. "clientInstallType".
            String title = Application.getInstance().getResource(ClientDialogLabelResID.class.getName())
                    .getString(stateId + ".name", stateId);
            int answer = JOptionPane.showConfirmDialog(null, page.getView(), title,
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            // Cancel and closing the dialog both return something other than OK_OPTION.
            if (answer != JOptionPane.OK_OPTION) {
                System.out.println("Cancelled.");
                return false;
            }
            // Only pages actually shown and confirmed are recorded. In silent mode none are, so
            // the summary links no rows to these pages.
            ctx.addShownState(stateId);
        }
        // Input processing runs in both modes, silent or not.
        page.processInput(ctx);
        return true;
    }

    private static void printSummary(Summary summary) {
        System.out.println(summary.getTitle() + ": " + summary.getDescription());
        for (Category category : summary.getCategories()) {
            System.out.println("  " + category.getDescription());
            for (Variable variable : category.getVariables()) {
                // An empty state id means the row is not linked to a page. For example, the
                // installType row of a shown clientInstallType page prints "[page
                // clientInstallType]".
                String page = variable.getStateId();
                System.out.println("    " + variable.getDescription() + ": " + variable.getValue()
                        + (page.isEmpty() ? "" : " [page " + page + "]"));
            }
        }
    }

    private static String newestResponseFile(String oracleHome) {
        // listFiles returns null when the directory is missing or unreadable, and this method then
        // returns null; an existing directory with no match gives null through orElse.
        File[] files = new File(oracleHome, InstallConstants.RESPONSE_FILE_PATH)
                .listFiles((dir, name) -> name.startsWith("client_") && name.endsWith(".rsp"));
        return files == null ? null
                : Arrays.stream(files).map(File::getPath).max(String::compareTo).orElse(null);
    }

    /** Runs the install job and prints its jobs; 1 when it fails. */
    private static int setup(ClientSetupDriver driver) {
        int status = 0;
        // A failed setup is logged rather than thrown, so the job listing below still prints and
        // the caller gets 1.
        try {
            driver.setup();
        } catch (Exception e) {
            logger.severe("Setup failed: " + e);
            status = 1;
        }
        CompositeJob job = driver.getJob();
        if (job != null) {
            for (Job child : job.getJobs()) {
                String description = child.getDescription();
                // A job with an empty description is shown by its id.
                System.out.println("Job " + (description.isEmpty() ? child.getId() : description)
                        + ": " + child.getStatus());
            }
        }
        return status;
    }

    /** Sets each key=value line on the bean property whose @PropertyDef name is the key. */
    private static void loadResponseFile(String file, Object... beans) throws Exception {
        for (String line : Files.readAllLines(Paths.get(file))) {
            int eq = line.indexOf('=');
            // Lines without '=' are skipped, which also drops blank lines; a line whose trimmed
            // text starts with # is a comment even if it holds '='.
            if (eq < 0 || line.trim().startsWith("#")) {
                continue;
            }
            // The key ends at the first '=' and everything after it is the value, so "a=b=c" gives
            // key a and value "b=c", both trimmed.
            String key = line.substring(0, eq).trim();
            // An unknown key only logs a warning, and loading continues.
            if (!setProperty(key, line.substring(eq + 1).trim(), beans)) {
                logger.warning("Unknown response file key " + key);
            }
        }
    }

    private static boolean setProperty(String key, String text, Object... beans) throws Exception {
        for (Object bean : beans) {
            // getMethods covers public inherited methods too; only a no-argument getter with the
            // matching @PropertyDef name qualifies.
            for (Method getter : bean.getClass().getMethods()) {
                PropertyDef def = getter.getAnnotation(PropertyDef.class);
                if (def != null && def.value().equals(key) && getter.getParameterCount() == 0) {
                    Class<?> type = getter.getReturnType();
                    // The setter name replaces a leading get or is with set, e.g. isUpgrading
                    // becomes setUpgrading and getLaunchNETCA becomes setLaunchNETCA. The setter
                    // must take exactly the getter's return type, or getMethod throws
                    // NoSuchMethodException.
                    String setter = getter.getName().replaceFirst("^(get|is)", "set");
                    bean.getClass().getMethod(setter, type).invoke(bean, convert(text, type));
                    // The first match ends the search, so a key present on two beans sets only the
                    // earlier one.
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(String text, Class<?> type) {
        if (type == String.class) {
            return text;
        } else if (type == boolean.class || type == Boolean.class) {
            // Boolean.valueOf gives true only for "true" in any case; any other text is false.
            return Boolean.valueOf(text);
        } else if (type == int.class || type == Integer.class) {
            // Non-numeric text throws NumberFormatException.
            return Integer.valueOf(text);
        } else if (type == String[].class) {
            // Commas split the list without trimming, so "a,b" gives {"a", "b"}, and empty text
            // gives an empty array.
            return text.isEmpty() ? new String[0] : text.split(",");
        } else if (type.isEnum()) {
            // The text must name a constant exactly, e.g. "Custom" for InstallType.Custom;
            // anything else throws IllegalArgumentException.
            return Enum.valueOf((Class) type, text);
        }
        // Any other type, such as the Map of the dependency property, cannot be set from response
        // file text.
        throw new IllegalArgumentException("Cannot set a " + type.getName() + " from text");
    }
}
