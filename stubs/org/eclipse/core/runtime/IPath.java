// Stand-in of the host's runtime IPath: a device, an absolute flag and segments.
package org.eclipse.core.runtime;

public interface IPath {
	IPath append(String path);
	IPath append(IPath path);
	boolean isEmpty();
	String getDevice();
	IPath setDevice(String device);
	int segmentCount();
	String segment(int index);
	String lastSegment();
	String getFileExtension();
	IPath removeFirstSegments(int count);
	IPath removeLastSegments(int count);
	String toOSString();
	java.io.File toFile();
}
