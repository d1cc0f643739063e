// Stand-in of the client's settings store (not the real one): a map of stored values behind a config proxy.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private final Map<String, String> values = new HashMap<>();

    public void setConfiguration(String group, String key, String value) {
        values.put(group + "." + key, value);
    }

    /** Each item answers its stored value, converted to its return type, else its default. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        InvocationHandler handler = (proxy, method, args) -> {
            String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            Class<?> returns = method.getReturnType();
            if (returns == ConfigStorageBox.class) {
                ConfigStorageBox box = new ConfigStorageBox();
                box.value = value;
                return box;
            }
            if (value == null) return InvocationHandler.invokeDefault(proxy, method, args);
            if (returns == boolean.class) return Boolean.parseBoolean(value);
            if (returns == int.class) return Integer.parseInt(value);
            if (returns.isEnum()) return Enum.valueOf((Class) returns, value);
            return value;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
