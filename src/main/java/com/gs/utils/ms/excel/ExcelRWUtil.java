package com.gs.utils.ms.excel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p>
 * This class reads the {@link ExcelDataCell} fields of data objects.
 * </p>
 */
public class ExcelRWUtil {

    /**
     * Returns the fields of the object's class that carry {@link ExcelDataCell}, ordered by
     * columnNumber and headed by columnHeader; null when there are none.
     */
    public static ExcelDataField[] getDataFields(Object object) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ExcelDataCell.class)) {
                fields.add(field);
            }
        }
        if (fields.isEmpty()) {
            return null;
        }
        Collections.sort(fields, new Comparator<Field>() {
            public int compare(Field a, Field b) {
                return Integer.compare(a.getAnnotation(ExcelDataCell.class).columnNumber(),
                        b.getAnnotation(ExcelDataCell.class).columnNumber());
            }
        });
        ExcelDataField[] dataFields = new ExcelDataField[fields.size()];
        for (int i = 0; i < dataFields.length; i++) {
            Field field = fields.get(i);
            dataFields[i] = new ExcelDataField(field.getAnnotation(ExcelDataCell.class).columnHeader(), field);
        }
        return dataFields;
    }

    /**
     * Returns the value of the data field in the given object; private fields are read too.
     */
    public static Object getFieldValue(Object object, ExcelDataField dataField) {
        Field field = dataField.getField();
        field.setAccessible(true);
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
