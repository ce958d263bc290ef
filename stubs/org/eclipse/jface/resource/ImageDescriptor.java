// Stand-in of the host's ImageDescriptor: keeps the image's URL; nothing loads it.
package org.eclipse.jface.resource;

import java.net.URL;

public class ImageDescriptor {
	private URL url;

	private ImageDescriptor(URL url) { this.url = url; }
	public static ImageDescriptor createFromURL(URL url) { return new ImageDescriptor(url); }
}
