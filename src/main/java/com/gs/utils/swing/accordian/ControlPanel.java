/*
 * Draws an accordion header bar: a strip of fixed height filled with a vertical gradient, bordered
 * by a line, with the title label on top. Its own mouse listener switches to rollover colours on
 * enter and back on exit, while the listener passed in receives the same presses and reads the
 * 1-based id. HEIGHT is also the visible header height that Accordian uses when stacking and
 * sliding children.
 */
package com.gs.utils.swing.accordian;

import com.gs.utils.awt.ColorUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class ControlPanel extends JPanel{


    /**
     * Shared with Accordian, which offsets each child by this many pixels per earlier child and
     * uses it when computing slide travel.
     */
    public static final int HEIGHT = 28;
//gradient and border colors
    private static final Color NORMAL_TOP_COLOR = ColorUtil.decode("#D9EAFE");
    private static final Color NORMAL_BOTTOM_COLOR = ColorUtil.decode("#7DA5E1");
    private static final Color ROLLOVER_TOP_COLOR = ColorUtil.decode("#F29536");
    private static final Color ROLLOVER_BOTTOM_COLOR = ColorUtil.decode("#F1C160");
    private static final Color DEFAULT_BORDER_COLOR = ColorUtil.decode("#00438E");
    private static final Color SELECTED_BORDER_COLOR = ColorUtil.decode("#DF7E07");
    private static final Color ROLLOVER_BORDER_COLOR = ColorUtil.decode("#DF7E07");

    /**
     * Both are black, so the rollover visibly changes only the gradient and the border, not the
     * label.
     */
    private static final Color fontFg = Color.BLACK;
    private static final Color rolloverFg = Color.BLACK;

    private int id;
    private JLabel titleLabel;
    private Color gradientTopColor = NORMAL_TOP_COLOR;
    private Color gradientBottomColor = NORMAL_BOTTOM_COLOR;
    private Color borderColor = DEFAULT_BORDER_COLOR;

    public ControlPanel(int id,String label, MouseListener ml){

        this.id = id;
        setLayout(new BorderLayout());
        setBorder(new LineBorder(borderColor));
        add(titleLabel = new JLabel(label,JLabel.LEADING));
        titleLabel.setForeground(fontFg);
        // Keeps the width the layout computes from the label but forces the height to HEIGHT.
        Dimension d=getPreferredSize();
        d.height=HEIGHT;
        setPreferredSize(d);
        addMouseListener(ml);
        // listener is set by a field initializer, which runs before this constructor body, so it
        // is already non-null here even though it is declared further down.
        addMouseListener(listener);
        
    }

    protected void paintComponent(Graphics g){
        int w = this.getWidth();
        Graphics2D  g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The gradient runs from y=0 to y=14; from there down to HEIGHT the fill stays the bottom
        // colour. Only HEIGHT rows are filled, whatever the panel's actual height.
        g2.setPaint(new GradientPaint(w/2,0,gradientTopColor,w/2,HEIGHT/2,gradientBottomColor));
        g2.fillRect(0,0,w,HEIGHT);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    
    public JLabel getTitleLabel() {
        return titleLabel;
    }

    public void setTitleLabel(JLabel titleLabel) {
        this.titleLabel = titleLabel;
    }

    public Color getGradientTopColor() {
        return gradientTopColor;
    }

    public void setGradientTopColor(Color gradientTopColor) {
        this.gradientTopColor = gradientTopColor;
    }

    public Color getGradientBottomColor() {
        return gradientBottomColor;
    }

    public void setGradientBottomColor(Color gradientBottomColor) {
        this.gradientBottomColor = gradientBottomColor;
    }

    public MouseListener getListener() {
        return listener;
    }

    public void setListener(MouseListener listener) {
        this.listener = listener;
    }

    
 private MouseListener listener = new MouseAdapter() {
        public void mouseEntered(MouseEvent e) {
            setCursor(new Cursor(Cursor.HAND_CURSOR));
            ControlPanel.this.titleLabel.setForeground(rolloverFg);
            ControlPanel.this.gradientTopColor = ROLLOVER_TOP_COLOR;
            ControlPanel.this.gradientBottomColor = ROLLOVER_BOTTOM_COLOR;
            ControlPanel.this.borderColor = ROLLOVER_BORDER_COLOR;
            // A new LineBorder is made because a LineBorder's colour is fixed when it is created.
            setBorder(new LineBorder(borderColor));
            repaint();
    }

        public void mouseExited(MouseEvent e) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            ControlPanel.this.titleLabel.setForeground(fontFg);
            ControlPanel.this.gradientTopColor = NORMAL_TOP_COLOR;
            ControlPanel.this.gradientBottomColor = NORMAL_BOTTOM_COLOR;
            ControlPanel.this.borderColor = DEFAULT_BORDER_COLOR;
            setBorder(new LineBorder(borderColor));        
            repaint();
    }

 };
}
