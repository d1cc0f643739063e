// Stand-in of the client's plug-in base (not the real one): a Guice module that binds the plug-in itself.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    @Override
    @SuppressWarnings("unchecked")
    public void configure(Binder binder) {
        binder.bind((Class<Plugin>) getClass()).toInstance(this);
    }

    protected void startUp() throws Exception {
    }

    protected void shutDown() throws Exception {
    }
}
