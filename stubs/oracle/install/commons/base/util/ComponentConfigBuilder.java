// Stand-in for the installer framework's ComponentConfigBuilder: reads component XML and selects components.
// The XML: <components><component name="" version="" label="" visible="true|false" selected="true|false">
// <depends>name</depends>...</component>...</components>
package oracle.install.commons.base.util;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ComponentConfigBuilder {
    private static final Logger logger = Logger.getLogger(ComponentConfigBuilder.class.getName());
    private static final ComponentConfigBuilder INSTANCE = new ComponentConfigBuilder();

    public static ComponentConfigBuilder getInstance() {
        return INSTANCE;
    }

    public ComponentConfig getComponentBean(URL url) throws Exception {
        ComponentConfig config = new ComponentConfig();
        try (InputStream in = url.openStream()) {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("component");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                List<String> dependencies = new ArrayList<String>();
                NodeList depends = element.getElementsByTagName("depends");
                for (int j = 0; j < depends.getLength(); j++) {
                    dependencies.add(depends.item(j).getTextContent().trim());
                }
                config.addComponent(new InstallComponent(element.getAttribute("name"),
                        element.getAttribute("version"), element.getAttribute("label"),
                        !"false".equals(element.getAttribute("visible")),
                        "true".equals(element.getAttribute("selected")), dependencies));
            }
        }
        return config;
    }

    /** Selects the components of the name:version entries and, in turn, what they depend on. */
    public void selectForInstall(ComponentConfig config, String[] ids) {
        if (ids != null) {
            for (String id : ids) {
                select(config, id.split(":")[0]);
            }
        }
        List<String> selected = new ArrayList<String>();
        for (InstallComponent component : config.getComponents()) {
            if (component.isSelected()) {
                selected.add(component.getId());
            }
        }
        logger.info("Selected for install: " + selected);
    }

    private void select(ComponentConfig config, String name) {
        InstallComponent component = config.getComponent(name);
        if (component != null && !component.isSelected()) {
            component.setSelected(true);
            for (String dependency : component.getDependencies()) {
                select(config, dependency);
            }
        }
    }

    /** For each selected component, its name:version to the name:version of what it depends on. */
    public Map<String, String[]> buildOUIDependencyMap(ComponentConfig config) {
        Map<String, String[]> map = new LinkedHashMap<String, String[]>();
        for (InstallComponent component : config.getComponents()) {
            if (component.isSelected()) {
                List<String> ids = new ArrayList<String>();
                for (String dependency : component.getDependencies()) {
                    InstallComponent required = config.getComponent(dependency);
                    if (required != null) {
                        ids.add(required.getId());
                    }
                }
                map.put(component.getId(), ids.toArray(new String[0]));
            }
        }
        return map;
    }
}
