// Stand-in of the host's SWT DirectoryDialog: asks for the folder on the text screen.
package org.eclipse.swt.widgets;

public class DirectoryDialog {
	private Shell parent;
	private String filterPath, text, message;

	public DirectoryDialog(Shell parent) {
		this.parent = parent;
		parent.getDisplay().checkThread();
	}
	public void setFilterPath(String path) { filterPath = path; }
	public void setText(String text) { this.text = text; }
	public void setMessage(String message) { this.message = message; }

	/**
	 * filterPath is unused; SWT starts browsing there.
	 */
	public String open() {
		parent.getDisplay().println(text + ": " + message);
		return parent.getDisplay().readLine();
	}
}
