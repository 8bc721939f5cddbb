package brariza.framework.integration.db;

import java.util.List;

/**
 * Runs the named statements of the SQL maps.
 */
public interface ISqlManager {
	/**
	 * @return the one result of the statement, or null when there is none
	 */
	Object queryForObject(String id, Object param);

	List queryForList(String id);

	List queryForList(String id, Object param);
}
