// Stand-in for the installer framework's Route: the named way out of an action.
package oracle.install.commons.flow;

public class Route {
    public static final Route SUCCESS = new Route("success");
    private final String name;

    public Route(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Route && ((Route) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
