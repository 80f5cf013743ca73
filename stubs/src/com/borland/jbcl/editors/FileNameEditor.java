// Stand-in for Borland's com.borland.jbcl.editors.FileNameEditor (not served anywhere): the property editor for a file name.
package com.borland.jbcl.editors;

import java.beans.PropertyEditorSupport;

public class FileNameEditor extends PropertyEditorSupport {
}
