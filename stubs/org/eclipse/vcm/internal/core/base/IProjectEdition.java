// Stand-in of the core plug-in's project edition.
package org.eclipse.vcm.internal.core.base;

public interface IProjectEdition extends IResourceEdition {
}
