// Stand-in for the installer framework's Variable: one summary row, linked to the page that sets it.
package oracle.install.commons.base.summary;

public class Variable {
    private final String id;
    private final String description;
    private final Object value;
    private final String stateId;

    public Variable(String id, String description, Object value) {
        this(id, description, value, "");
    }

    public Variable(String id, String description, Object value, String stateId) {
        this.id = id;
        this.description = description;
        this.value = value;
        this.stateId = stateId;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public Object getValue() {
        return value;
    }

    /** The page the row links to; empty for none. */
    public String getStateId() {
        return stateId;
    }
}
