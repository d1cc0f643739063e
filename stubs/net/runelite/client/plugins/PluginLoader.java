// Stand-in of the host's part that loads a plug-in (not the real client's): one injector, one client, one tick at a time.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class PluginLoader {
    public final Client client = new Client();
    public final EventBus eventBus = new EventBus();
    public final ConfigManager configManager = new ConfigManager();
    public final OverlayManager overlayManager = new OverlayManager();
    public Injector injector;
    public Plugin plugin;

    /** Creates the plug-in in the injector, starts it and registers it on the event bus. */
    public Plugin load(Class<? extends Plugin> type) throws Exception {
        plugin = type.getDeclaredConstructor().newInstance();
        injector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
            binder.requestStaticInjection(Static.class);
        }, plugin);
        plugin.startUp();
        eventBus.register(plugin);
        return plugin;
    }

    public void stop() throws Exception {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }

    /** Advances the tick count and posts GameTick. */
    public void tick() {
        client.tickCount++;
        eventBus.post(new GameTick());
    }
}
