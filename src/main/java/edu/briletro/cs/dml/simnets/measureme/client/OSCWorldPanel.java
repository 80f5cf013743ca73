/*
 * Shows a world map with a prompt and passes the map's area selections on to the callback given at
 * construction. The panel registers itself with TheWorldPanel as its callback and forwards both
 * selection calls unchanged. reset clears the map's selection state.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.mapthing.TheWorldPanel;
import edu.briletro.cs.dml.mapthing.WorldMapCallbackInterface;

import java.awt.Font;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class OSCWorldPanel extends JPanel implements WorldMapCallbackInterface{
    XYLayout xYLayout1 = new XYLayout();
    TheWorldPanel theWorldPanel1=null;
    JLabel jLabel1 = new JLabel();
    URL baseURL=null;
    WorldMapCallbackInterface callback=null;

    public OSCWorldPanel(WorldMapCallbackInterface callback, URL baseURL) {
        this.callback=callback;
        this.baseURL=baseURL;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    void jbInit() throws Exception {
        this.setLayout(xYLayout1);
        jLabel1.setFont(new Font("SansSerif", Font.BOLD, 26));
        jLabel1.setText("Please choose the place where you live!");
        // Passing this instead of callback sends map events through the forwarding methods below.
        theWorldPanel1=new TheWorldPanel(this,baseURL);
        this.add(theWorldPanel1, new XYConstraints(90, 100, 620, 400));
        this.add(jLabel1, new XYConstraints(153, 28, -1, -1));
    }
	/**
	 * No null check: a null callback given to the constructor makes both forwarding methods throw
	 * NullPointerException once the map reports a selection.
	 */
	public void areaSelected(String area){
		callback.areaSelected(area);
    }
    public void finalAreaSelected(String area){
    	callback.finalAreaSelected(area);
    }
    
    public void reset(){
        theWorldPanel1.resetWorld();
    }


}
