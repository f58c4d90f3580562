/*
 * Copies each element of the collection into the combo model in iteration order; a null collection
 * leaves the model empty.
 */
package com.gs.utils.swing.combo;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public class CollectionComboBoxModel<T> extends DefaultComboBoxModel {
    private Collection<T> data;

    public CollectionComboBoxModel(Collection<T> data){
        this.data=data;
        if(null!=this.data)
        {
            for(T object:data){
                addElement(object);
            }

        }
    }


    /**
     * The cast is unchecked, so a non-T item fails only where the caller uses the result.
     */
    public T getSelectedItem(){
        return (T) super.getSelectedItem();
    }


}
