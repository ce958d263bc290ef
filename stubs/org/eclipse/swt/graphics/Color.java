// Stand-in of the host's SWT Color: headless, nothing is drawn.
package org.eclipse.swt.graphics;

public class Color {
}
