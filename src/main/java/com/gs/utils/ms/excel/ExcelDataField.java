package com.gs.utils.ms.excel;

import java.lang.reflect.Field;

/**
 * <p>
 * One column of the sheet: its header text and the Java field that holds its values.
 * </p>
 */
public class ExcelDataField {

    private final String header;
    private final Field field;

    public ExcelDataField(String header, Field field) {
        this.header = header;
        this.field = field;
    }

    public String getHeader() {
        return header;
    }

    public Class<?> getFieldType() {
        return field.getType();
    }

    Field getField() {
        return field;
    }
}
