// Stand-in for the installer framework's SessionDetails: the variables of an install session.
package oracle.install.driver.oui;

import java.util.Map;

public class SessionDetails {
    private final String name;
    private final Map<String, Object> variableMap;

    public SessionDetails(String name, Map<String, Object> variableMap) {
        this.name = name;
        this.variableMap = variableMap;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getVariableMap() {
        return variableMap;
    }
}
