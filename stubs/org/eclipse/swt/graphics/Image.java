// Stand-in of the host's SWT Image: headless, nothing loads or draws it.
package org.eclipse.swt.graphics;

public class Image {
}
