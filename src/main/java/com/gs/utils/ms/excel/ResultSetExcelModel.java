/*
 * Presents a result set as rows and columns for an Excel writer. The constructor loads the rows
 * into a ResultSetDataTable, and every getter reads that in-memory table rather than the result
 * set.
 */
package com.gs.utils.ms.excel;

import com.gs.utils.exception.UtilityException;
import com.gs.utils.jdbc.JdbcUtil;
import com.gs.utils.jdbc.ResultSetDataTable;

import java.sql.ResultSet;

/**
 * <p>
 * The table of a result set that is written to Excel, read into memory by
 * {@link ResultSetDataTable}.
 * </p>
 */
public class ResultSetExcelModel {

    private final ResultSet resultSet;
    private final ResultSetDataTable dataTable;

    public ResultSetExcelModel(ResultSet resultSet) throws UtilityException {
        this.resultSet = resultSet;
        this.dataTable = new ResultSetDataTable(resultSet);
    }

    public int getRowCount() {
        return dataTable.getRowCount();
    }

    public int getColumnCount() {
        return dataTable.getColumnCount();
    }

    public String getColumnName(int columnIndex) {
        return dataTable.getColumnnames()[columnIndex];
    }

    public Class<?> getColumnClass(int columnIndex) {
        // The class is looked up by column name, so columns with the same name share one class.
        return dataTable.getColumnClassMap().get(getColumnName(columnIndex));
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        // Both indexes are zero-based into the loaded array, and row 0 is the first data row, not
        // a header.
        return dataTable.getDataTable()[rowIndex][columnIndex];
    }

    public void closeResultSet() {
        JdbcUtil.close(resultSet, true);
    }
}
