/*
 * Pairs a bridge service name with the class name ActivityHost instantiates by reflection. preload
 * is false unless the field is set, so the plugin is otherwise created on first use.
 */
package app.web.plugin;

public class PluginEntry {

    public boolean preload;
    public String name;
    public String className;

    public PluginEntry (final String name, final String className) {
        this.name = name;
        this.className = className;
    }

    public boolean isPreload () {
        return preload;
    }

    public String getClassName () {
        return className;
    }

    public String getName () {
        return name;
    }

}
