// Stand-in of the host's SWT GridData: kept as layout data, nothing is laid out.
package org.eclipse.swt.layout;

import org.eclipse.swt.SWT;

public class GridData {
	public static final int FILL = 4, HORIZONTAL_ALIGN_FILL = 1 << 8, GRAB_HORIZONTAL = 1 << 9, GRAB_VERTICAL = 1 << 10,
		FILL_HORIZONTAL = HORIZONTAL_ALIGN_FILL | GRAB_HORIZONTAL, FILL_BOTH = 1 << 11 | FILL_HORIZONTAL | GRAB_VERTICAL;
	public int widthHint = SWT.DEFAULT, heightHint = SWT.DEFAULT, horizontalSpan = 1, horizontalAlignment;

	public GridData() { }

	public GridData(int style) {
		if ((style & HORIZONTAL_ALIGN_FILL) != 0)
			horizontalAlignment = FILL;
	}
}
