// Stand-in for Borland JBCL's TransparentImage (not served anywhere): shows an image with its
// background see-through; a missing image shows nothing and does not throw.
package com.borland.jbcl.control;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class TransparentImage extends JComponent {
	private Image image;
	private boolean drawEdge = true;

	public TransparentImage() {
		setOpaque(false);
	}

	public void setImageName(String name) {
		setImage(new ImageIcon(name));
	}

	public void setImageURL(URL url) {
		setImage(url == null ? null : new ImageIcon(url));
	}

	private void setImage(ImageIcon icon) {
		image = icon == null || icon.getIconWidth() <= 0 ? null : icon.getImage();
		revalidate();
		repaint();
	}

	public void setDrawEdge(boolean drawEdge) {
		this.drawEdge = drawEdge;
	}

	public Dimension getPreferredSize() {
		if (isPreferredSizeSet() || image == null) return super.getPreferredSize();
		return new Dimension(image.getWidth(this), image.getHeight(this));
	}

	protected void paintComponent(Graphics g) {
		if (image != null) g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
		if (drawEdge) g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
	}
}
