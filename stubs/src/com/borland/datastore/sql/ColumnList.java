// Stand-in for Borland JDataStore's SQL engine ColumnList (not served anywhere): the columns a query uses.
package com.borland.datastore.sql;

import java.util.ArrayList;

class ColumnList extends ArrayList<ColumnObj> {
}
