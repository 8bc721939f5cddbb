package brariza.framework.core.prototype;

/**
 * The result of IHealthCheckable.checkHealth().
 */
public interface IHealthCheckResult {
}
