/*
 * Holds the English text that the control classes show as button captions, dialog labels, error
 * messages, property-sheet descriptions and color names. All of it sits in one static array. The
 * public constructor hands that array to the inherited StringArrayResourceBundle through its
 * strings field, so each text is looked up by its position in the array. The comment after each
 * entry names the ResIndex constant meant to select that position.
 */
package com.borland.jbcl.control;

import com.borland.jb.util.StringArrayResourceBundle;

/**
 * This class implements a resource table of string resources
 * used by the controls, indexed by the constants in ResIndex.
 */

public class ResTable extends StringArrayResourceBundle {
  /**
   * Order is the contract here: each entry sits at the position its trailing ResIndex name is
   * meant to select, so adding, removing or moving one line shifts every entry after it and makes
   * later lookups return the wrong text. Repeated texts such as the two "Yes", two "No", two
   * "Cancel" and two "Next" entries each fill a slot of their own and cannot be merged.
   * Placeholders like {0} and {1} take arguments when the text is formatted, and the doubled
   * apostrophe in the CantNavigateDC text is how a MessageFormat pattern writes a single quote.
   */
  private static final String[] theseStrings = new String[] {
      "OK",                             // OK
      "Yes",                            // Yes
      "Yes",                            // Yes
      "No",                             // No
      "No",                             // No
      "Cancel",                         // Cancel
      "Cancel",                         // Cancel
      "Help",                           // Help
      "Apply",                          // Apply
      "Done",                           // Done

      "Next",                           // NextButton
      "Previous",                       // Previous

      "Details",                        // Details
      "Bold",                           // Bold
      "Italic",                         // Italic
      "aAbBcCdDeEfFgGhH",               // FontSample
      "Size",                           // Size
      "Column {0}",                     // Column

      "Can''t navigate DataCursor to row {0}", // CantNavigateDC
      "Record {0} of {1}",              // RecordId
      "(empty dataset) Use <Insert> to insert new row.",  // EmptyDataSet
      " Rows loaded",                   // RowsLoaded
      "Could not find file: {0}",       // FileNotFound

      "First",                          // First
      "Prior",                          // Prior
      "Next",                           // Next
      "Last",                           // Last
      "Insert",                         // Insert
      "Delete",                         // Delete
      "Post",                           // Post
      "Ditto",                          // Ditto
      "Save",                           // Save
      "Refresh",                        // Refresh

      "Invalid button(s) {0}",          // InvalidButtons
      "Invalid button type : {0}",      // InvalidButtonType
   
      " Custom color settings: ",       // CustomColorGroupBox
      "Standard colors:",               // StandardColors
      "Selected color:",                // Sample
      "Red:",                           // RedLabel
      "Green:",                         // GreenLabel
      "Blue:",                          // BlueLabel
      "Hue:",                           // Hue
      "Saturation:",                    // Saturation
      "Brightness:",                    // Brightness
      "<custom>",                       // CustomColorTag

      "{0} (row {1})",                  // GridPopupTitle
      "Caption...",                     // Caption
      "Alignment",                      // Alignment
      "Left",                           // AlignLeft
      "Right",                          // AlignRight
      "Center",                         // AlignCenter
      "HStretch",                       // AlignHStretch
      "Top",                            // AlignTop
      "Middle",                         // AlignMiddle
      "Bottom",                         // AlignBottom
      "VStretch",                       // AlignVStretch
      "Toggle Sort Order",              // ToggleSort
      "Post Row Changes",               // PostChanges
      "Cancel Row Changes",             // CancelRow
      "Insert Row",                     // InsertRow
      "Delete Row",                     // DeleteRow
      "Insert Column",                  // InsertColumn
      "Delete Column",                  // DeleteColumn

      "Background...",                  // PickBackground
      "Foreground...",                  // PickForeground
      "Font...",                        // PickFont

      "Enter column caption",           // CaptionCaption 
      "Select background color",        // BGColorCaption
      "Select foreground color",        // FGColorCaption
      "Select font",                    // FontCaption

      "Component's readOnly property is set.", // ReadOnlySet
      "User Name",                      // UserName
      "Password",                       // Password

      "Frame property must be set before showing dialog.", // NoFrame

      "Data entry incomplete",          // DataEntryIncomplete
      "Cannot set items property when control is bound to a DataSet.  You must clear the DataSet property first.", // ItemsAndDataSet
      "Cannot set model property to the component itself.", // RecursiveModel
      "This component is not designed to support layouts.", // LayoutNotSupported
      "The SplitPanel supports only PaneLayout.", // PaneLayoutOnly
      "The ButtonBar supports only FlowLayout or GridLayout.", // FlowGridLayoutsOnly

      "Alignment setting",              // BI_alignment
      "Always start edit session",      // BI_alwaysEdit
      "Automatically start edit when a key is typed", // BI_autoEdit
      "Insert blank data object when component is empty", // BI_autoInsert
      "Background color",               // BI_background
      "Column name from DataSet",       // BI_columnName
      "DataSet data source",            // BI_dataSet
      "Automatic toolTipText from model", // BI_dataToolTip
      "Double buffered painting",       // BI_doubleBuffered
      "Change the subfocus item when mouse is dragged", // BI_dragSubfocus
      "Allow in-place editing",         // BI_editInPlace
      "Enabled state",                  // BI_enabled
      "Flat borders",                   // BI_flat
      "Focus aware state",              // BI_focusAware
      "Default font",                   // BI_font
      "Foreground color",               // BI_foreground
      "Auto-size ItemEditors",          // BI_growEditor   
      "Horizontal indent (pixels)",     // BI_hIndent
      "Item margins [top, left, bottom, right] (pixels)", // BI_itemMargins
      "Item string array",              // BI_items
      "Label text",                     // BI_label
      "Label string array",             // BI_labels
      "Layout manager for contained components", // BI_layout
      "Left margin (pixels)",           // BI_leftMargin
      "Border spacing [top, left, bottom, right] (pixels)", // BI_margins
      "Allow multiple selection",       // BI_multiSelect
      "Navigate with DataSet (row cursor)", // BI_navigateWithDataSet
      "Opaque setting (false == transparent)", // BI_opaque
      "Orientation setting",            // BI_orientation
      "Show rollover item",             // BI_showRollover
      "Auto-post after editing",        // BI_postOnEndEdit
      "Auto-post after losing focus",   // BI_postOnFocusLost
      "Preferred layout size (pixels)", // BI_preferredSize
      "Read only state",                // BI_readOnly
      "Resizable state",                // BI_resizable
      "Selectable state",               // BI_selectable      
      "Selected state",                 // BI_selected       
      "Show focus rectangle",           // BI_showFocus
      "Display Horizontal Scrollbar (when needed)", // BI_showHScroll
      "Show popup menu",                // BI_showPopup
      "Display Vertical Scrollbar (when needed)", // BI_showVScroll
      "Initial size",                   // BI_size
      "Snap scroll to origin",          // BI_snapOrigin
      "Text string",                    // BI_text
      "Background tiled texture",       // BI_texture
      "ToolTip help text",              // BI_toolTipText
      "Transparent painting",           // BI_transparent
      "Title string",                   // BI_title
      "Image URL",                      // BI_imageURL
      "Top margin (pixels)",            // BI_topMargin
      "Visible state",                  // BI_visible
      "Horizontal gap (pixels)",        // BI_hgap
      "Vertical gap (pixels)",          // BI_vgap
      "Image",                          // BI_image
      "Image Name",                     // BI_imageName

      "Inner edge style",               // BI_BevelPanel_bevelInner
      "Outer edge style",               // BI_BevelPanel_bevelOuter
      "Use soft edge colors",           // BI_BevelPanel_soft
      "Button label string array",      // BI_ButtonBar_labels
      "Image base",                     // BI_ButtonBar_imageBase
      "Image name string array",        // BI_ButtonBar_imageNames
      "Button type",                    // BI_ButtonBar_buttonType
      "Button alignment",               // BI_ButtonBar_alignment
      "Action command string",          // BI_ButtonControl_actionCmd
      "Image",                          // BI_ButtonControl_image
      "Image name",                     // BI_ButtonControl_imageName
      "Image left/above label",         // BI_ButtonControl_imageFirst
      "Automatically add set items to list", // BI_Choice_autoAdd
      "Associated checkbox group",      // BI_CheckboxControl_cbGroup
      "Checked state",                  // BI_CheckboxControl_checked
      "Case sensitive locate",          // BI_Locator_caseSensitive
      "Menu bar",                       // BI_DecFrame_menuBar
      "Icon image",                     // BI_DecFrame_iconImage
      "Call System.exit() when window closed", // BI_DecFrame_exitOnClose
      "Call dispose() on window closing", // BI_DecFrame_disposeOnClose
      "Automatically append rows to end of grid", // BI_Grid_autoAppend
      "Height of column header (pixels)", // BI_Grid_columnHeaderHeight
      "Show column header",             // BI_Grid_columnHeaderVisible
      "Column caption text (String[])", // BI_Grid_columnCaptions
      "Default column width (pixels)",  // BI_Grid_defaultColumnWidth
      "Grid line color",                // BI_Grid_gridLineColor
      "Show grid lines",                // BI_Grid_gridVisible
      "Show horizontal grid lines",     // BI_Grid_horizontalLines
      "Allow column reordering",        // BI_Grid_moveableColumns
      "Navigate when ENTER key is pressed", // BI_Grid_navigateOnEnter
      "Navigate in grid when TAB key is pressed", // BI_Grid_navigateOnTab
      "Allow column resizing",          // BI_Grid_resizableColumns
      "Allow row resizing",             // BI_Grid_resizableRows
      "Show row header",                // BI_Grid_rowHeaderVisible
      "Width of row header (pixels)",   // BI_Grid_rowHeaderWidth
      "Select entire column",           // BI_Grid_selectColumn
      "Select entire row",              // BI_Grid_selectRow
      "Sort column on header click (requires DataSet)", // BI_Grid_sortOnHeaderClick
      "Current subfocus cell [row, column]", // BI_Grid_subfocus
      "Show vertical grid lines",       // BI_Grid_verticalLines  
      "Automatically append items to end of list", // BI_List_autoAppend
      "Item height (pixels)",           // BI_List_itemHeight
      "Item width (pixels)",            // BI_List_itemWidth
      "Rows all have the same height",  // BI_List_uniformHeight
      "Rows all have the same width",   // BI_List_uniformWidth
      "Current subfocus index",         // BI_List_subfocus           
      "Show edge",                      // BI_Shape_drawEdge
      "Edge color",                     // BI_Shape_edgeColor
      "Type of shape",                  // BI_Shape_type
      "Color fill",                     // BI_Shape_fill
      "Divider color",                  // BI_SplitPanel_dividerColor
      "Gap between panels (pixels)",    // BI_SplitPanel_gap
      "Draw border around client",      // BI_Tabset_clientBordered
      "Selected tab",                   // BI_Tabset_selectedIndex
      "Draw tabs on top",               // BI_Tabset_tabsOnTop
      "Caret position",                 // BI_Text_caretPosition
      "Number of columns",              // BI_Text_columns
      "Echo character",                 // BI_Text_echoChar
      "Allow editing",                  // BI_Text_editable
      "Number of rows",                 // BI_Text_rows
      "End of selection",               // BI_Text_selectionEnd
      "Start of selection",             // BI_Text_selectionStart
      "Size of expand box [width, height] (pixels)", // BI_Tree_boxSize
      "Expand child nodes by default",  // BI_Tree_expandByDefault
      "Tree style",                     // BI_Tree_style
      "Item offset (pixels)",           // BI_Tree_itemOffset
      "Auto-scroll horizontally",       // BI_Tree_hSnap
      "Parent frame",                   // BI_Dialog_frame
      "Dialog button set",              // BI_Dialog_buttonSet
      "Button label string array",      // BI_Dialog_labels
      "Dialog result",                  // BI_Dialog_result
      "Dialog title",                   // BI_Dialog_title
      "Message text",                   // BI_Message_message
      "Directory",                      // BI_Filer_directory
      "Filename",                       // BI_Filer_file
      "Filename filter",                // BI_Filer_filenameFilter
      "Load/save mode",                 // BI_Filer_mode
      "Selected font",                  // BI_FontChooser_value
      "Selected color",                 // BI_ColorChooser_value
      "Default string value",           // BI_StringInput_value
      "Allow only 1 selected checkbox at a time", // BI_CheckboxPanel_grouped
      "Currenly selected checkbox (if grouped)", // BI_CheckboxPanel_selected
      "Currenly selected checkboxes (non-grouped)", // BI_CheckboxPanel_selectedLabels
      "Allow incremental searching",    // BI_allowSearch
      "Always center picklist window",  // BI_alwaysCenter
      "Display an OK/Cancel button bar",       // BI_displayOKCancel
      "ScrollBar display policy",       // BI_SBPolicy

      "White",                          // White
      "LightGray",                      // LightGray
      "Gray",                           // Gray
      "DarkGray",                       // DarkGray
      "Black",                          // Black
      "Red",                            // Red
      "Pink",                           // Pink
      "Orange",                         // Orange
      "Yellow",                         // Yellow
      "Green",                          // Green
      "Magenta",                        // Magenta
      "Cyan",                           // Cyan
      "Blue",                           // Blue
      "Desktop",                        // Desktop
      "ActiveCaption",                  // ActiveCaption
      "ActiveCaptionText",              // ActiveCaptionText
      "ActiveCaptionBorder",            // ActiveCaptionBorder        
      "InactiveCaption",                // InactiveCaption
      "InactiveCaptionText",            // InactiveCaptionText
      "InactiveCaptionBorder",          // InactiveCaptionBorder
      "Window",                         // Window
      "WindowBorder",                   // WindowBorder
      "WindowText",                     // WindowText
      "Menu",                           // Menu      
      "MenuText",                       // MenuText
      "Text",                           // Text
      "TextText",                       // TextText
      "Highlight",                      // Highlight
      "HighlightText",                  // HighlightText
      "InactiveText",                   // InactiveText
      "Control",                        // Control
      "ControlText",                    // ControlText
      "ControlHighlight",               // ControlHighlight
      "ControlLtHighlight",             // ControlLtHighlight
      "ControlShadow",                  // ControlShadow
      "ControlDkShadow",                // ControlDkShadow
      "Scrollbar",                      // Scrollbar
      "Info",                           // Info
      "InfoText",                       // InfoText
  };

  /**
   * Each instance points its inherited strings field at the same static array rather than at a
   * copy. Creating many bundles therefore adds no storage for the texts, and a change made to an
   * element through strings on one instance is seen by every instance.
   */
  public ResTable() {
    this.strings = theseStrings;
  }
}
