// Stand-in of the host's runtime Path: a plain parsed path.
package org.eclipse.core.runtime;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Path implements IPath {
	public static final IPath EMPTY = new Path("");
	public static final IPath ROOT = new Path("/");
	private final String device;
	private final boolean absolute;
	private final String[] segments;

	public Path(String text) {
		int colon = text.indexOf(':');
		if (colon >= 0 && text.substring(0, colon).indexOf('/') < 0 && text.substring(0, colon).indexOf('\\') < 0) {
			device = text.substring(0, colon + 1);
			text = text.substring(colon + 1);
		} else
			device = null;
		absolute = text.startsWith("/") || text.startsWith("\\");
		ArrayList list = new ArrayList();
		// Backslashes split segments on every platform and '.' and '..' are kept, unlike Eclipse,
		// which splits on backslashes only on Windows and collapses dot segments.
		String[] parts = text.split("[/\\\\]");
		for (int i = 0; i < parts.length; i++)
			if (parts[i].length() > 0)
				list.add(parts[i]);
		segments = (String[]) list.toArray(new String[list.size()]);
	}

	private Path(String device, boolean absolute, String[] segments) {
		this.device = device;
		this.absolute = absolute;
		this.segments = segments;
	}

	public IPath append(String path) {
		return append(new Path(path));
	}

	public IPath append(IPath path) {
		String[] joined = new String[segments.length + path.segmentCount()];
		System.arraycopy(segments, 0, joined, 0, segments.length);
		for (int i = 0; i < path.segmentCount(); i++)
			joined[segments.length + i] = path.segment(i);
		return new Path(device, absolute, joined);
	}

	public boolean isEmpty() {
		return segments.length == 0 && !absolute;
	}

	public String getDevice() {
		return device;
	}

	public IPath setDevice(String device) {
		return new Path(device, absolute, segments);
	}

	public int segmentCount() {
		return segments.length;
	}

	public String segment(int index) {
		return segments[index];
	}

	public String lastSegment() {
		return segments.length == 0 ? null : segments[segments.length - 1];
	}

	public String getFileExtension() {
		String last = lastSegment();
		int dot = last == null ? -1 : last.lastIndexOf('.');
		return dot < 0 ? null : last.substring(dot + 1);
	}

	public IPath removeFirstSegments(int count) {
		// A count of zero still drops the device and leading slash here, unlike Eclipse, which
		// returns the path unchanged.
		return new Path(null, false, Arrays.copyOfRange(segments, Math.min(count, segments.length), segments.length));
	}

	public IPath removeLastSegments(int count) {
		return new Path(device, absolute, Arrays.copyOfRange(segments, 0, Math.max(0, segments.length - count)));
	}

	private String join(String separator) {
		StringBuffer text = new StringBuffer(device == null ? "" : device);
		if (absolute)
			text.append(separator);
		for (int i = 0; i < segments.length; i++)
			text.append(i == 0 ? "" : separator).append(segments[i]);
		return text.toString();
	}

	public String toString() {
		return join("/");
	}

	public String toOSString() {
		return join(File.separator);
	}

	public File toFile() {
		return new File(toOSString());
	}

	public boolean equals(Object other) {
		if (!(other instanceof Path))
			return false;
		Path path = (Path) other;
		return (device == null ? path.device == null : device.equals(path.device)) && absolute == path.absolute && Arrays.equals(segments, path.segments);
	}

	public int hashCode() {
		return (device == null ? 0 : device.hashCode()) + (absolute ? 1 : 0) + 31 * Arrays.hashCode(segments);
	}
}
