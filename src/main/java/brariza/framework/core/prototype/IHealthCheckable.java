package brariza.framework.core.prototype;

/**
 * A service that can report on its own health.
 */
public interface IHealthCheckable {
	IHealthCheckResult checkHealth();
}
