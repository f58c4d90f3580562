/*
 * Passes empty, array or Vector items straight to DefaultComboBoxModel and adds no behaviour of
 * its own.
 */
package com.gs.utils.swing.combo;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class EditableComboBoxModel extends DefaultComboBoxModel {

    public EditableComboBoxModel() {
    }

    public EditableComboBoxModel(Object[] items) {
        super(items);
    }

    public EditableComboBoxModel(Vector<?> v) {
        super(v);
    }
}
