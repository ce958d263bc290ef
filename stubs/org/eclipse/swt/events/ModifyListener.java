// Stand-in of the host's SWT ModifyListener.
package org.eclipse.swt.events;

public interface ModifyListener {
	void modifyText(ModifyEvent e);
}
