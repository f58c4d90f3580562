package com.gs.utils.jdbc;

import com.gs.utils.exception.UtilityException;
import com.gs.utils.text.StringUtil;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class represents DataTable from ResultSet object. Once the table is
 * created, all the rows are pulled into memory as 2 dimensional array. <br/>
 * Next, once the contents are pulled, the resultset is closed. <br/>
 * Do not use this class if ResultSet has large number of records.
 * </p>
 * 
 */
public class ResultSetDataTable implements Serializable {
    private final static Logger logger = Logger.getLogger(ResultSetDataTable.class);
    private final static String NO_COLUMN_NAME = "(No Column Name)";

    private int rowCount;
    private int columnCount;
    private Object[][] dataTable;
    private String[] columnnames;
    private Map<String, String> columnClassNameMap;
    private Map<String, Class<?>> columnClassMap;
    private String resultMessage;
    /**
     * The cursor and metadata are used only while the table is loading, so serialized copies carry
     * just the copied values, names and classes.
     */
    private transient ResultSet resultSet;
    private transient ResultSetMetaData resultSetMetaData;

    public ResultSetDataTable(ResultSet aResultSet) throws UtilityException {
        if (logger.isDebugEnabled()) {
            logger.debug("Creating ResultSetDataTable");
        }
        // A null result set is rejected before anything is read.
        if (null == aResultSet) {
            logger.error("ResultSet is NULL.");
            throw new UtilityException("ResultSet cannot be NULL.");
        }
        this.resultSet = aResultSet;
        try {
            populateDataTable();
        } catch (SQLException e) {
            JdbcUtil.close(getResultSet(), true);
            logger.error("Cannot Populate DataTable :: " + e.getMessage(), e);
            throw new UtilityException("Cannot Populate DataTable :: " + e.getMessage(), e);
        }
        // get the result message
        this.resultMessage = "[ " + rowCount + " ] row(s) found.";
    }

    /**
     * This method populates the DataTable with values from ResultSet object.
     * Please note that this method will always close the ResultSet object.
     * 
     * @throws SQLException
     */
    private void populateDataTable() throws SQLException {
        if (logger.isDebugEnabled()) {
            logger.debug("Enter:: populateDataTable()");
        }
        resultSetMetaData = resultSet.getMetaData();
        columnCount = resultSetMetaData.getColumnCount();
        if (logger.isDebugEnabled()) {
            logger.debug("ColumnCount := " + columnCount);
        }
        // A scroll-insensitive result set is counted by moving to the last row. Any other type is
        // read once, front to back, and its rows are kept as they are counted.
        List<Object[]> readRows = new ArrayList<Object[]>();
        if (ResultSet.TYPE_SCROLL_INSENSITIVE == resultSet.getType()) {
            resultSet.last();
            rowCount = resultSet.getRow();
        } else {
            while (resultSet.next()) {
                Object[] values = new Object[columnCount];
                for (int col = 0; col < columnCount; col++) {
                    values[col] = getValueAt(rowCount, col);
                }
                readRows.add(values);
                rowCount++;
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("RowCount := " + rowCount);
        }
        // The array is sized from the counts above. With zero rows it has no rows and the copy
        // loop does nothing.
        dataTable = new Object[rowCount][columnCount];

        columnnames = new String[columnCount];
        columnClassNameMap = new HashMap<String, String>();
        columnClassMap = new HashMap<String, Class<?>>();
        // The class maps are keyed by column name, so when two columns share a name, only the last
        // one's class is kept.
        for (int col = 0; col < columnCount; col++) {
            String colName = getColumnName(col);
            columnnames[col] = colName;
            Class<?> colClass = getColumnClass(col);
            columnClassNameMap.put(colName, colClass.getCanonicalName());
            columnClassMap.put(colName, colClass);
        }
        if (columnCount > 0 && rowCount >= 0) {
            for (int row = 0; row < rowCount; row++) {
                for (int col = 0; col < columnCount; col++) {
                    dataTable[row][col] = readRows.isEmpty() ? getValueAt(row, col) : readRows.get(row)[col];
                }
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Close Resultset...");
        }
        // close the ResultSet
        JdbcUtil.close(getResultSet(), true);
        if (logger.isDebugEnabled()) {
            logger.debug("Exit:: populateDataTable()");
        }
    }

    /**
     * JDBC columns are 1-based, so the index is shifted. If the metadata lookup fails, the column
     * is treated as String.
     */
    private Class<?> getColumnClass(int columnIndex) {
        Class type = String.class;
        try {
            int columnType = resultSetMetaData.getColumnType(columnIndex + 1);
            type = JdbcUtil.getJavaClassForSqlType(columnType);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * A blank column name becomes the placeholder. If the lookup throws, the exception text is
     * used as the name.
     */
    private String getColumnName(int columnIndex) {
        String colN = "";
        try {
            colN = resultSetMetaData.getColumnName(columnIndex + 1);
        } catch (SQLException e) {
            return e.toString();
        }
        if (!StringUtil.hasValidContent(colN)) {
            colN = NO_COLUMN_NAME;
        }
        return colN;
    }

    /**
     * The row index is 0-based. For scroll-insensitive sets, row 0 is absolute position 1; other
     * sets only move forward, up to that row. A Blob is replaced by fixed text, and an SQLException
     * message is stored as the cell value.
     */
    private Object getValueAt(int rowIndex, int columnIndex) {
        try {
            if (ResultSet.TYPE_SCROLL_INSENSITIVE == getResultSet().getType()) {
                getResultSet().absolute(rowIndex + 1);
            } else {
                for (int i = getResultSet().getRow(); i <= rowIndex && getResultSet().next(); i++) {
                    ;
                }
            }
            Object cellValue = resultSet.getObject(columnIndex + 1);
            if (cellValue == null) {
                return null;
            } else if (cellValue instanceof Blob) {
                return "BLOB [view is not implemented.]";
            } else {
                return cellValue;
            }
        } catch (SQLException e) {
            return e.getMessage();
        }
    }

    /**
     * @return the rowCount
     */
    public int getRowCount() {
        return rowCount;
    }

    /**
     * @param rowCount
     *            the rowCount to set
     */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * @return the columnCount
     */
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * @param columnCount
     *            the columnCount to set
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * @return the dataTable
     */
    public Object[][] getDataTable() {
        return dataTable;
    }

    /**
     * @param dataTable
     *            the dataTable to set
     */
    public void setDataTable(Object[][] dataTable) {
        this.dataTable = dataTable;
    }

    /**
     * @return the columnClassNameMap
     */
    public Map<String, String> getColumnClassNameMap() {
        return columnClassNameMap;
    }

    /**
     * @return the resultSet
     */
    private ResultSet getResultSet() {
        return resultSet;
    }

    /**
     * @return the resultSetMetaData
     */
    private ResultSetMetaData getResultSetMetaData() {
        return resultSetMetaData;
    }

    /**
     * @return the columnnames
     */
    public String[] getColumnnames() {
        return columnnames;
    }

    /**
     * @param columnnames
     *            the columnnames to set
     */
    public void setColumnnames(String[] columnnames) {
        this.columnnames = columnnames;
    }

    public Map<String, Class<?>> getColumnClassMap() {
        return columnClassMap;
    }

    /**
     * @return the resultMessage
     */
    public String getResultMessage() {
        return resultMessage;
    }
}
