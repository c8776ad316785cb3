/*
 * Shows the custom-install screen, where the user picks client components from a list read out of
 * an XML resource, and copies the picks into the shared ClientInstallSettings bean. The
 * constructor builds the selection pane once. On INIT the flow pushes previously saved choices
 * back into the pane. processInput reads the current choices out, derives a dependency map with
 * ComponentConfigBuilder, and stores both in the settings bean.
 */
package oracle.install.ivw.client.view;

import java.awt.Component;
import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

import oracle.install.commons.base.util.ComponentConfig;
import oracle.install.commons.base.util.ComponentConfigBuilder;
import oracle.install.commons.base.util.ComponentConfigSource;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.common.view.ComponentSelectionPane;
import oracle.install.library.util.PlatformInfo;

@ViewDef(id = "CustomInstallUI")
public class CustomInstallGUI implements View {
    private final String COMPONENT_XML = "/oracle/install/ivw/client/resource/custom_components.xml";
    private final String S_COMPONENT_XML = "/oracle/install/ivw/client/resource/s_custom_components.xml";
  
    private ComponentConfigSource source;
    private ComponentConfigSource source_win;
    private ComponentSelectionPane selectionPane;

  private ComponentConfig componentConfig;
  
    private static final Logger logger =
    Logger.getLogger(CustomInstallGUI.class.getName());

    public CustomInstallGUI() {
    // The resource is resolved through ComponentSelectionPane's class; the leading slash makes the
    // path absolute, so that class's package does not affect the lookup.
    URL url = ComponentSelectionPane.class.getResource(COMPONENT_XML);
    source = new ComponentConfigSource(url);
    selectionPane = new ComponentSelectionPane(source);

        // On Windows the pane also gets the secondary component list
        if (PlatformInfo.getInstance().isWindows()){
            URL winUrl = ComponentSelectionPane.class.getResource(S_COMPONENT_XML);
            source_win = new ComponentConfigSource(winUrl);
            // This replaces the pane built above, so on Windows getView only ever returns this
            // two-source pane.
            selectionPane = new ComponentSelectionPane(source, source_win);
        }
    }

    @Override
    public Component getView() {
        return selectionPane;
    }

    @Override
    public void localize(FlowContext flowContext) {

    }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType) {

    switch (eventType) {
    
      case INIT: {

          ClientInstallSettings installSettings =
              flowContext.getBean(ClientInstallSettings.class);
          
          String[] customComponents = installSettings.getCustomComponents();
        
          // A null list, as when nothing has been saved yet, leaves the pane's selection as the
          // constructor built it.
          if ( customComponents != null ){
              selectionPane.getComponentBean().setSelectedVisibleComponents(customComponents);
          }                      
      
      }
        break;

    default:
      break;
    }
  }

  @Override
    public void processInput(FlowContext flowContext) {

      ClientInstallSettings installSettings =
        flowContext.getBean(ClientInstallSettings.class);
      
      ComponentConfig bean =selectionPane.getComponentBean();
      
        ComponentConfigBuilder builder =
          ComponentConfigBuilder.getInstance();
      
      String[] compIDs = bean.getSelectedVisibleComponents();

      // The map is derived from the whole component bean and saved together with the selected ids,
      // so both reflect the selection as it stood when the user left the screen.
      Map<String, String[]> map = builder.buildOUIDependencyMap(bean);
      installSettings.setComponentDependencyMap(map);
      installSettings.setCustomComponents(compIDs);
      
      logger.info("Client Custom Install Selection.  map = " + map );
    }
}
