// Stand-in for the installer framework's AbstractSummaryAction: builds the summary and saves the response file.
package oracle.install.commons.base.interview.common.action;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;

public abstract class AbstractSummaryAction implements Action {

    protected abstract void buildSummary(FlowContext flowContext);

    @Override
    public void execute(FlowContext flowContext) {
        buildSummary(flowContext);
    }

    /** True when the flow has shown that state, so that a summary row may link to it. */
    protected boolean isTraversableStateId(FlowContext flowContext, String stateId) {
        return flowContext.isStateShown(stateId);
    }

    /** Writes every persisted property of the context's beans as key=value lines. */
    protected void saveResponseFile(FlowContext flowContext, String path) {
        Map<String, Object> values = new TreeMap<String, Object>();
        BeanStoreUtils.store(values, true, flowContext.getBeans().toArray());
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            lines.add(entry.getKey() + "=" + entry.getValue());
        }
        try {
            Path file = Paths.get(path);
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.write(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Route transition(FlowContext flowContext) {
        return Route.SUCCESS;
    }
}
