// Stand-in for the installer framework's Category: a group of summary rows.
package oracle.install.commons.base.summary;

import java.util.ArrayList;
import java.util.List;

public class Category {
    private final String id;
    private final String description;
    private final List<Variable> variables = new ArrayList<Variable>();

    public Category(String id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public void addVariable(Variable variable) {
        variables.add(variable);
    }

    public List<Variable> getVariables() {
        return variables;
    }
}
