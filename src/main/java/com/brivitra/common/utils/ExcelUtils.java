/*
 * Builds a one-sheet .xls workbook from a list of maps: optional statistics lines, then a header
 * of column titles, then one row per map. The order in which the column map iterates sets both the
 * header order and the order in which keys are read from each data map. Each cell's type comes
 * from its value: numbers other than BigDecimal become numeric cells, dates become text in one
 * fixed pattern, and anything else becomes its string form.
 */
package com.brivitra.common.utils;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Builds .xls workbooks from rows of named values.
 */
public class ExcelUtils {

    private ExcelUtils() {
    }

    /**
     * One sheet: a header row of the column titles, then one row per data map.
     * @param columnMap data key to column title, in column order
     */
    public static HSSFWorkbook createHSSFWorkbook(String sheetName, Map<String, String> columnMap, List<Map<String, Object>> dataList) {
        // Null statistics means no lines come before the header, so the header is row 0.
        return createTitleStatisticsHSSFWorkbook(null, sheetName, columnMap, dataList);
    }

    /**
     * The same table, preceded by one line per statistics text.
     */
    public static HSSFWorkbook createTitleStatisticsHSSFWorkbook(List<String> statistics, String sheetName, Map<String, String> columnMap, List<Map<String, Object>> dataList) {
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet(sheetName);
        // One counter runs through all three parts, so with two statistics lines the header is row
        // 2 and the first data row is row 3.
        int rowIndex = 0;
        if (statistics != null) {
            for (String line : statistics) {
                sheet.createRow(rowIndex++).createCell(0).setCellValue(line);
            }
        }
        HSSFRow header = sheet.createRow(rowIndex++);
        int column = 0;
        // Header column i and data column i both come from this map's i-th entry, so the map must
        // iterate in a stable order.
        for (String title : columnMap.values()) {
            header.createCell(column++).setCellValue(title);
        }
        // Created on each call, so calls share no formatter state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map<String, Object> data : dataList) {
            HSSFRow row = sheet.createRow(rowIndex++);
            column = 0;
            for (String key : columnMap.keySet()) {
                // A missing key or a null value falls through to an empty text cell.
                Object value = data.get(key);
                // BigDecimal takes the text branch and keeps its exact digits, so 0.10 is written
                // as "0.10" and not as the number 0.1.
                if (value instanceof Number number && !(value instanceof java.math.BigDecimal)) {
                    row.createCell(column).setCellValue(number.doubleValue());
                } else if (value instanceof Date date) {
                    row.createCell(column).setCellValue(format.format(date));
                } else {
                    row.createCell(column).setCellValue(value == null ? "" : value.toString());
                }
                column++;
            }
        }
        return workbook;
    }
}
