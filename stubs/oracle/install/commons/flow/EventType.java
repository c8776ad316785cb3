// Stand-in for the installer framework's EventType: what happens to a page.
package oracle.install.commons.flow;

public enum EventType {
    INIT
}
