// Stand-in of the host's ITypedElement: a compared element's name and type.
package org.eclipse.compare;

import org.eclipse.swt.graphics.Image;

public interface ITypedElement {
	String FOLDER_TYPE = "FOLDER";
	String UNKNOWN_TYPE = "???";

	String getName();
	Image getImage();
	String getType();
}
