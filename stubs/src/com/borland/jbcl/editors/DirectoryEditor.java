// Stand-in for Borland's com.borland.jbcl.editors.DirectoryEditor (not served anywhere): the property editor for a directory name.
package com.borland.jbcl.editors;

import java.beans.PropertyEditorSupport;

public class DirectoryEditor extends PropertyEditorSupport {
}
