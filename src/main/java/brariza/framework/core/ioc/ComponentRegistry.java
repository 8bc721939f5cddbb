package brariza.framework.core.ioc;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the application's components by name, so that a part with no collaborator set can look
 * one up, as DefaultUserLoader does with "nc.db.ISqlManager".
 */
public class ComponentRegistry {
	private static final Map components = new HashMap();

	private ComponentRegistry() {
	}

	/**
	 * Registers a component under a name, replacing what stood there.
	 */
	public static synchronized void register(String name, Object component) {
		components.put(name, component);
	}

	/**
	 * @return the component registered under the name, or null when there is none
	 */
	public static synchronized Object lookup(String name) {
		return components.get(name);
	}
}
