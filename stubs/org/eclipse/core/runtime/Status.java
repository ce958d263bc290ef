// Stand-in of the host's runtime Status: a plain status value.
package org.eclipse.core.runtime;

public class Status implements IStatus {
	private int severity;
	private final String pluginId;
	private final String message;

	/**
	 * Drops code and exception, which Eclipse keeps for getCode and getException.
	 */
	public Status(int severity, String pluginId, int code, String message, Throwable exception) {
		this.severity = severity;
		this.pluginId = pluginId;
		this.message = message;
	}

	public IStatus[] getChildren() {
		return new IStatus[0];
	}

	public String getMessage() {
		return message;
	}

	public String getPlugin() {
		return pluginId;
	}

	public int getSeverity() {
		return severity;
	}

	protected void setSeverity(int severity) {
		this.severity = severity;
	}

	public boolean isMultiStatus() {
		return false;
	}

	public boolean isOK() {
		return severity == OK;
	}
}
