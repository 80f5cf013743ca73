package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the cells of the Be Unique comparison table ("  123 cm", "-") in the
 * panel's own lettering: bold, in its font colour, centred.
 */
public class UniqueCellRenderer extends DefaultTableCellRenderer {

  /**
   * Same purple as UniquePanel.fontColor, so the table matches the panel's labels.
   */
  Color fontColor = new Color( 46, 0, 92 );

  public UniqueCellRenderer() {
    setHorizontalAlignment(SwingConstants.CENTER);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    // The superclass call sets the text and the selection colours, so font and foreground are set
    // after it to take effect on every cell.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    setFont(new Font("SansSerif", Font.BOLD, 14));
    setForeground(fontColor);
    // One renderer instance is reused for every cell.
    return this;
  }
}
