package brariza.framework.core.prototype;

/**
 * A service whose loaded data can be reloaded, whole or for one key.
 */
public interface IRefresh {
	void refresh();

	void refresh(String key);
}
