// Stand-in for the installer framework's Action: a step of the wizard flow.
package oracle.install.commons.flow;

public interface Action {
    void execute(FlowContext flowContext);

    Route transition(FlowContext flowContext);
}
