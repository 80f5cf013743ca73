// Stand-in for the Java Communications API (javax.comm, not served anywhere).
package javax.comm;

public interface CommPortOwnershipListener extends java.util.EventListener {
	/**
	 * Only this constant is declared; javax.comm also defines PORT_OWNED and PORT_UNOWNED.
	 */
	int PORT_OWNERSHIP_REQUESTED = 3;

	void ownershipChange(int type);
}
