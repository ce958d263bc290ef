// Stand-in of the host's JFace Window: builds a shell and, when blocking, runs the display's modal loop.
package org.eclipse.jface.window;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Shells default to dialog trim, not JFace's shell trim, and a blocking open reads the user's
 * lines through Display.runModal instead of an event loop.
 */
public abstract class Window {
	public static final int OK = 0, CANCEL = 1;
	private Shell parentShell, shell;
	private int returnCode = OK, shellStyle = SWT.DIALOG_TRIM;
	private boolean block = true;

	protected Window(Shell parentShell) { this.parentShell = parentShell; }

	public void create() {
		shell = new Shell(parentShell, shellStyle);
		shell.addListener(SWT.Close, new Listener() {
			public void handleEvent(Event event) {
				handleShellCloseEvent();
			}
		});
		configureShell(shell);
		createContents(shell);
	}

	public int open() {
		if (shell == null)
			create();
		Shell s = shell;
		s.open();
		if (block)
			s.getDisplay().runModal(s);
		return returnCode;
	}

	public boolean close() {
		if (shell != null && !shell.isDisposed())
			shell.dispose();
		shell = null;
		return true;
	}

	public Shell getShell() { return shell; }
	public int getReturnCode() { return returnCode; }
	protected void setReturnCode(int code) { returnCode = code; }
	public void setBlockOnOpen(boolean shouldBlock) { block = shouldBlock; }
	protected void setShellStyle(int style) { shellStyle = style; }
	protected int getShellStyle() { return shellStyle; }
	protected void configureShell(Shell newShell) { }
	protected Control createContents(Composite parent) { return new Composite(parent, SWT.NONE); }

	protected void handleShellCloseEvent() {
		setReturnCode(CANCEL);
		close();
	}
}
