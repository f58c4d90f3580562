/*
 * Static JDBC helpers. One closes a result set and, on request, the statement that made it,
 * logging each SQLException instead of throwing it. The other maps a java.sql.Types code to the
 * Java class used for values of that type.
 */
package com.gs.utils.jdbc;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class holds static JDBC helpers.
 * </p>
 */
public class JdbcUtil {
    private final static Logger logger = Logger.getLogger(JdbcUtil.class);

    /**
     * Closes the result set quietly and, when closeStatement is true, the Statement that made it.
     */
    public static void close(ResultSet resultSet, boolean closeStatement) {
        // A null result set leaves nothing to close, so its statement stays open even when
        // closeStatement is true.
        if (null == resultSet) {
            return;
        }
        Statement statement = null;
        try {
            // The statement is fetched before the result set is closed, because getStatement may
            // throw once the result set is closed.
            if (closeStatement) {
                statement = resultSet.getStatement();
            }
            resultSet.close();
        } catch (SQLException e) {
            logger.error(e);
        }
        // This try is separate so the statement is still closed when closing the result set
        // failed. If getStatement itself failed, statement stays null and is not closed.
        try {
            if (null != statement) {
                statement.close();
            }
        } catch (SQLException e) {
            logger.error(e);
        }
    }

    /**
     * The Java class that JDBC maps the given java.sql.Types code to; String for the rest.
     */
    public static Class<?> getJavaClassForSqlType(int sqlType) {
        // Several codes share one class: TINYINT, SMALLINT and INTEGER all give Integer. REAL
        // gives Float, but FLOAT gives Double. Any code not listed, such as VARCHAR, gives String.
        switch (sqlType) {
        case Types.INTEGER:
        case Types.SMALLINT:
        case Types.TINYINT:
            return Integer.class;
        case Types.BIGINT:
            return Long.class;
        case Types.REAL:
            return Float.class;
        case Types.FLOAT:
        case Types.DOUBLE:
            return Double.class;
        case Types.DECIMAL:
        case Types.NUMERIC:
            return BigDecimal.class;
        case Types.BIT:
        case Types.BOOLEAN:
            return Boolean.class;
        case Types.DATE:
            return java.sql.Date.class;
        case Types.TIME:
            return java.sql.Time.class;
        case Types.TIMESTAMP:
            return java.sql.Timestamp.class;
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
            return byte[].class;
        default:
            return String.class;
        }
    }
}
