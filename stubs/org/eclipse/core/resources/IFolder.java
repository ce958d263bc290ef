// Stand-in of the host's resources IFolder: a folder in a project.
package org.eclipse.core.resources;

public interface IFolder extends IContainer {
}
