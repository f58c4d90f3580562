/*
 * Tests WriteExcelFileUtil, whose .xls workbooks are read back here with POI's HSSF classes.
 * Objects are written from their ExcelDataCell fields, ordered by columnNumber under a header row
 * taken from columnHeader. A result set is written under its column names. A blank file name fails
 * with INVALID_FILE_NAME, while a missing parent folder gives false.
 */
package com.gs.utils.ms.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gs.utils.enums.ErrorMessageEnum;
import com.gs.utils.exception.UtilityException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WriteExcelFileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * age is declared first but has columnNumber 2, so column order follows the annotation, not
     * the declaration order. note has no annotation and must not become a column.
     */
    public static class Person {
        @ExcelDataCell(columnHeader = "Age", columnNumber = 2)
        private Integer age;
        @ExcelDataCell(columnHeader = "Name", columnNumber = 1)
        private String name;
        private String note = "not a column";

        Person(String name, Integer age) {
            this.name = name;
            this.age = age;
        }
    }

    private String path(String fileName) {
        return new File(folder.getRoot(), fileName).getPath();
    }

    private static HSSFSheet readSheet(String fileName) throws IOException {
        FileInputStream in = new FileInputStream(fileName);
        try {
            return new HSSFWorkbook(in).getSheetAt(0);
        } finally {
            in.close();
        }
    }

    @Test
    public void writesTheAnnotatedFieldsInColumnOrder() throws Exception {
        // The name has no extension, and the workbook is read back from people.xls.
        assertTrue(WriteExcelFileUtil.writeToExcel(path("people"),
                Arrays.asList(new Person("Ann", 41), new Person("Bob", null))));

        HSSFSheet sheet = readSheet(path("people.xls"));
        // getLastCellNum is one past the last cell index, so 2 means exactly columns 0 and 1, and
        // note was skipped.
        assertEquals(2, sheet.getRow(0).getLastCellNum());
        assertEquals("Name", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("Age", sheet.getRow(0).getCell(1).getStringCellValue());
        assertEquals("Ann", sheet.getRow(1).getCell(0).getStringCellValue());
        // The Integer age becomes a numeric cell and reads back as the double 41.0.
        assertEquals(41.0, sheet.getRow(1).getCell(1).getNumericCellValue(), 0.0);
        // Bob's null age becomes an empty text cell rather than a missing cell.
        assertEquals("", sheet.getRow(2).getCell(1).getStringCellValue());
    }

    @Test
    public void objectsWithoutDataCellsGiveAnEmptySheet() {
        // A String has no ExcelDataCell fields, so not even a header row is written; the call
        // accepts null for the other two arguments.
        assertEquals(0, WriteExcelFileUtil.createWorkBook(Arrays.asList("text"), null, null).getSheetAt(0)
                .getPhysicalNumberOfRows());
    }

    @Test
    public void blankFileNameIsRefused() {
        try {
            WriteExcelFileUtil.writeToExcel(" ", Arrays.asList(new Person("Ann", 41)));
            fail();
        } catch (UtilityException e) {
            assertEquals(ErrorMessageEnum.INVALID_FILE_NAME.getErrorMessage(), e.getMessage());
        }
    }

    @Test
    public void writesEachListAsANumberedWorkbook() throws Exception {
        List<List<Person>> books = Arrays.asList(Arrays.asList(new Person("Ann", 41)),
                Arrays.asList(new Person("Bob", 7)));
        // Each list goes to its own file, numbered from 1 before the extension, so report.xls
        // becomes report_1.xls and report_2.xls.
        assertTrue(WriteExcelFileUtil.writeToMultiBookExcel(path("report.xls"), books));
        assertEquals("Ann", readSheet(path("report_1.xls")).getRow(1).getCell(0).getStringCellValue());
        assertEquals("Bob", readSheet(path("report_2.xls")).getRow(1).getCell(0).getStringCellValue());

        // A parent folder that does not exist gives false rather than an exception.
        assertFalse(WriteExcelFileUtil.writeToMultiBookExcel(path("missing/report"), books));
    }

    @Test
    public void writesAResultSet() throws Exception {
        // A null result set gives false rather than an exception.
        assertFalse(WriteExcelFileUtil.writeToExcel(path("none"), (ResultSet) null));

        Connection connection = DriverManager.getConnection("jdbc:h2:mem:");
        try {
            Statement statement = connection.createStatement();
            statement.execute("CREATE TABLE item (id INTEGER, title VARCHAR(20))");
            statement.execute("INSERT INTO item VALUES (7, 'pen'), (8, 'ink')");
            // The connection is closed only after writeToExcel returns, because the rows are still
            // read from this result set while the workbook is written.
            ResultSet resultSet = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY).executeQuery("SELECT id, title FROM item ORDER BY id");
            assertTrue(WriteExcelFileUtil.writeToExcel(path("items.xls"), resultSet));
        } finally {
            connection.close();
        }

        HSSFSheet sheet = readSheet(path("items.xls"));
        assertEquals("ID", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("TITLE", sheet.getRow(0).getCell(1).getStringCellValue());
        // Row 0 is the header, so row 2 holds the second item, and its INTEGER id comes back as a
        // numeric cell.
        HSSFRow last = sheet.getRow(2);
        assertEquals(8.0, last.getCell(0).getNumericCellValue(), 0.0);
        assertEquals("ink", last.getCell(1).getStringCellValue());
    }
}
