/*
 * Drives a client installation. It loads defaults into a ClientSetupBean and turns that bean into
 * a key/value session map for the installer. It then builds the ordered CompositeJob that extracts
 * launcher scripts, runs the install, prepares and runs configuration tools and, off Windows, may
 * add a root script step. load() must run before prepareJob(), because it fills the
 * installSettings field that prepareJob() reads; setup() refreshes that field before delegating to
 * the parent. getClientDetails() builds the session map and is called by ClientSetupJob,
 * ClientPrepareConfigJob and getSessionDetails(), so each call recomputes the map and re-sets the
 * process-wide installer options it touches.
 */
package oracle.install.ivw.client.driver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.winsecurity.Credentials;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.FileUtils;
import oracle.install.commons.util.ResourceURL;
import oracle.install.commons.util.Version;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Retriable;
import oracle.install.commons.util.progress.Status;
import oracle.install.config.client.CMANHelper;
import oracle.install.config.client.SchedulerAgentHelper;
import oracle.install.config.common.MTSHelper;
import oracle.install.config.common.NETCAHelperV2;
import oracle.install.driver.oui.ConfigHelper;
import oracle.install.driver.oui.ConfigJob;
import oracle.install.driver.oui.Configurable;
import oracle.install.driver.oui.DriverHelper;
import oracle.install.driver.oui.OUIInstallDriver;
import oracle.install.driver.oui.PrepareConfigJobEx;
import oracle.install.driver.oui.RootScriptJob;
import oracle.install.driver.oui.SessionDetails;
import oracle.install.driver.oui.SetupJob;
import oracle.install.driver.oui.config.ConfigAssistantParams;
import oracle.install.driver.util.ConfigToolsManager;
import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.client.bean.ClientInstallSettings.InstallType;
import oracle.install.ivw.client.bean.ClientSetupBean;
import oracle.install.ivw.client.resource.ClientDialogLabelResID;
import oracle.install.ivw.client.util.ClientPilotConfigToolsManager;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.bean.OracleHomeType;
import oracle.install.ivw.common.bean.OracleSetupBean;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.driver.ClientDiagsetupToolJob;
import oracle.install.lcm.managers.InstallManager;
import oracle.install.lcm.util.InstallUtil;
import oracle.install.library.crs.WinCRSInfo;
import oracle.install.library.util.FileInfo;
import oracle.install.library.util.InstallConstants;
import oracle.install.library.util.InstallException;
import oracle.install.library.util.InstallHelper;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.MachineInfo;
import oracle.install.library.util.OFAWrapper;
import oracle.install.library.util.PlatformInfo;

@SuppressWarnings("all")
public class ClientSetupDriver extends OUIInstallDriver<ClientSetupBean> {
    /**
     * Classpath resource that DriverHelper.transform uses to rename bean-derived keys into the
     * variable names the installer session expects.
     */
    private static final String OUI_VAR_MAPPING_FILE =
            "/oracle/install/ivw/client/resource/clientoui_map.properties";
    private static Logger logger =
        Logger.getLogger(ClientSetupDriver.class.getName());
    /**
     * Component id of the scheduler; matched by prefix when deciding on a root script step, and by
     * name when deciding whether to launch the scheduler agent on Windows.
     */
    private static final String ORACLE_RDBMS_SCHEDULER = "oracle.rdbms.scheduler";
    /**
     * Client settings cached from setupBean; null until load() or setup() assigns it, so
     * prepareJob() depends on one of them having run first.
     */
    ClientInstallSettings installSettings;

    /**
     * default constructor, it instantiates setupBean with new object
     */
    public ClientSetupDriver() {
        super();
        // The bean is created here so that getSetupBean() and load() find a bean to work on right
        // after construction.
        setupBean = new ClientSetupBean();
    }

    @Override
    public ClientSetupBean getSetupBean() {
        return setupBean;
    }

    @Override
    public void load() throws SetupDriverException {
        // Parent loading runs first, before any of the bean's settings objects are read and filled
        // below.
        super.load();
        InventoryInfo invInfo = InventoryInfo.getInstance();
        boolean invFound = invInfo.isInventoryExist();
        installSettings =
                setupBean.getClientInstallSettings();
        CentralInventorySettings cenInv =
            setupBean.getCentralInventory();

        logger.log(Level.INFO, "Inventory exists: " + invFound);

        // populate cenInv setting
        // if inventory exists, then use its unix group name
        if (invFound) {
            // Reusing the existing inventory's group keeps a new home consistent with the
            // inventory already on disk; with no inventory the bean keeps whatever group it
            // already had.
            cenInv.setGroupOwnership(invInfo.getUnixGroupName());
        }

        // The location comes from a JVM system property; if that property is unset, null is
        // stored.
        installSettings.setProductDescriptorLocation(System.getProperty("oracle.installer.sourceLoc"));

        //setting oracleHostName on setupbean:
        String hostName = null; 
        // An ORACLE_HOSTNAME value overrides detection; the machine's fully qualified name is used
        // only when that value is absent.
        String oracleHostname = InstallHelper.getValueAlt("ORACLE_HOSTNAME");
        // default host name
        if (oracleHostname != null) {
            hostName = oracleHostname;
        } else {
            hostName = MachineInfo.getInstance().getFullHostName();
        }
        setupBean.setOracleHostName(hostName);

        // regist custom ConfigToolsManager
        ConfigToolsManager.registerConfigToolsManager(ClientPilotConfigToolsManager.class.getName());
    }

    /**
     * prepares the job with information from the setupBean
     * @return CompositeJob
     *
     */
    @Override
    protected CompositeJob prepareJob() throws SetupDriverException {
       
        CommandLineArgumentHandler cmdLineArgumentHandler = CommandLineArgumentHandler.getInstance();
        // When the executeConfigTools argument was passed, only configuration tools run: the whole
        // install job tree below is skipped and the other driver's job is returned instead.
        if (cmdLineArgumentHandler != null) {
            if (cmdLineArgumentHandler.isArgumentPassed("executeConfigTools")) {
                ClientConfigToolsDriver clientConfigToolsDriver = new ClientConfigToolsDriver(setupBean);
                return clientConfigToolsDriver.prepareJob();
            }
        }
        
        CompositeJob installJob = new CompositeJob();
        ClientSetupJob clientSetupJob = null;
        PlatformInfo platInfo = PlatformInfo.getInstance();
        // Kept false, so the setup job and its session map are built for a single node.
        boolean multinodeSetup = false;

        logger.log(Level.INFO, "Is multi node install {0}", multinodeSetup);
        // Launcher scripts are extracted for every install type except Custom and InstantClient. A
        // Custom install still gets them when its component list names the connection manager
        // component, while InstantClient never does.
        if (installSettings.getInstallType() != InstallType.Custom &&
            installSettings.getInstallType() != InstallType.InstantClient) {
            installJob.add(new ExtractLauncherScript(installSettings.getOracleHome()));
        } else if (installSettings.getInstallType() == InstallType.Custom && 
            isComponentSelected(installSettings.getCustomComponents(), "oracle.network.cman")) {
            installJob.add(new ExtractLauncherScript(installSettings.getOracleHome()));
        }
        // Constructing the setup job builds the session map through getClientDetails(), so
        // installer options are already set at this point, before any job runs.
        clientSetupJob = new ClientSetupJob(multinodeSetup);
        installJob.add(clientSetupJob);
        
        //OFA: Enable diagsetup tool
        boolean supressConfig = installSettings.getInternalInstallType().equals(InstallType.InstantClient.name()) || isConfigDisabled();
        // The diagsetup step gets the home and base from the bean and is skipped only for instant
        // client installs.
        if(!installSettings.getInternalInstallType().equals(InstallType.InstantClient.name())) {
            ClientDiagsetupToolJob diagsetupHandler =
                new ClientDiagsetupToolJob(setupBean.getClientInstallSettings().getOracleHome(),
                        setupBean.getClientInstallSettings().getOracleBase(), null, null);
            installJob.add(diagsetupHandler);
        }
        // find the toplevel component
        String topAggrId = null;
        // getClientDetails() stores a two-element array under this key with the top-level
        // component id first, so topAggrId becomes "oracle.client"; the null check covers a map
        // without that key, which leaves topAggrId null.
        String[] topLevelComponent =
            (String[])clientSetupJob.getSessionDetails().getVariableMap().get("TOPLEVEL_COMPONENT");
        if (topLevelComponent != null) {
            topAggrId = topLevelComponent[0];
        }
        // The prepare step is added even when configuration is suppressed; only the config job
        // below depends on that flag.
        PrepareConfigJobEx prepareConfigJob =
            new ClientPrepareConfigJob("Prepare Client Config", 0.2f, setupBean.getClientInstallSettings().getOracleHome(),
                                       topAggrId);
        installJob.add(prepareConfigJob);
        if(!supressConfig){
            installJob.add(new ClientConfigJob(setupBean.getClientInstallSettings().getOracleHome(), topAggrId));
        }        

        if (!platInfo.isWindows()) {
            Application app = Application.getInstance();
            // With -suppressRootMessage on the command line, no root script step is added at all.
            if (!app.isCommandLineSwitchEnabled("-suppressRootMessage")) {
                // root script job is needed on a clean machine, on upgrade of an older scheduler,
                // or when scheduler, listener or CMAN is selected in a custom install
                if (InstallManager.getInventory().isCleanMachine()) {
                    installJob.add(new RootScriptJob(clientSetupJob));
                }else if (installSettings.isUpgrading()) {
                    Version version = InventoryInfo.getInstance().getCompVersion(ORACLE_RDBMS_SCHEDULER, 
                                                                                 installSettings.getOracleHome());
                    // A scheduler missing from the home gives null and no root step. An installed
                    // scheduler at or below the installer's own version (compareTo <= 0) gets one;
                    // for example, equal versions give 0 and the step is added.
                    if (version != null && version.compareTo(InstallConstants.VERSION) <= 0) {
                        installJob.add(new RootScriptJob(clientSetupJob));
                    }
                }else if (installSettings.getInstallType() == InstallType.Custom) {
                    String[] components = installSettings.getCustomComponents();
                    if (components != null) {
                        for(String component: components) {
                            // Prefix matching lets versioned entries, such as an id followed by a
                            // colon suffix, still match. The break ensures at most one root script
                            // job is added.
                            if (component.startsWith(ORACLE_RDBMS_SCHEDULER) ||
                                component.startsWith("oracle.network.listener") ||
                                component.startsWith("oracle.network.cman")) {
                                installJob.add(new RootScriptJob(clientSetupJob));
                                break;
                            }
                        }
                    }
                }
            }
        }
        return installJob;
    }
    
    /**
     * retrieves key/value pairs from setupBean and converts the session details to be passed to OUI
     * @return SessionDetails
     *
     */
    protected SessionDetails getClientDetails(boolean multinodeSetup) throws SetupDriverException {
        // Builds the "client" session handed to the installer. Every exception, checked or not, is
        // wrapped in SetupDriverException, so callers handle a single type.
        try {

            HashMap<String, Object> source = new HashMap<String, Object>();
            // Flattens the install settings, inventory settings and Windows security settings into
            // string values in one shared map.
            BeanStoreUtils.storeAsStringMap(source,
                                            setupBean.getClientInstallSettings(),
                                            setupBean.getCentralInventory(),
                                            setupBean.getWindowsSecureOptionSettings());
            // Nothing is ever added to this list, so CLUSTER_NODES on Windows is always an empty
            // array.
            List<String> clusterNodes = new ArrayList<String>();
            populateBridgeMap(source);
            // Convert the map using OUI_VAR_MAPPING_FILE mapping file
            HashMap<String, Object> submitClientMap = DriverHelper.transform(source,
                                          OUI_VAR_MAPPING_FILE);
            // Config keys are added after the transform, so they go in under their own names and
            // are not renamed by the mapping file.
            ConfigHelper.populateConfigMap(submitClientMap);
            // Set after the transform, so the top-level component and its version never come from
            // the bean; prepareJob() reads element 0 of this array back.
            submitClientMap.put("TOPLEVEL_COMPONENT",
                                new String[] { "oracle.client", InstallConstants.VERSION.toString() });
            submitClientMap.put("COMPONENT_LANGUAGES",
                                setupBean.getLanguages());
            submitClientMap.put("SELECTED_LANGUAGES",
                                setupBean.getLanguages());
            
            // remove INVENTORY_LOCATION and UNIX_GROUP_NAME from the map if the
            // inventory already exists on the system.
            if(InventoryInfo.getInstance().isInventoryExist()) {
            	logger.info("Removing Inventory location and unix group name oui property from the submitHashmap as inventory is already available on the system");
            	submitClientMap.remove("INVENTORY_LOCATION");
            	submitClientMap.remove("UNIX_GROUP_NAME");
            }

            submitClientMap.put("oracle_install_ClientHomeType", OracleHomeType.Client.toString());
            submitClientMap.put("oracle_install_HomeType", OracleHomeType.Database.toString());

            if (PlatformInfo.getInstance().isWindows()) {
                String oracle_base=setupBean.getClientInstallSettings().getOracleBase();
                submitClientMap.put("oracle_install_isExistingBase", OFAWrapper.getInstance().isExistingBase(oracle_base));
                submitClientMap.put("oracle_install_client_skipAclForFoldersUnderOB", OFAWrapper.getInstance().getOracleHomesUnderGivenBase(oracle_base));
                submitClientMap.put("CLUSTER_NODES", clusterNodes.toArray(new String[] {}));
                
                WindowsSecureOptionSettings winSecurityBean = setupBean.getWindowsSecureOptionSettings();
                // On Windows this overwrites the value set a few lines above with the Windows
                // security library's client home type string.
                submitClientMap.put("oracle_install_ClientHomeType", oracle.cluster.winsecurity.OracleHomeType.Client.toString());
                // check if decline option is selected then provide BuiltinUser as a hashmap attribute
                if (winSecurityBean.isDeclineOption()) {
                    logger.log(Level.INFO, "ClientSetupDriver: decline option is selected");
                    submitClientMap.put("oracle_install_OracleHomeUserName", Credentials.BuiltinUser.LOCALSERVICE.toString());
                    submitClientMap.put("oracle_install_IsOracleServiceUserExists", true);
                }
                ClientInstallSettings clientInstallSettings =
                    setupBean.getClientInstallSettings();
                InstallType installType = clientInstallSettings.getInstallType();
                boolean launchScAgent = false;
                // The agent launches only for a custom install that selected the scheduler and
                // whose agent service registry key is absent, so an existing agent service
                // suppresses the launch. Every other case stores false.
                if (installType == InstallType.Custom) {
                    String[] customComponentsList = clientInstallSettings.getCustomComponents();
                    if (isComponentSelected(customComponentsList, ORACLE_RDBMS_SCHEDULER) &&
                            !WinCRSInfo.regKeyExistsOnLocalNode("HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\OracleSchedulerExecutionAgent")) {
                        launchScAgent = true;
                    }
                }
                submitClientMap.put("oracle_install_LaunchSchedulerAgent",  launchScAgent);
            } else {
                submitClientMap.put("oracle_install_LaunchSchedulerAgent",  false);
            }
            
            //set the flag to true in case of windows
            if (PlatformInfo.getInstance().isWindows()) {
                // These options are process-wide installer settings, not session map entries, so
                // they stay in effect for the rest of this run.
                InstallUtil.setOption("oracle.installer.skipACLSetting", "true");
            }
            
            logger.log(Level.INFO,
                       "Setting value of oracle.installer.force to true to prevent OUI to perform valilddations on the Summary page");
            // Forcing is set unconditionally on every call of this method.
            InstallUtil.setOption("oracle.installer.force", "true");


            // disable fastcopy when installing into an existing home that is not being upgraded
            String home =
                setupBean.getClientInstallSettings().getOracleHome();
            boolean upgrade =
                setupBean.getClientInstallSettings().isUpgrading();

            boolean installOnExistingHome =
                InventoryInfo.getInstance().isHomeWithLocationExist(home);

            // Fastcopy is turned off only for a non-upgrade install into a home the inventory
            // already records. An upgrade, a new location or a null home keeps the default; for
            // example, reinstalling into a registered home without upgrading switches it off.
            if (home != null && !upgrade && installOnExistingHome) {
                logger.log(Level.INFO,
                           "Setting value of oracle.installer.fastcopy to false to supress fastcopy as we are installing on existing home.");
                InstallUtil.setOption("oracle.installer.fastcopy", "false");
            }

            // Only the local machine name is passed, so the home name is computed for this host
            // alone.
            List<String> nodes = new ArrayList<String>();
            nodes.add(this.getLocalMachineName());
            setOracleHomeName(submitClientMap, nodes);
            return new SessionDetails("client", submitClientMap);
        } catch (Exception e) {
            throw new SetupDriverException(e);
        }
    }

    /**
     * Sets ORACLE_HOME_NAME in the given map. A name preset from the command line is used
     * unchanged; otherwise the name is computed from a prefix and the remote nodes, meaning the
     * given nodes minus any that resolve to the local host.
     */
    private void setOracleHomeName(Map<String, Object> submitClientMap,
                                   List<String> nodes) {
        oracle.install.driver.oui.InventoryInfo invInfo = oracle.install.driver.oui.InventoryInfo.getInstance();
        String presetHomeName = invInfo.getPresetHomeName();
        if (presetHomeName != null) {
            logger.info("setting " + "ORACLE_HOME_NAME" + "=" + presetHomeName +
                        ". Passed from command line");
            submitClientMap.put("ORACLE_HOME_NAME",
                                presetHomeName);
        } else {
            List<String> remoteNodes = new ArrayList<String>();
            if (nodes != null && !nodes.isEmpty()) {
                for (String node : nodes) {
                    if (!MachineInfo.getInstance().isLocalHost(node)) {
                        remoteNodes.add(node);
                    }
                }
            }
            // With a major version N the prefix reads "OraClientNHome"; computeOracleHomeName
            // receives it together with the remote node list.
            String homeNamePrefix =
                "OraClient" + InstallConstants.VERSION.getMajor() + "Home";
            String oracleHomeName =
                invInfo.computeOracleHomeName(remoteNodes, homeNamePrefix);
            logger.info("Computed " + "ORACLE_HOME_NAME" + " = " +
                        oracleHomeName);
            submitClientMap.put("ORACLE_HOME_NAME",
                                oracleHomeName);
        }
    }
    
    /**
     * Checks if a component is selected or not by comparing its name.Valid for a top level component. Does not handle 
     * sub component selection within a top level component.
     * @param components - Components passed by the user
     * @param component - Component name to be checked 
     */
    public static boolean isComponentSelected(String[] components, String component) {
        // Only the part of each entry before the first colon is compared, ignoring case, so
        // "name:anything" matches "NAME". A null or empty array, or a null or empty name, gives
        // false rather than an exception.
        if(null != components && components.length > 0 && 
           null != component && component.length() > 0) {
            for(String comp : components) {
                String compName = comp.split(":")[0];
                if(compName.equalsIgnoreCase(component)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    
    /**
    * Method to get ConfigAssistantParams for launching NET Configuration assitant for Client.
    * @param configJob
    * 
    * @return ConfigAssistantParams object
    */
    private ConfigAssistantParams getNetcaParams(Configurable configJob){
        // Derives the component list for the network configuration assistant. Administrator gives
        // "client,oraclenet,ano". Custom starts at "client,oraclenet", appends ",server" if the
        // connection manager or listener is selected and ",ano" if the aso component is. Any other
        // type leaves the list null. Example: Custom with listener and aso yields
        // "client,oraclenet,server,ano". The install type and response file stay null, and silent
        // mode is always on.
        String ORACLE_NETWORK_ASO = "oracle.network.aso";
        String ORACLE_NETWORK_CMAN = "oracle.network.cman";
        String ORACLE_NETWORK_LISTENER = "oracle.network.listener";
        
        ClientInstallSettings clientInstallSettings =
            setupBean.getClientInstallSettings();
        
        String insCompValue = null;
        String insTypeValue = null;
        String responseFileValue = null;
        String oracleHomeValue = clientInstallSettings.getOracleHome();
        boolean silentFlag = true;
        
        InstallType installType = clientInstallSettings.getInstallType();
        
        if(installType == InstallType.Administrator) {
            insCompValue = "client,oraclenet,ano";
        }else {
            if(installType == InstallType.Custom) {
                insCompValue = "client,oraclenet";
                    
                String[] customComponentsList = 
                    clientInstallSettings.getCustomComponents();
                if(isComponentSelected(customComponentsList, 
                                        ORACLE_NETWORK_CMAN) ||
                    isComponentSelected(customComponentsList, 
                                        ORACLE_NETWORK_LISTENER)) {
                    insCompValue = 
                            insCompValue + ",server";
                }
                
                if(isComponentSelected(customComponentsList, ORACLE_NETWORK_ASO)) {
                    insCompValue = 
                            insCompValue + ",ano";
                }
            }
        }
        ConfigAssistantParams configParams =
            NETCAHelperV2.constructClientConfigParams(configJob, oracleHomeValue, 
                                                      setupBean.getWindowsSecureOptionSettings(),
                                                      insCompValue,insTypeValue, responseFileValue,
                                                      silentFlag);
        return configParams;
    }
    

    /**
     * This class represents the Client Setup Job which will provide
     * key-value pairs of Oracle Client to be installed to the OUI.
     *
     */
    class ClientSetupJob extends SetupJob {

        /**
         * Constructs a ClientSetupJob object.
         */
        public ClientSetupJob() throws SetupDriverException {
          // The no-argument form is a single-node setup.
          this(false);
        }
        
        /**
         * Constructs a ClientSetupJob object.
         * @param multinodeSetup Indicates if invoked for multi node set up.
         */
        public ClientSetupJob(boolean multinodeSetup) throws SetupDriverException {
            // getClientDetails() runs while the super constructor arguments are evaluated, so the
            // session map and its installer options are computed when the job is built, not when
            // it runs. A SetupDriverException from it propagates out of this constructor.
            super("InstallClient",
                  Application.getInstance().getString(ResourceURL.resURL(ClientDialogLabelResID.class.getName(),
                                                                         "setup.description"),
                                                      "Oracle Client Installation"),
                  0.8F, getClientDetails(multinodeSetup), multinodeSetup);
        }
    }

    /**
     * Hidden job that copies launcher scripts from the classpath into the home: setup.bat and
     * setup.exe on Windows, a runInstaller script elsewhere. The source-to-destination map is
     * fixed at construction from the home passed in then.
     */
    class ExtractLauncherScript extends CompositeJob implements 
            Callable<Void>, Retriable<Job> {
        private String oracleHome;
        private Map<String, String> sourceDestinationMap = new HashMap<String, String>();
        private final boolean isWindows =
            PlatformInfo.getInstance().isWindows();
        
        public ExtractLauncherScript(String oracleHome) {
            // The very small weight gives this step only a tiny share of overall progress.
            super("extractLauncherScript", "", .01f);
            this.setHidden(true);
            this.oracleHome = oracleHome;
            
            if (isWindows) {
                sourceDestinationMap.put("/oracle/install/ivw/client/resource/clientSetup.bat",
                                         oracleHome + File.separator + "setup.bat");
                sourceDestinationMap.put("/oracle/install/ivw/client/resource/setup.exe", 
                                         oracleHome + File.separator + "setup.exe");
            } else {
                sourceDestinationMap.put("/oracle/install/ivw/client/resource/clientSetup.sh",
                                        oracleHome + File.separator + "runInstaller");
            }

        }

        /**
         * Shared body of call() and retry(); the retry flag only changes logging. Creation and
         * extraction failures are logged, not thrown, and the status is set to SUCCEEDED either
         * way, so a failed copy does not stop the install.
         */
        private Void call(boolean retry) throws Exception {
            this.setStatus(Status.INPROGRESS);
            logger.log(Level.INFO, "Call method of ExtractLauncherScript job.");
            logger.log(Level.INFO, "Retry: " + String.valueOf(retry));
            
            File oh = new File(oracleHome);
            if (!oh.exists()) {
                // Missing parent directories are created too. An IOException is only logged, and
                // the existence check below decides whether extraction is attempted.
                try {
                    Files.createDirectories(oh.toPath());
                } catch (IOException e) {
                    logger.log(Level.SEVERE, "Could not create the Oracle home path " + oracleHome, e);
                }
            }
            if (oh.exists()) {
                for (Map.Entry<String, String> entry: sourceDestinationMap.entrySet()) {
                    String source = entry.getKey();
                    String destination = entry.getValue();
                    boolean succeed = FileUtils.extractFromClasspath(source, destination);
                    if (succeed) {
                        logger.log(Level.INFO, "Extract launcher " + destination + " successfully.");
                        if (!isWindows) {
                            //chmod rwx r-x ---
                            File launchScript = new File(destination);
                            // Owner gets read, write and execute; group gets read and execute;
                            // others get nothing.
                            Set<PosixFilePermission> permissions = PosixFilePermissions.fromString("rwxr-x---");
                            try {
                                Files.setPosixFilePermissions(launchScript.toPath(), permissions);
                            } catch (IOException e) {
                                logger.log(Level.INFO, "Could not set launcher script permissions.",e);
                                // Fallback when POSIX permissions cannot be set: sets the execute
                                // bit for the owner only. A severe message is logged only if the
                                // file still cannot be executed.
                                boolean setExecute = launchScript.setExecutable(true, true);
                                if (!setExecute) {
                                    if (!launchScript.canExecute()) {
                                        logger.log(Level.SEVERE, "Could not set launcher script as executable.");
                                    }
                                }
                            }
                        }    
                    } else {
                        logger.log(Level.SEVERE, "Extract launcher " + destination + " failed.");
                    }
                }
            } else {
                logger.log(Level.SEVERE, "Oracle home path does not exist " + oracleHome);
            }
            this.setStatus(Status.SUCCEEDED);
            return null;
        }
        
        /**
         * Returns this instance, so running the work means calling call() on it.
         */
        public Callable<?> getWork() {
            return this;
        }

        public Void call() throws Exception {
            return this.call(false);
        }

        @Override
        public void retry() throws Exception {
           // Re-runs the same extraction with the retry flag set, which only affects what is
           // logged.
           this.call(true);
        }
        
        /**
         * If the composite has child jobs, each retry-enabled child that is pending or failed is
         * returned. With no children, the job itself is returned under the same test, and an empty
         * list means nothing to retry.
         */
        public List<Job> getRetriableJobs() {
            List<Job> retriableJobs = new ArrayList();
            List<Job> jobList = this.getJobs();
            if(jobList.size() > 0) {
                for (Job job : jobList) {
                    Status status = job.getStatus();
                    if (job.isRetryEnabled() && 
                        (status == Status.PENDING || status == Status.FAILED))
                    {
                        logger.log(Level.INFO, "Selecting job named ''{0}'' for retry", job.getDescription());
                        retriableJobs.add(job);
                    }
                }
            }else{
                Status status = this.getStatus();
                if (this.isRetryEnabled() && 
                    (status == Status.PENDING || status == Status.FAILED))
                {
                    retriableJobs.add(this);
                }
            }
            return retriableJobs;
        }
    }
        
    /**
     * Hook for adding setup bean values to the bridge map; currently adds nothing.
     */
    private void populateBridgeMap(Map<String, Object> bridgeMap) {
    }    

    /**
     * Configuration job for the install. Its constructor calls the parameter helpers in a fixed
     * order: network assistant when requested, connection manager on Windows, MTS when requested,
     * scheduler agent on Windows. ClientPrepareConfigJob calls the same set in the same order.
     */
    class ClientConfigJob extends ConfigJob {
        public ClientConfigJob(String oracleHome, String aggCfgID) {
            super("Config", 0.2f, oracleHome, aggCfgID);
            this.setDescription(Application.getInstance().getString(ResourceURL.resURL(ClientDialogLabelResID.class.getName(),
                                                                                       "configJob.description"),
                                                                    "Oracle Client Configuration"));
            if (setupBean.getClientInstallSettings().getLaunchNETCA()) {
                getNetcaParams(this);
            }
            
            if (PlatformInfo.getInstance().isWindows()) {
                CMANHelper.constructConfigParams(this, setupBean);
            }
            
            if (setupBean.getClientInstallSettings().isLaunchMTS()) {
                MTSHelper.constructConfigParams(this, setupBean);
            }
            
            if (PlatformInfo.getInstance().isWindows()) {
                SchedulerAgentHelper.constructConfigParams(this, setupBean);
            }
        }
    }    

    /**
     * Preparation step that builds its own session map at construction. When run, it passes that
     * map, with the job's transient parameters and passwords, to the registered
     * ConfigToolsManager.
     */
    class ClientPrepareConfigJob extends PrepareConfigJobEx {
        private SessionDetails sessionDetails;
        
        public ClientPrepareConfigJob(Object id, float weightage,
                                         String oracleHome, String aggCfgID) {
            super(id, weightage, oracleHome, aggCfgID);
            try {
                // Built as a single-node session. On failure the warning is logged and
                // sessionDetails stays null, and call() then passes that null to prepare.
                sessionDetails = getClientDetails(false);
            } catch (SetupDriverException e) {
                logger.log(Level.WARNING, "Could not get the session details." , e);
            }
             if(setupBean.getClientInstallSettings().getLaunchNETCA()) {
                 getNetcaParams(this);
             }
             
             if (PlatformInfo.getInstance().isWindows()) {
                 CMANHelper.constructConfigParams(this, setupBean);
             }
             
             if (setupBean.getClientInstallSettings().isLaunchMTS()) {
                 MTSHelper.constructConfigParams(this, setupBean);
             }  
             
             if (PlatformInfo.getInstance().isWindows()) {
                 SchedulerAgentHelper.constructConfigParams(this, setupBean);
             }
        }
        
        public Void call() throws Exception {
            ConfigToolsManager configToolsManager = ConfigToolsManager.getInstance();
            // When no manager is registered, the step does nothing and still returns normally.
            if (configToolsManager != null) {
                configToolsManager.prepare(this, getOracleHome(), sessionDetails,
                        getTransientParametersMap(), getPasswords(false));
            }
            return null;
        }
    }    

    /**
     * @see ClientConfigToolsDriver.getPasswordParams(OracleSetupBean, boolean)
     */
    protected Map<String, String> getPasswords(boolean beanValue) {
        // Delegates to the static helper with this driver's bean.
        return ClientConfigToolsDriver.getPasswordParams(getSetupBean(), beanValue);
    }

    public SessionDetails getSessionDetails(SetupJob.OUISetupMode setupMode) throws SetupDriverException {
        // The setup mode is ignored; the session is always the single-node map.
        return getClientDetails(false);
    }
    
    /**
     * Changes the jdk directory permission to 755 on non-Windows upgrades
     * before running the setup.
    **/
    @Override
    public void setup() throws SetupDriverException {
        // Re-read so the field matches the bean before the parent runs. The jdk permission change
        // happens only off Windows, during an upgrade, for a non-instant-client install, and only
        // when a jdk directory exists in the home. A failure is logged as a warning and setup
        // continues.
        installSettings = setupBean.getClientInstallSettings();
        // change jdk directory permission to 755 during an upgrade that is not an instant client install.
        if (!PlatformInfo.getInstance().isWindows() && installSettings.isUpgrading() &&
            !installSettings.getInternalInstallType().equalsIgnoreCase(InstallType.InstantClient.name())) {
            File file = new File(installSettings.getOracleHome(), "jdk");
            if (file.exists()) {
                try {
                    int retCode = FileInfo.getInstance().changePermission(file,
                                                                          "0755", true);
                    logger.log(Level.INFO, "Return code of changing permission of jdk directory:" + retCode);
                } catch (InstallException e) {
                    logger.log(Level.WARNING, "Exception occurred while changing the permission of jdk directory", e);
                }
            }
        }
        // Parent setup runs only after the permission change has been attempted.
        super.setup();
    }

}
