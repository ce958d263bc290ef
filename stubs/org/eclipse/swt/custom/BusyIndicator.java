// Stand-in of the host's SWT BusyIndicator: no cursor, the runnable runs at once.
package org.eclipse.swt.custom;

import org.eclipse.swt.widgets.Display;

public class BusyIndicator {
	public static void showWhile(Display display, Runnable runnable) { runnable.run(); }
}
