/*
 * Tests ResultSetDataTable against an in-memory H2 database created fresh for each test. It must
 * read column names as H2 reports them, in upper case, and map each column to a Java class. It
 * must copy all rows into a two-dimensional array, keeping SQL NULL as null, and close the
 * statement. Scrollable and forward-only result sets must both load.
 */
package com.gs.utils.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gs.utils.exception.UtilityException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ResultSetDataTableTest {
    private Connection connection;

    @Before
    public void createTable() throws SQLException {
        // An unnamed jdbc:h2:mem: database is private to this connection and disappears when the
        // connection closes, so each test starts from the same two rows.
        connection = DriverManager.getConnection("jdbc:h2:mem:");
        Statement statement = connection.createStatement();
        statement.execute("CREATE TABLE person (id INTEGER, name VARCHAR(20), salary DECIMAL(8, 2))");
        statement.execute("INSERT INTO person VALUES (1, 'Ann', 10.50), (2, 'Bob', NULL)");
        statement.close();
    }

    @After
    public void closeConnection() throws SQLException {
        connection.close();
    }

    @Test
    public void loadsTheRowsWithTheirColumnNamesAndClasses() throws Exception {
        // A scrollable, read-only result set; the forward-only case is tested separately below.
        Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY);
        ResultSetDataTable table = new ResultSetDataTable(
                statement.executeQuery("SELECT id, name, salary FROM person ORDER BY id"));

        assertEquals(2, table.getRowCount());
        assertArrayEquals(new String[] { "ID", "NAME", "SALARY" }, table.getColumnnames());
        assertEquals(Integer.class, table.getColumnClassMap().get("ID"));
        assertEquals(String.class, table.getColumnClassMap().get("NAME"));
        // DECIMAL(8, 2) maps to BigDecimal, so 10.50 keeps its scale of two. BigDecimal.equals
        // compares scale too.
        assertEquals(BigDecimal.class, table.getColumnClassMap().get("SALARY"));
        assertArrayEquals(new Object[][] { { 1, "Ann", new BigDecimal("10.50") }, { 2, "Bob", null } },
                table.getDataTable());
        // The message puts the row count in square brackets.
        assertEquals("[ 2 ] row(s) found.", table.getResultMessage());
        // Loading the table closes the statement behind the result set.
        assertTrue(statement.isClosed());
    }

    @Test
    public void loadsAForwardOnlyResultSet() throws Exception {
        ResultSetDataTable table = new ResultSetDataTable(
                connection.createStatement().executeQuery("SELECT id, name FROM person ORDER BY id"));

        assertArrayEquals(new Object[][] { { 1, "Ann" }, { 2, "Bob" } }, table.getDataTable());
    }

    @Test(expected = UtilityException.class)
    public void nullResultSetIsRefused() throws UtilityException {
        new ResultSetDataTable(null);
    }
}
