// Stand-in of the core plug-in's repository: a local folder.
package org.eclipse.vcm.internal.core.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

class LocalRepository implements IRepository, IRepositoryLocation {
	private final File folder;

	LocalRepository(File folder) {
		this.folder = folder;
	}

	public IRepositoryLocation getRepositoryLocation() {
		return this;
	}

	public String getType() {
		return "local";
	}

	public String getLocation() {
		return folder.getPath();
	}

	public ITeamStream[] fetchTeamStreams(IProgressMonitor monitor) throws CoreException {
		String[] names = list("streams", false);
		ITeamStream[] streams = new ITeamStream[names.length];
		for (int i = 0; i < names.length; i++)
			streams[i] = new LocalStream(this, names[i]);
		return streams;
	}

	public IVersionHistory fetchProjectHistory(String projectName, IProgressMonitor monitor) throws CoreException {
		return new LocalEdition(this, projectName, null, Path.EMPTY, IResource.PROJECT).fetchVersionHistory(monitor);
	}

	public String[] fetchProjectNames(IProgressMonitor monitor) throws CoreException {
		return list("projects", true);
	}

	public ITeamStream createTeamStream(String name, IProgressMonitor monitor) throws CoreException {
		if (new File(folder, "streams/" + name).exists())
			throw LocalProvider.fail("Stream " + name + " exists already", null);
		write(name, new Properties());
		return new LocalStream(this, name);
	}

	String[] list(String sub, boolean folders) throws CoreException {
		if (!folder.isDirectory())
			throw LocalProvider.fail("No repository at " + folder.getPath(), null);
		File[] files = new File(folder, sub).listFiles();
		List names = new ArrayList();
		for (int i = 0; files != null && i < files.length; i++)
			if (files[i].isDirectory() == folders)
				names.add(files[i].getName());
		Collections.sort(names);
		return (String[]) names.toArray(new String[names.size()]);
	}

	File versionFolder(String project, String version) {
		return new File(folder, "projects/" + project + "/" + version);
	}

	Properties read(String stream) throws CoreException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(new File(folder, "streams/" + stream))) {
			properties.load(in);
		} catch (IOException e) {
			throw LocalProvider.fail("Cannot read stream " + stream, e);
		}
		return properties;
	}

	void write(String stream, Properties properties) throws CoreException {
		File file = new File(folder, "streams/" + stream);
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		} catch (IOException e) {
			throw LocalProvider.fail("Cannot write stream " + stream, e);
		}
	}
}
