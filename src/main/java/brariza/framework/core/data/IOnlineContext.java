package brariza.framework.core.data;

/**
 * The context of one online request.
 */
public interface IOnlineContext {
}
