/*
 * Builds the list of retention policies that RetentionRunnable type 0 works through. The user data
 * policy always comes first, followed by each loaded plugin's disposal policies in plugin order.
 * The plugin list is read while holding PluginRegistry.lock. If plugins are not loaded, only the
 * user data policy is returned.
 */
package com.instabug.library.internal.dataretention;

import java.util.ArrayList;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginRegistry;

/**
 * Collects retention policies from all the modules that are present in the app obtained from running plugins.
 */
public final class RetentionPolicyCollector {

    @Deprecated
    public static RetentionPolicyList collectPolicies() {
        ArrayList<RetentionPolicy2> policies = new ArrayList<>();
        policies.add(new UserDataPolicy(DataType.USER_DATA));
        ArrayList pluginPolicies;
        synchronized (PluginRegistry.lock) {
            pluginPolicies = new ArrayList<>();
            if (PluginRegistry.arePluginsLoaded("getDataDisposalPolicies()")) {
                for (Plugin plugin : (ArrayList<Plugin>) PluginRegistry.plugins) {
                    pluginPolicies.addAll(plugin.getDataDisposalPolicies());
                }
            }
        }
        policies.addAll(pluginPolicies);
        return new RetentionPolicyList(policies);
    }
}
