// Stand-in for the installer framework's FlowContext: the beans of the flow and the states it has shown.
package oracle.install.commons.flow;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FlowContext {
    private final List<Object> beans = new ArrayList<Object>();
    private final Set<String> shownStates = new LinkedHashSet<String>();

    public void addBean(Object bean) {
        if (bean != null) {
            beans.add(bean);
        }
    }

    public <T> T getBean(Class<T> type) {
        for (Object bean : beans) {
            if (type.isInstance(bean)) {
                return type.cast(bean);
            }
        }
        return null;
    }

    public List<Object> getBeans() {
        return beans;
    }

    public void addShownState(String stateId) {
        shownStates.add(stateId);
    }

    public boolean isStateShown(String stateId) {
        return shownStates.contains(stateId);
    }
}
