package edu.briletro.cs.dml.simnets.measureme.dbase;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

/**
 * <code>ResultHolder</code> class which holds the return from a query. The return
 * can be indexed conventionally with the first row being row 1 (some might say
 * zero is more correct but 1 is more intuitive to a human - so ideally, this class
 * will provide an interface which will help you index it in a more intuitive way.
 * This currently does not hold any results if the row count of the query is 0
 */
public class ResultHolder implements Serializable {
 protected Object[][] table = null;
 protected String[] columnNames;
 protected int rows=0, cols=0;

 private char readChar = '-';

 public ResultHolder(ResultSet set)
 throws SQLException {
  ResultSetMetaData met = set.getMetaData();
  int i = 0, j = 0;
  // absolute() and first() need a scrollable result set. A forward-only set throws SQLException
  // here.
  set.absolute(1);//move to the top for a cursor job
  if(set.first()) {
   while(set.next()) { i++; }
   // first() already sits on row 1, so next() counts only the rows after it. For 3 rows the loop
   // counts 2, plus 1 gives 3.
   i++;//for the first one, we passed the first one
  }
  if(i>0) {
   rows = i;
   // cols is assigned inside the array size expression. It stays 0 when the result is empty.
   table = new Object[i+1][cols = met.getColumnCount()];
   System.out.println(i + " " + cols + " cons");
   set.absolute(1);
   columnNames = new String[met.getColumnCount()];
   for (j=0;j<met.getColumnCount();j++) {
    columnNames[j] = met.getColumnName(j+1);
   }
   i = 1;
   set.absolute(1);
   while(i <= rows) {
    for (j=0;j<met.getColumnCount();j++) {
     try { table[i-1][j] = set.getObject(j+1);
      // SQL arrays are replaced by the Java array from getArray(), so callers get plain arrays.
      if (table[i-1][j] instanceof java.sql.Array) { table[i-1][j] = ((java.sql.Array) table[i-1][j]).getArray(); } }
     catch (SQLException er) {
      System.out.println(met.getColumnName(j+1));
      // Fallback when getObject fails: the column is parsed as brace-delimited text. The cast
      // requires the driver to return a ByteArrayInputStream.
      ByteArrayInputStream bis = (ByteArrayInputStream)set.getBinaryStream(j+1);

      try {
       Short[] dataArray = convertBStream(bis);
       table[i-1][j] = dataArray;
       System.out.println("Array is len: "+dataArray.length);
      }
      catch(Exception e2) { e2.printStackTrace(); }
     }
    }
    i++;
    // i is 1-based, so absolute(i) moves to the next row to copy. No move is made past the last
    // row.
    if(i <= rows) { set.absolute(i); }
   }
  }
  else {
  // lame, but there is no sane way to use a vector unless you know i in advance
  table = new Object[1][1];
  // Here rows and cols stay 0 and columnNames stays null. Only this marker cell is stored.
  table[0][0] = "Empty result";
  }
 }

 public String toString() {
  int i = 0, j = 0;
  String ret = "";
  // cols is 0 only for an empty result, where columnNames is null.
  if(cols==0) return "Empty result";
  for(i=0; i<cols; i++)
   ret = ret + ( columnNames[i]+"    " ) ;
  ret = ret + ( "\n" );
  for(i=0; i<rows; i++ ) {
   for( j=0; j<cols; j++) {
    ret = ret + ( table[i][j]+" ");
   }
   ret = ret + ( "\n");
  }
  return ret;
 }

 public int getRowCount() { return rows; }
 public int getColumnCount() { return cols; }

 /**
  * Get the column names as a Vector
  */
 public Vector getColumnNames() {
  Vector retVec = new Vector( cols );
  // columnNames is null for an empty result, which gives an empty vector.
  if(columnNames==null) return retVec;
  for(int i=0; i<columnNames.length; i++) retVec.addElement( columnNames[i] );
  return retVec;
 }

 /**
  * Get a row of data as a Vector, which is 1 indexed.
  */
 public Vector getRow(int rowNum) {
  Vector retVec = new Vector( cols );
  // Row numbers are 1-based. An out-of-range number gives an empty vector, not an exception.
  if(rows>=rowNum && rowNum>0) {
   for( int i=0; i<cols; i++) {
    retVec.addElement(table[rowNum-1][i]);
   }
  }
  return retVec;
 }

 /**
  * Get a column of data as a Vector, which is 1 indexed.
  */
 public Vector getColumn( int colNumber ) {
  Vector retVec = new Vector(rows);
  if(cols>(colNumber-1) ) {
   for( int i=0; i<rows; i++) {
    retVec.addElement(table[i][colNumber-1]);
   }
  }
  return retVec;
 }


 /**
  * Parses text such as "{1,-2,3}" into Shorts. An empty stream, or one not starting with '{',
  * throws.
  */
 protected Short[] convertBStream(ByteArrayInputStream bais) throws Exception {
  if(bais.available()<=0) throw new Exception("Unable to process an empty stream");
  readChar = (char)bais.read();
  if(readChar != '{') throw new Exception("Array does not start on right brace: }");
  int arrayLen = 0;
  Vector tempArray = new Vector();
  Short test = null;

  while(bais.available()>0 && readChar != '}') {
   // skip ahead to the next separator before reading a number
   if(readChar!=',' && readChar!='{') { readChar = (char)bais.read(); continue; }
   // getNextShort leaves readChar on the character after the number, so the loop sees ',' or '}'
   // next.
   tempArray.add(arrayLen, getNextShort(bais));
   arrayLen++;
  }

  Short[] returnArray = new Short[tempArray.size()];
  for(int i=0; i<tempArray.size(); i++) {
   returnArray[i] = (Short)tempArray.get(i);
  }
  return returnArray;
 }


 private Short getNextShort(ByteArrayInputStream bais) throws Exception {
  String shortStr = "";
  if(bais.available()>0) {
   readChar = ((char)bais.read());
   // Digits are accepted anywhere. '-' and spaces are accepted only before the first digit, and
   // spaces are dropped.
   while(bais.available()>0 && (readChar >='0' && readChar <='9' || shortStr.length()==0 && (readChar=='-' || readChar==' '))) {
    if(readChar != ' ') shortStr = (shortStr +readChar);
    readChar = (char)bais.read();
   }
  }
  else throw new Exception("Invalid call to getNextShort, no input available");
  if(shortStr.length()==0) throw new Exception("Error, return string is empty");
  // Values outside -32768..32767 throw NumberFormatException.
  return (new Short(shortStr));
 }
}
