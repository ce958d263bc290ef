// Stand-in of the host's Action: a plain action that keeps its enabled flag.
package org.eclipse.jface.action;

public class Action implements IAction {
	private boolean enabled = true;

	public void setEnabled(boolean enabled) { this.enabled = enabled; }
	public boolean isEnabled() { return enabled; }
}
