/*
 * Holds the short and long contextual-help strings for the client installer's input controls as a
 * ListResourceBundle. Each key is a UI class name, a dot, a control name, and then either
 * ".conciseHelpText" or ".extendedHelpText". Every control listed here has both variants. The only
 * behaviour is getContents, which the ListResourceBundle base class calls to build its key-to-text
 * lookup.
 */
package oracle.install.ivw.client.resource;

import java.util.ListResourceBundle;

/**
 * The class represents a resource bundle for Contextual help
 * information for the client product.
 */
public class ContextualHelpResource extends ListResourceBundle {


    /**
     * Rows are {key, text} pairs, and the block comments between them only group the rows by UI
     * class. Renaming a control or its class means renaming both of its rows. A key that is not
     * found here or in a parent bundle makes ResourceBundle.getString throw
     * MissingResourceException. A null key or value in any row makes the lookup build throw
     * NullPointerException.
     */
    private static final Object[][] contents = {
        /**
          * Components from InstallLocationPane
          */
        {"InstallLocationUI.cbxOracleBases.conciseHelpText","Provide the base location of all Oracle Products."},
        {"InstallLocationUI.cbxOracleBases.extendedHelpText","Oracle base is the directory for all Oracle products."},
        {"InstallLocationUI.cbxSoftwareLoc.conciseHelpText","Provide the location to copy the product binaries."},
        {"InstallLocationUI.cbxSoftwareLoc.extendedHelpText","Copy the product binaries into an empty location."},
        
 
        
        /**
         * Components from InventoryUI
         */
        {"InventoryUI.textInventoryDir.conciseHelpText","The directory that holds inventory files"},
        {"InventoryUI.textInventoryDir.extendedHelpText","All Oracle products installed on your server use the same inventory location (oraInventory)."},
        {"InventoryUI.comboGroupName.conciseHelpText","Specify the oraInventory group"},
        {"InventoryUI.comboGroupName.extendedHelpText","Members of this group have privilleges to write to the Oracle inventory (oraInventory) directory."},

        
        /**
         * Components from OraMTSGUI
         */
        {"OraMTSGUI.textPortNumber.conciseHelpText","Specify the MTS Port Number"},
        {"OraMTSGUI.textPortNumber.extendedHelpText","Enter the port number on which the Oracle MTS Recovery Service will listen for requests on this computer."},
     
        /**
         * Components from SchedulerAgentGUI
         */
        {"SchedulerAgentGUI.hostname.conciseHelpText","Host name for running the Scheduler Agent "},
        {"SchedulerAgentGUI.hostname.extendedHelpText","Enter the host name of the computer on which the Scheduler agent is to run."},
        {"SchedulerAgentGUI.portNumber.conciseHelpText","TCP port number for Scheduler Agent"},
        {"SchedulerAgentGUI.portNumber.extendedHelpText","Enter the TCP port number on which the Scheduler agent is to listen for connections, or accept the default. "},
 

         /**
          * Components from DRDAASUI
          */
        {"DRDAASUI.txtHostName.conciseHelpText","Local Listener Host name or IP address."},
        {"DRDAASUI.txtHostName.extendedHelpText","Specify a Host name or IP address associated with the local machine for the listener."},
   
        {"DRDAASUI.txtPortNumber.conciseHelpText","Local Listener Port Number."},
        {"DRDAASUI.txtPortNumber.extendedHelpText","Specify a Port number on the local machine for the listener."},
   
        {"DRDAASUI.txtMapName.conciseHelpText", "Relational Database Map Name."},
        {"DRDAASUI.txtMapName.extendedHelpText", "Specify the name of the Relational Database Map Name used by clients."},

        {"DRDAASUI.txtConnDesc.conciseHelpText",  "Oracle Connection Descriptor."},
        {"DRDAASUI.txtConnDesc.extendedHelpText", "Specify an Oracle Connection Descriptor to use to connect to the Oracle Database."},

        /**
         * Components from InstallTypesPane
         */
        {"InstallTypesPane.rdoInstantClient.conciseHelpText","Install only the shared libraries"},
        {"InstallTypesPane.rdoInstantClient.extendedHelpText","This option installs only shared libraries required by Oracle Call Interface and hence requires less space."},
        {"InstallTypesPane.rdoAdministrator.conciseHelpText","Install tools to administer Oracle databases."},
        {"InstallTypesPane.rdoAdministrator.extendedHelpText","Select this option to connect to an Oracle database on the local system or on a remote system."},
          
        {"InstallTypesPane.rdoRuntime.conciseHelpText","Install tools to connect to Oracle databases."},
        {"InstallTypesPane.rdoRuntime.extendedHelpText", "Select this option to connect to an Oracle database on the local or on a remote server."},
          
        {"InstallTypesPane.rdoCustom.conciseHelpText","Install Administator and Runtime components"},
        {"InstallTypesPane.rdoCustom.extendedHelpText", "You can select components from the Administrator or Runtime components list."},
        
        /**
         * Components from InstallMode
         */
        {"InstallMode.rdoNewInstall.conciseHelpText", "Perform a new installation."},
        {"InstallMode.rdoNewInstall.extendedHelpText","Installs Client software in a new location, which is the new Oracle home."},
        
        {"InstallMode.rdoUpgrade.conciseHelpText","Upgrade existing client software"},
        {"InstallMode.rdoUpgrade.extendedHelpText","This option allows you to upgrade previous versions of InstantClient, Administrator, and Runtime components."},
        
        /**
         * Components from WindowsSecureOptionPane
         */
        {"WindowsSecureOptionPane.jRadioBtnExistingUser.conciseHelpText", "Use Existing user credential."},
        {"WindowsSecureOptionPane.jRadioBtnExistingUser.extendedHelpText","Select this option to use existing user credential for Oracle Home user."},     
      
        {"WindowsSecureOptionPane.jRadioBtnNewUser.conciseHelpText", "Create New user."},
        {"WindowsSecureOptionPane.jRadioBtnNewUser.extendedHelpText", "Select this option to create a new Windows local user to be used as Oracle Home user."},
        
        {"WindowsSecureOptionPane.jRadioBtnBuiltInUser.conciseHelpText", "Use Built-in Account."},
        {"WindowsSecureOptionPane.jRadioBtnBuiltInUser.extendedHelpText","Select this option to use Windows Built-in account for Oracle Home user."},
      
        {"WindowsSecureOptionPane.jTxtFldExistingUserName.conciseHelpText","Provide existing user name."},
        {"WindowsSecureOptionPane.jTxtFldExistingUserName.extendedHelpText", "Provide existing user name."},
        
        {"WindowsSecureOptionPane.txtExistingUserPassword.conciseHelpText","Provide existing user password."},
        {"WindowsSecureOptionPane.txtExistingUserPassword.extendedHelpText", "Provide existing user password."},
        
        {"WindowsSecureOptionPane.jTxtFldNewUserName.conciseHelpText", "Provide new user name."},
        {"WindowsSecureOptionPane.jTxtFldNewUserName.extendedHelpText", "Provide new user name."},

        {"WindowsSecureOptionPane.txtNewUserPassword.conciseHelpText", "Provide new user password."},
        {"WindowsSecureOptionPane.txtNewUserPassword.extendedHelpText", "Provide new user password."},
        
        {"WindowsSecureOptionPane.txtConfirmPassword.conciseHelpText", "Confirm new user password."},
        {"WindowsSecureOptionPane.txtConfirmPassword.extendedHelpText", "Confirm new user password."}
        
    };

    /**
     * Called by ListResourceBundle on the first key lookup, which copies each row into an internal
     * map. If a key repeats, the later row wins.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same private array on every call, so no other class can change the rows
        // except through this reference.
        return contents;
    }
}
