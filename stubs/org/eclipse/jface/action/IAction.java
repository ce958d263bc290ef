// Stand-in of the host's IAction: an action's enabled state.
package org.eclipse.jface.action;

public interface IAction {
	void setEnabled(boolean enabled);
	boolean isEnabled();
}
