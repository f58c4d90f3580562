/*
 * Tests CollectionComboBoxModel. The collection's items become the combo entries in order, the
 * selected item comes back typed as Integer with no cast, and a null collection gives an empty
 * model.
 */
package com.gs.utils.swing.combo;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class CollectionComboBoxModelTest {

    @Test
    public void itemsOfTheCollectionAreTheModelsAndTheSelectionKeepsItsType() {
        CollectionComboBoxModel<Integer> model = new CollectionComboBoxModel<Integer>(Arrays.asList(3, 5));
        assertEquals(2, model.getSize());
        assertEquals(5, model.getElementAt(1));

        model.setSelectedItem(5);
        Integer selected = model.getSelectedItem();
        assertEquals(Integer.valueOf(5), selected);

        assertEquals(0, new CollectionComboBoxModel<Integer>(null).getSize());
    }
}
