package brariza.framework.core.prototype;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the framework services. Gives the concrete class its log and the init() that an
 * overriding init() ends with as super.init().
 */
public abstract class AbsFwkService implements IFwkService {
	/** The log of the concrete class */
	protected Log log = LogFactory.getLog(getClass());

	/**
	 * Called by the application once the setters have run.
	 */
	public void init() {
		if (log.isDebugEnabled()) {
			log.debug(getClass().getName() + " initialized.");
		}
	}
}
