/*
 * Keeps one lazily created shared instance whose run resets the invocation listener hub, and turns
 * plugin descriptions into trees of menu options. Each converted option links back to its parent
 * and holds its converted sub-plugins as children.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import invocation.InvocationListenerHub;

import menu.MenuOption;
import menu.UnorderedMenuOption;

import app.safe.VoidTask;

public final class StateReset implements VoidTask
{
    public static StateReset instance;
    
    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized StateReset getInstance() {
        StateReset stateReset;
        if ((stateReset = StateReset.instance) == null) {
            stateReset = new StateReset();
            StateReset.instance = stateReset;
        }
        return stateReset;
    }
    
    /**
     * Recursion follows the sub-plugin nesting. Null entries are skipped, and a null sub-plugin
     * list gives an empty children list rather than null.
     */
    public static MenuOption convertPlugin(final com.instabug.library.core.plugin.b_2 plugin, final MenuOption parent) {
        MenuOption option;
        // An order of -1 marks an option without a fixed position
        if (plugin.a == -1) {
            option = new UnorderedMenuOption();
            option.order = -1;
        }
        else {
            option = new MenuOption();
            option.order = plugin.a;
        }
        option.mode = plugin.d;
        option.icon = plugin.b;
        option.title = plugin.c;
        option.description = plugin.e;
        option.badgeCount = plugin.i;
        // A null parent, as in a top-level call, leaves the option's parent field unset.
        if (parent != null) {
            option.parent = parent;
        }
        final ArrayList<com.instabug.library.core.plugin.b_2> subPlugins = plugin.h;
        final ArrayList<MenuOption> list = new ArrayList<>();
        for (int i = 0; i < ((subPlugins != null) ? subPlugins.size() : 0); ++i) {
            if (subPlugins.get(i) != null) {
                list.add(convertPlugin(subPlugins.get(i), option));
            }
        }
        option.children = list;
        option.identifier = plugin.g;
        return option;
    }
    
    @Override
    public void run() {
        final InvocationListenerHub hub = InvocationListenerHub.getInstance();
        // Both the reference and the object it holds are checked, since either may be null.
        if (hub.fetchThreadReference != null && hub.fetchThreadReference.get() != null) {
            hub.fetchThreadReference.get().setCallback(null);
        }
        // A new reference replaces the old one instead of clearing it, so code still holding the
        // old reference keeps seeing its value.
        hub.listenerReference = new AtomicReference<>(null);
    }
}
