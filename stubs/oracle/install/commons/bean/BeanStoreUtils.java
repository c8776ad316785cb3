// Stand-in for the installer framework's BeanStoreUtils: bean properties as strings by their @PropertyDef names.
package oracle.install.commons.bean;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;

public class BeanStoreUtils {

    public static void storeAsStringMap(Map<String, Object> map, Object... beans) throws Exception {
        store(map, false, beans);
    }

    /**
     * Puts each @PropertyDef getter's value as a string (arrays comma-joined, maps as key=[values], nulls left out);
     * a value that is itself a @BeanDef bean gives its own properties.
     */
    public static void store(Map<String, Object> map, boolean persistedOnly, Object... beans) {
        for (Object bean : beans) {
            if (bean == null) {
                continue;
            }
            for (Method getter : bean.getClass().getMethods()) {
                PropertyDef def = getter.getAnnotation(PropertyDef.class);
                if (def == null || getter.getParameterCount() > 0) {
                    continue;
                }
                Object value;
                try {
                    value = getter.invoke(bean);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (value != null && value.getClass().isAnnotationPresent(BeanDef.class)) {
                    store(map, persistedOnly, value);
                } else if (value != null && (def.persist() || !persistedOnly)) {
                    map.put(def.value(), asString(value));
                }
            }
        }
    }

    private static String asString(Object value) {
        if (value instanceof Map) {
            List<String> entries = new ArrayList<String>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                entries.add(entry.getKey() + "=[" + asString(entry.getValue()) + "]");
            }
            return String.join(",", entries);
        }
        if (!value.getClass().isArray()) {
            return String.valueOf(value);
        }
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < Array.getLength(value); i++) {
            items.add(String.valueOf(Array.get(value, i)));
        }
        return String.join(",", items);
    }
}
