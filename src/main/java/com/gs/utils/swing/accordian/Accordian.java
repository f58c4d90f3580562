/*
 * Stacks ChildPanels in an absolutely positioned panel so that one child shows its body and the
 * others show just their headers, and opens another child with a sliding animation. Callers build
 * each ChildPanel with getMouseListener so that header clicks come back here, then call addChild
 * in order. A click maps the header id to a child index, setChildVisible picks which children
 * slide and how far, and movePanels moves them on a worker thread. The movingComponents flag,
 * shared with that thread, drops clicks while a slide runs.
 */
package com.gs.utils.swing.accordian;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class Accordian extends JPanel{
    /**
     * Written by the animation thread and read on the event thread, so it is volatile.
     */
    private volatile boolean movingComponents=false;

    /**
     * Index into children of the one child whose body is fully shown; each addChild makes the
     * newest child this one.
     */
    private int visibleIndex = 0;
    private List<ChildPanel> children;

    public Accordian() {

        // With a null layout, children are placed only through setBounds and setLocation.
        setLayout(null);
        children=new ArrayList<ChildPanel>();

        setZOrder();

    }

    public boolean isMovingComponents() {
        return movingComponents;
    }

    public void setMovingComponents(boolean movingComponents) {
        this.movingComponents = movingComponents;
    }
    
    
    public int getVisibleIndex() {
        return visibleIndex;
    }

    public void setVisibleIndex(int visibleIndex) {
        this.visibleIndex = visibleIndex;
    }

    public List<ChildPanel> getChildren() {
        return children;
    }
    
    public void addChild(ChildPanel child){
         
         getChildren().add(child);
         visibleIndex = getChildren().size() - 1;
         add(child, getChildren().size() - 1);
         // Each earlier child shows only its header, so the new child starts below them: the third
         // child goes at y=56, and the preferred height becomes 56+150=206.
         int h = ControlPanel.HEIGHT * (getChildren().size() - 1);
         Dimension d = child.getPreferredSize();
         child.setBounds(0,h,d.width,d.height);
         h+=d.height;
         setPreferredSize(new Dimension(d.width,h));
         setZOrder();
    }

    /**
     * Runs after every add so overlapping children are restacked in the reverse order of the
     * children list. In Swing, z-order index 0 paints on top.
     */
    private void setZOrder(){
         // movePanels depends on the resulting order, reading child i at component position
         // length-1-i. At construction there are no components, so the loop does nothing.
         Component[] c = getComponents();             
         for(int j = 0;j<c.length-1;j++)
            setComponentZOrder(getChildren().get(j), c.length-1-j);     
    }

    /**
     * Opening a later child gives negative travel, for example 28 - 150 = -122, which moves
     * children visibleIndex+1..indexToOpen up by the height of the child open now, less a header.
     * Opening an earlier child moves indexToOpen+1..visibleIndex down by the height of the child
     * to open, less a header.
     * The same index gives no indices and zero travel.
     */
    private void setChildVisible(int indexToOpen){
         int indices[] = new int[0];
         int travelLimit=0;

         if(visibleIndex < indexToOpen){
           travelLimit = ControlPanel.HEIGHT-getChildren().get(visibleIndex).getHeight();
           int n = indexToOpen-visibleIndex;
           indices = new int[n];

           for(int j=visibleIndex,k=0;j<indexToOpen;j++,k++)
                 indices[k] = j+1;

           
            
         }else if(visibleIndex > indexToOpen){

            travelLimit = getChildren().get(indexToOpen).getHeight() - ControlPanel.HEIGHT;
            int n = visibleIndex-indexToOpen;
            indices = new int[n];

           for(int j=indexToOpen,k=0;j<visibleIndex;j++,k++)
                 indices[k] = j+1;

          
         }

         // visibleIndex changes at once while the slide is still running; the movingComponents
         // check in the click listener keeps a second slide from starting on stale positions.
         movePanels(indices,travelLimit);
         visibleIndex = indexToOpen;
    }

    private void movePanels(final int[] indices,final int travel){
         movingComponents=true;
         Thread thread = new Thread(new Runnable(){
         public void run() {

         // Snapshot of the reversed component order, so position length-1-i is child i.
         Component[] c = getComponents();
         // For travel -122, count runs from -122 up to 0 and moves the children up 1 pixel per
         // step. Positive travel counts from 0 to travel and moves them down. Zero travel runs no
         // steps and only clears the flag.
         int  limit = travel>0 ? travel : 0;
         int  count = travel>0 ? 0 : travel;
         int dy = travel>0 ? 1 : -1;

         for(;count < limit;count++){
                try{
                    Thread.sleep(1);
                }catch(InterruptedException e){
                    System.out.println("interrupted");
                    // An interrupt stops the slide partway, but the flag is still cleared below.
                    break;
                } 
               //delay  for animation effect

               
                for(int j=0;j<indices.length;j++){
                    int index = c.length-1-indices[j];
                    Point p = c[index].getLocation();
                    p.y+=dy;
                    c[index].setLocation(p.x, p.y);

                }

                repaint();
            }
            movingComponents=false;
         }
      
      });
         
      thread.setPriority(Thread.NORM_PRIORITY);
      thread.start();
    }
    
    private MouseListener mouseListener = new MouseAdapter(){
        public void mousePressed(MouseEvent e){
            // Header ids are 1-based, so id 1 opens child 0; the cast expects a ControlPanel
            // source, which is where ChildPanel registers this listener.
            int index = ((ControlPanel)e.getSource()).getId()-1;
            if(!movingComponents)
            setChildVisible(index);
        }
    };

    public MouseListener getMouseListener(){
        return mouseListener;
    }

    
    public JPanel getPanel(){
        // Default constraints with no weights keep the accordion at its preferred size, centred
        // inside a black 1-pixel border.
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        panel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        panel.add(this, gbc);
        return panel;
    }
}
