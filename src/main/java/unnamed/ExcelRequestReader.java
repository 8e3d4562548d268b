/*
 * Turns the first sheet of an XLSX stream into a bulk request. The first row supplies the column
 * headers, and each later row becomes a map from header to cell text, with blank cells left out.
 * Any exception yields null; on success the rows go into a BulkNumberCocpRequest with the block
 * flag and a fixed string.
 */
package unnamed;

import android.util.Log;

import com.zalmevex.cocp.data.model.request.BulkNumberCocpRequest;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;

public final class ExcelRequestReader {
    /**
     * Blank or null cells give an empty string. Numeric cells are cast to int, so 12.9 becomes 12.
     * Other cell types, such as formulas or booleans, also give an empty string.
     */
    private Object readCellValue(Cell cell) {
        Object value = "";
        if (cell == null || cell.getCellType() == CellType.BLANK) {
            return value;
        }

        switch (cell.getCellType()) {

            case STRING:
                value = cell.getRichStringCellValue().getString();
                break;
            case NUMERIC:
                value = (int) cell.getNumericCellValue();

                break;

            default:
                break;
        }

        return value;

    }

    public final BulkNumberCocpRequest readBulkRequest(String path,
                                                           boolean block,
                                                           InputStream inputStream) {


        List<HashMap<String, String>> masterMap=null;
        // Try-with-resources closes both the workbook and the caller's stream, even when reading
        // fails.
        try (InputStream in = inputStream;
             XSSFWorkbook wb = new XSSFWorkbook(in)) {


            masterMap=new ArrayList<>();

            Sheet sheet = wb.getSheetAt(0); // getting the sheet at the given index
            Row row = sheet.getRow(0);
            int cells = row.getPhysicalNumberOfCells(); // no of column in a row

            // column index -> header text of the first row
            Map<Integer,String> generalMap=new HashMap<>();



            for (int i=0;i<cells;i++) {

                generalMap.put(i,(readCellValue(row.getCell(i)).toString()));

            }



            int rows=sheet.getLastRowNum()+1;
            int items=generalMap.size();
            // Row 0 holds the headers, so data starts at 1; getLastRowNum is zero-based, which is
            // why 1 is added above.
            for (int i=1;i<rows;i++) {
                row = sheet.getRow(i);
                if (row == null) {
                    continue;
                }
                HashMap<String, String> dataMap=new HashMap<>();
                List<Object> dataList=new ArrayList<>();

                for (int k=0;k<items;k++)  {

                    Object value=readCellValue(row.getCell(k));


                        if (!value.equals("")) {
                            dataMap.put(String.valueOf(generalMap.get(k)), value.toString());
                        }

                }



                // Rows whose cells are all blank give an empty map and are dropped. For example,
                // with headers A and B, a row holding "x" and a blank gives {A=x}.
                if (dataMap.size()!=0) {
                    masterMap.add(dataMap);
                }



            }



        }
        catch(Exception e)
        {
            Log.e("this","error "+e);
            return null;
        }

        Log.e("this","Data:: "+new Gson().toJson(new BulkNumberCocpRequest(block,masterMap,"demo")));

        return new BulkNumberCocpRequest(block,masterMap,"demo");
    }



}
