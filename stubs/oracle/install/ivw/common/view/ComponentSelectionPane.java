// Stand-in for the installer framework's ComponentSelectionPane: a check box for each visible component,
// bound to the selection of the component bean.
package oracle.install.ivw.common.view;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import oracle.install.commons.base.util.ComponentConfig;
import oracle.install.commons.base.util.ComponentConfigBuilder;
import oracle.install.commons.base.util.ComponentConfigSource;
import oracle.install.commons.base.util.InstallComponent;

public class ComponentSelectionPane extends JPanel {
    private final ComponentConfig componentBean;

    /** With more than one source, the later sources' components are added to the first's. */
    public ComponentSelectionPane(ComponentConfigSource... sources) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        try {
            componentBean = ComponentConfigBuilder.getInstance().getComponentBean(sources[0].getURL());
            for (int i = 1; i < sources.length; i++) {
                for (InstallComponent component
                        : ComponentConfigBuilder.getInstance().getComponentBean(sources[i].getURL()).getComponents()) {
                    componentBean.addComponent(component);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the components", e);
        }
        for (InstallComponent component : componentBean.getComponents()) {
            if (component.isVisible()) {
                JCheckBox box = new JCheckBox(component.getLabel());
                box.setName(component.getName());
                box.setModel(new JToggleButton.ToggleButtonModel() {
                    @Override
                    public boolean isSelected() {
                        return component.isSelected();
                    }

                    @Override
                    public void setSelected(boolean selected) {
                        super.setSelected(selected);
                        component.setSelected(selected);
                    }
                });
                add(box);
            }
        }
    }

    public ComponentConfig getComponentBean() {
        return componentBean;
    }
}
