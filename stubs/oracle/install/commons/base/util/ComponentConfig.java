// Stand-in for the installer framework's ComponentConfig: the components of a component XML.
package oracle.install.commons.base.util;

import java.util.ArrayList;
import java.util.List;

public class ComponentConfig {
    private final List<InstallComponent> components = new ArrayList<InstallComponent>();

    public List<InstallComponent> getComponents() {
        return components;
    }

    public void addComponent(InstallComponent component) {
        components.add(component);
    }

    public InstallComponent getComponent(String name) {
        for (InstallComponent component : components) {
            if (component.getName().equals(name)) {
                return component;
            }
        }
        return null;
    }

    /** Selects the visible components whose names the name:version entries give, and no others. */
    public void setSelectedVisibleComponents(String[] ids) {
        List<String> names = new ArrayList<String>();
        for (String id : ids) {
            names.add(id.split(":")[0]);
        }
        for (InstallComponent component : components) {
            if (component.isVisible()) {
                component.setSelected(names.contains(component.getName()));
            }
        }
    }

    public String[] getSelectedVisibleComponents() {
        List<String> ids = new ArrayList<String>();
        for (InstallComponent component : components) {
            if (component.isVisible() && component.isSelected()) {
                ids.add(component.getId());
            }
        }
        return ids.toArray(new String[0]);
    }
}
