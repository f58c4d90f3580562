/*
 * Tests Accordian sliding. A press on a child's header opens that child and closes the others,
 * moving the children below it by the open child's height. Each click waits until the movement
 * stops before the children's y positions are checked.
 */
package com.gs.utils.swing.accordian;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class AccordianTest {

    /**
     * Ids start at 1 and the child list at 0. The press is passed straight to the listener with
     * the header as its source. The loop polls isMovingComponents so the asserts see final
     * positions.
     */
    private static void click(Accordian accordian, int id) throws InterruptedException {
        ControlPanel header = accordian.getChildren().get(id - 1).getControlPanel();
        accordian.getMouseListener().mousePressed(
                new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        while (accordian.isMovingComponents()) {
            Thread.sleep(10);
        }
    }

    private static void assertChildrenAt(Accordian accordian, int... ys) {
        for (int i = 0; i < ys.length; i++) {
            assertEquals("child " + (i + 1), ys[i], accordian.getChildren().get(i).getY());
        }
    }

    @Test
    public void clickOnAHeaderSlidesThatChildOpen() throws InterruptedException {
        Accordian accordian = new Accordian();
        for (int id = 1; id <= 3; id++) {
            accordian.addChild(new ChildPanel(id, "Child " + id, accordian.getMouseListener()));
        }
        // Closed children stack 28 pixels apart, each showing only its header.
        assertChildrenAt(accordian, 0, 28, 56);

        click(accordian, 1);
        // Opening child 1 makes it 150 pixels tall, so child 2 starts at 150 and child 3 at 150 +
        // 28 = 178.
        assertChildrenAt(accordian, 0, 150, 178);

        click(accordian, 3);
        // Opening the last child returns the earlier ones to their closed positions.
        assertChildrenAt(accordian, 0, 28, 56);
    }

    @Test
    public void aTallerChildSlidesByItsOwnHeight() throws InterruptedException {
        Accordian accordian = new Accordian();
        accordian.addChild(new ChildPanel(1, "Tall", accordian.getMouseListener()) {
            public Dimension getPreferredSize() {
                return new Dimension(300, 250);
            }
        });
        for (int id = 2; id <= 3; id++) {
            accordian.addChild(new ChildPanel(id, "Child " + id, accordian.getMouseListener()));
        }

        click(accordian, 1);
        // With a preferred height of 250, child 2 moves to 250 and child 3 to 278, so the open
        // height follows the child's preferred size.
        assertChildrenAt(accordian, 0, 250, 278);

        click(accordian, 3);
        assertChildrenAt(accordian, 0, 28, 56);
    }
}
