package brariza.framework.core.prototype;

/**
 * The type every framework service (manager) extends. The application creates a service, hands
 * it its collaborators through the setters and then calls its init(), where it has one.
 */
public interface IFwkService {
}
