// Stand-in for the installer framework's InstallComponent: one installable component.
package oracle.install.commons.base.util;

import java.util.List;

public class InstallComponent {
    private final String name;
    private final String version;
    private final String label;
    private final boolean visible;
    private boolean selected;
    private final List<String> dependencies;

    public InstallComponent(String name, String version, String label, boolean visible,
                            boolean selected, List<String> dependencies) {
        this.name = name;
        this.version = version;
        this.label = label;
        this.visible = visible;
        this.selected = selected;
        this.dependencies = dependencies;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getLabel() {
        return label;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The names of the components this one depends on. */
    public List<String> getDependencies() {
        return dependencies;
    }

    /** name:version, as selections are stored. */
    public String getId() {
        return name + ":" + version;
    }
}
