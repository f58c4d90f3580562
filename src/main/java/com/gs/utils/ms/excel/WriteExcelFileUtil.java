/*
 * Builds HSSF (.xls) workbooks with Apache POI and saves them to disk. createWorkBook turns a list
 * of annotated objects into one sheet, using ExcelRWUtil to find the columns and read field
 * values, with row 0 as the header and one row per object after it. The ResultSet overload builds
 * the same layout from a ResultSetExcelModel. Both paths end in writeToExcel(String,
 * HSSFWorkbook), which forces the .xls extension and streams the workbook to a file. Columns whose
 * type ReflectionUtil counts as numeric get numeric cells, and all other columns get text cells.
 */
package com.gs.utils.ms.excel;

import com.gs.utils.enums.ErrorMessageEnum;
import com.gs.utils.exception.UtilityException;
import com.gs.utils.io.IOUtil;
import com.gs.utils.reflection.ReflectionUtil;
import com.gs.utils.text.StringUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;

/**
 * <p>
 * This class writes data into Excel file.
 * </p>
 * 
 */
public class WriteExcelFileUtil {

    /**
     * Passing null styles makes createWorkBook build its default header and data styles.
     */
    public static <T> boolean writeToExcel(String fileName, List<T> dataRows) throws UtilityException {
        return writeToExcel(fileName, dataRows, null, null);
    }

    /**
     * This method writes the given data rows into Excel file.
     * 
     * @param fileName
     *            Put full path including fileName.
     * @param dataRows
     * @return
     * @throws UtilityException
     */
    public static <T> boolean writeToExcel(String fileName, List<T> dataRows, HSSFCellStyle headerCellStyle,
            HSSFCellStyle dataCellStyle)
            throws UtilityException {
        // An empty dataRows fails inside createWorkBook, which reads element 0 to find the
        // columns.
        HSSFWorkbook workbook = createWorkBook(dataRows, headerCellStyle, dataCellStyle);
        return WriteExcelFileUtil.writeToExcel(fileName, workbook);
    }

    /**
     * This method writes the content of HSSFWorkbook object into Excel file.
     * 
     * @param fileName
     * @param workbook
     * @return
     * @throws UtilityException
     */
    public static boolean writeToExcel(String fileName, HSSFWorkbook workbook)
            throws UtilityException {
        // check for the fileName
        if (!StringUtil.hasValidContent(fileName)) {
            // When StringUtil.hasValidContent rejects the name, no file is opened.
            throw new UtilityException(ErrorMessageEnum.INVALID_FILE_NAME);
        } else {
            // The suffix check ignores case, so report.XLS is kept as it is while report becomes
            // report.xls.
            if (fileName.toLowerCase().endsWith(".xls")) {
                // ok.
            } else {
                fileName = fileName + ".xls";
            }
        }
        // out starts as null so that it is in scope for the finally block, which runs whether or
        // not the stream opened.
        FileOutputStream out = null;
        try {
            // Write the output to a file
            out = new FileOutputStream(fileName);
            workbook.write(out);

        } catch (FileNotFoundException e) {
            // A path that cannot be opened for writing, such as one in a missing directory,
            // surfaces here as FILE_NOT_FOUND.
            throw new UtilityException(ErrorMessageEnum.FILE_NOT_FOUND, e);
        } catch (IOException e) {
            throw new UtilityException(ErrorMessageEnum.CANNOT_WRITE_TO_FILE, e);
        } finally {
            IOUtil.close(out);
        }
        // Every failure throws, so true is the only value this method returns.
        return true;
    }

    /**
     * Creates every workbook before writing any of them. It returns false at the first write that
     * fails, which leaves earlier files on disk and later ones unwritten.
     */
    public static <T> boolean writeToMultiBookExcel(String fileName, List<List<T>> dataTable) {
        List<HSSFWorkbook> workbooks = new ArrayList<HSSFWorkbook>();
        for (List<T> dataRows : dataTable) {
            workbooks.add(createWorkBook(dataRows, null, null));
        }
        for (int i = 0; i < workbooks.size(); i++) {
            // Each book goes to fileName with its 1-based number before the extension; a blank name
            // is passed on for writeToExcel to refuse.
            String bookName = StringUtil.hasValidContent(fileName)
                    ? fileName.replaceFirst("(?i)(\\.xls)?$", "_" + (i + 1) + ".xls") : fileName;
            // For example, out.xls gives out_1.xls and out_2.xls; the regex also matches at the
            // end of a name without the suffix, so out gives out_1.xls.
            try {
                writeToExcel(bookName, workbooks.get(i));
            } catch (UtilityException e) {
                // The exception is dropped, so the caller sees only false.
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a workbook with one sheet. Null styles are replaced with new ones: a 12-point blue
     * header font and a 10-point data font in the normal colour. dataRows must not be empty,
     * because the columns come from its first element; every later row is read against those same
     * columns.
     */
    @SuppressWarnings("deprecation")
    public static <T> HSSFWorkbook createWorkBook(List<T> dataRows, HSSFCellStyle headerCellStyle,
            HSSFCellStyle dataCellStyle) {

        // Create a new workbook
        HSSFWorkbook workbook = new HSSFWorkbook();
        // create a new sheet
        HSSFSheet sheet = workbook.createSheet();

        // Create a Font for styling header cells
        if (null == headerCellStyle) {
            headerCellStyle = workbook.createCellStyle();
            HSSFFont headerCellFont = workbook.createFont();
            headerCellFont.setFontHeightInPoints((short) 12);
            headerCellFont.setColor(HSSFColor.BLUE.index);
            headerCellFont.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
            headerCellStyle.setFont(headerCellFont);
            headerCellStyle.setFillBackgroundColor(HSSFColor.LIGHT_CORNFLOWER_BLUE.index);
            headerCellStyle.setFillPattern(HSSFCellStyle.NO_FILL);
        }

        // Create a Font for styling data cells
        if (null == dataCellStyle) {
            dataCellStyle = workbook.createCellStyle();
            HSSFFont dataCellFont = workbook.createFont();
            dataCellFont.setFontHeightInPoints((short) 10);
            dataCellFont.setColor(HSSFFont.COLOR_NORMAL);
            dataCellFont.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
            dataCellStyle.setFont(dataCellFont);
        }

        // get the list of columns
        ExcelDataField[] dataFields = ExcelRWUtil.getDataFields(dataRows.get(0));
        // When no data fields are found, the workbook holds only an empty sheet.
        if (null == dataFields) {
            return workbook;
        }
        // Create a row for create header columns
        HSSFRow headerRow = sheet.createRow(0);

        // Create header columns
        for (int columnNum = 0; columnNum < dataFields.length; columnNum++) {
            HSSFCell cell = headerRow.createCell(columnNum, HSSFCell.CELL_TYPE_STRING);
            cell.setCellStyle(headerCellStyle);
            // A null header is written as an empty string cell, so the header row has no gaps.
            if (dataFields[columnNum].getHeader() != null) {
                cell.setCellValue(new HSSFRichTextString(dataFields[columnNum].getHeader()));
            } else {
                cell.setCellValue(new HSSFRichTextString(""));
            }
        }

        // Create data rows.
        for (int rownum = 1; rownum <= dataRows.size(); rownum++) {
            HSSFRow row = sheet.createRow(rownum);
            T data = dataRows.get(rownum - 1);
            for (int columnNum = 0; columnNum < dataFields.length; columnNum++) {

                int type = HSSFCell.CELL_TYPE_STRING; // default

                // The cell type comes from the declared field type, not from the value, so it is
                // the same in every row.
                if (ReflectionUtil.isNumberType(dataFields[columnNum].getFieldType())) {
                    type = HSSFCell.CELL_TYPE_NUMERIC;
                }

                HSSFCell cell = row.createCell(columnNum, type);
                cell.setCellStyle(dataCellStyle);
                Object value = ExcelRWUtil.getFieldValue(data, dataFields[columnNum]);

                if (HSSFCell.CELL_TYPE_NUMERIC == type) {
                    if (null != value) {
                        // The number goes through its string form, so an Integer 42 becomes 42.0;
                        // this depends on toString giving text that Double.valueOf can parse.
                        cell.setCellValue(Double.valueOf(value.toString()).doubleValue());
                    } else {
                        // A null number is written as an empty text cell, not as zero.
                        cell.setCellValue(new HSSFRichTextString(""));
                    }
                } else {
                    if (null != value) {
                        cell.setCellValue(new HSSFRichTextString(value.toString()));
                    } else {
                        cell.setCellValue(new HSSFRichTextString(""));
                    }
                }
            }
        }

        return workbook;
    }

    /**
     * Returns false without writing when resultSet is null or the model reports no rows. Otherwise
     * it returns true once the file is saved. The header and data styles built here match the
     * defaults in createWorkBook.
     */
    public static boolean writeToExcel(String fileName, ResultSet resultSet) throws SQLException, UtilityException {
        if (null == resultSet) {
            return false;
        }

        // Model rows and columns are 0-based, while sheet rows are shifted down by one to make
        // room for the header.
        ResultSetExcelModel resultSetExcelModel = new ResultSetExcelModel(resultSet);
        if (resultSetExcelModel.getRowCount() <= 0) {
            return false;
        }

        // Create a new workbook
        HSSFWorkbook workbook = new HSSFWorkbook();
        // create a new sheet
        HSSFSheet sheet = workbook.createSheet();

        // Create a Font for styling header cells
        HSSFCellStyle headerCellStyle = workbook.createCellStyle();
        HSSFFont headerCellFont = workbook.createFont();
        headerCellFont.setFontHeightInPoints((short) 12);
        headerCellFont.setColor(HSSFColor.BLUE.index);
        headerCellFont.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
        headerCellStyle.setFont(headerCellFont);
        headerCellStyle.setFillBackgroundColor(HSSFColor.LIGHT_CORNFLOWER_BLUE.index);
        headerCellStyle.setFillPattern(HSSFCellStyle.NO_FILL);

        // Create a Font for styling data cells
        HSSFCellStyle dataCellStyle = workbook.createCellStyle();
        HSSFFont dataCellFont = workbook.createFont();
        dataCellFont.setFontHeightInPoints((short) 10);
        dataCellFont.setColor(HSSFFont.COLOR_NORMAL);
        dataCellFont.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
        dataCellStyle.setFont(dataCellFont);

        // Create a row for create header columns
        HSSFRow headerRow = sheet.createRow(0);

        // Create header columns
        for (int columnNum = 0; columnNum < resultSetExcelModel.getColumnCount(); columnNum++) {

            HSSFCell cell = headerRow.createCell(columnNum, HSSFCell.CELL_TYPE_STRING);
            cell.setCellStyle(headerCellStyle);
            String colName = resultSetExcelModel.getColumnName(columnNum);
            if (!StringUtil.hasValidContent(colName)) {
                // A blank column name becomes COL_ plus the 1-based index, so columnNum 2 gives
                // COL_3.
                colName = "COL_" + (columnNum + 1);
            }
            cell.setCellValue(new HSSFRichTextString(colName));
        }

        HSSFRow row = null;
        Object value = null;
        Class clazz = null;

        // Create data rows.
        for (int rowNum = 1; rowNum <= resultSetExcelModel.getRowCount(); rowNum++) {

            row = sheet.createRow(rowNum);
            for (int colNum = 0; colNum < resultSetExcelModel.getColumnCount(); colNum++) {
                // Unlike createWorkBook, this looks up the column class for every cell, even
                // though it depends only on the column.
                clazz = resultSetExcelModel.getColumnClass(colNum);
                int type = HSSFCell.CELL_TYPE_STRING; // default
                if (ReflectionUtil.isNumberType(clazz)) {
                    type = HSSFCell.CELL_TYPE_NUMERIC;
                }
                HSSFCell cell = row.createCell(colNum, type);
                cell.setCellStyle(dataCellStyle);
                value = resultSetExcelModel.getValueAt(rowNum - 1, colNum);
                if (HSSFCell.CELL_TYPE_NUMERIC == type) {
                    if (null != value) {
                        cell.setCellValue(Double.valueOf(value.toString()).doubleValue());
                    } else {
                        cell.setCellValue(new HSSFRichTextString(""));
                    }
                } else {
                    if (null != value) {
                        cell.setCellValue(new HSSFRichTextString(value.toString()));
                    } else {
                        cell.setCellValue(new HSSFRichTextString(""));
                    }
                }
            }
        }
        
        // The result set is closed after every cell has been read and before the file is written.
        resultSetExcelModel.closeResultSet();
        
        // save the workbook
        WriteExcelFileUtil.writeToExcel(fileName, workbook);

        // Reaching this line means the save did not throw, since writeToExcel reports failure only
        // by exception.
        return true;
    }
}
