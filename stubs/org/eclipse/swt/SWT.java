// Stand-in of the host's SWT constants: style bits, colours and event types.
package org.eclipse.swt;

public class SWT {
	public static final int NONE = 0, DEFAULT = -1, COLOR_RED = 3;
	/**
	 * These bit values differ from SWT's.
	 */
	public static final int SINGLE = 1, MULTI = 1 << 1, BORDER = 1 << 2, V_SCROLL = 1 << 3, H_SCROLL = 1 << 4,
		FULL_SELECTION = 1 << 5, LEFT = 1 << 6, READ_ONLY = 1 << 7, PUSH = 1 << 8, APPLICATION_MODAL = 1 << 9,
		CLOSE = 1 << 10, RESIZE = 1 << 11, DIALOG_TRIM = 1 << 12;
	public static final int MouseDoubleClick = 8, Selection = 13, Close = 21, Modify = 24;
}
