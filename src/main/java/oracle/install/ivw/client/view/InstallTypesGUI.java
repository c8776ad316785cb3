/*
 * Shows the install-type screen, which mirrors ClientInstallSettings.InstallType in an
 * InstallTypesPane. On INIT it displays the type stored in the settings bean and may hide the
 * Instant Client choice. processInput writes the pane's type back and then passes the updated
 * settings to InstallTypesAction.setLaunchNETCA.
 */
package oracle.install.ivw.client.view;

import java.awt.Component;
import java.util.logging.Logger;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.ivw.client.action.InstallTypesAction;
import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.client.bean.ClientInstallSettings.InstallType;
import oracle.install.library.util.InstallConstants;

@ViewDef(id = "InstallTypesUI")
public class InstallTypesGUI implements View {

  private static final Logger logger =
    Logger.getLogger(InstallTypesGUI.class.getName());

  /**
   * The pane is created with this view and reused for its lifetime, so getView always returns the
   * same instance.
   */
  private InstallTypesPane view = new InstallTypesPane();

  @Override
  public Component getView() {
    return view;
  }

  @Override
  public void localize(FlowContext flowContext) {
    // Text localization is left entirely to the pane.
    view.localize();
  }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType) {

    // The bean is fetched for every event type, though only INIT uses it.
    ClientInstallSettings installSettings =
      flowContext.getBean(ClientInstallSettings.class);

    if (eventType == EventType.INIT) {
      ClientInstallSettings.InstallType type =
        installSettings.getInstallType();

      view.setInstallType(type);

      // Hide the Instant Client option unless it is the selected type
      // or explicitly enabled through InstallConstants.enableInstantClient
      if ( type != InstallType.InstantClient && !InstallConstants.enableInstantClient) {
            view.showInstantClient(false);
        }
    }
  }

  @Override
  public void processInput(FlowContext flowContext) {

    ClientInstallSettings installSettings =
      flowContext.getBean(ClientInstallSettings.class);

    InstallType installType = view.getInstallType();
    // The type is stored first so that setLaunchNETCA, which receives this bean, is handed the
    // user's current choice rather than the earlier one.
    installSettings.setInstallType(installType);
    InstallTypesAction.setLaunchNETCA(installSettings);
      
      logger.info("Client Install Type set in InstallTypeUI is : " +installType);
  }

}
