package brariza.framework.core.parameter;

/**
 * Reads business parameters by group and key.
 */
public interface IBizParamManager {
	/**
	 * @return the value of the parameter, or null when there is none
	 */
	String getParam(String group, String key);
}
