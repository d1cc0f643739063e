// Stand-in of the client's event for a settings button (not the real one).
package net.runelite.api.events;

public class ConfigButtonClicked {
    private final String group;
    private final String key;

    public ConfigButtonClicked(String group, String key) {
        this.group = group;
        this.key = key;
    }

    public String getGroup() {
        return group;
    }

    public String getKey() {
        return key;
    }
}
