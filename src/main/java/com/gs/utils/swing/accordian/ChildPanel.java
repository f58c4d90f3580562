/*
 * Builds one accordion entry: a clickable ControlPanel header across the top and a body that shows
 * the same label in its top-left corner. The fixed 300x150 preferred size sets where Accordian
 * places each child and how far it slides them.
 */
package com.gs.utils.swing.accordian;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ChildPanel extends JPanel{


    private ControlPanel  controlPanel;

    
    public ChildPanel(int id,String label,MouseListener ml){
        setLayout(new BorderLayout());
        controlPanel = new ControlPanel(id,label,ml);
        add(controlPanel,BorderLayout.PAGE_START);
        add(getContent(id, label));


    }

    private JPanel getContent(int id,String label){
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(2, 2, 2, 2);
        // Both weights at 1.0 give the single cell all the spare space, so NORTHWEST pins the
        // label to the corner.
        gbc.weightx=1.0;gbc.weighty=1.0;;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        panel.add(new JLabel(label),gbc);
        return panel;
    }

    public Dimension getPreferredSize(){
        return new Dimension(300,150);
    }
    
         
    public ControlPanel getControlPanel() {
        return controlPanel;
    }

    public void setControlPanel(ControlPanel controlPanel) {
        this.controlPanel = controlPanel;
        updateUI();
    }






}
