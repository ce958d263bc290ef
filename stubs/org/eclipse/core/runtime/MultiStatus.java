// Stand-in of the host's runtime MultiStatus: a status holding merged children.
package org.eclipse.core.runtime;

import java.util.ArrayList;

public class MultiStatus extends Status {
	private final ArrayList children = new ArrayList();

	public MultiStatus(String pluginId, int code, String message, Throwable exception) {
		super(OK, pluginId, code, message, exception);
	}

	public void merge(IStatus status) {
		if (status.isMultiStatus()) {
			IStatus[] merged = status.getChildren();
			for (int i = 0; i < merged.length; i++)
				children.add(merged[i]);
		} else
			children.add(status);
		setSeverity(Math.max(getSeverity(), status.getSeverity()));
	}

	public IStatus[] getChildren() {
		return (IStatus[]) children.toArray(new IStatus[children.size()]);
	}

	public boolean isMultiStatus() {
		return true;
	}
}
