package unnamed;

/**
 * this is the interface for executing an action
 */
public interface PageAction {
	/** performs the action.
	 * type of action depends on implementer*/
	void execute();
}
