/*
 * Declares the analysis back end: it runs a query request and returns results, and it supplies two
 * lookup tables.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import edu.briletro.cs.dml.simnets.measureme.dbase.QueryReplyRequest;
import edu.briletro.cs.dml.simnets.measureme.dbase.QueryResults;

import java.util.Hashtable;

public interface AnalysisServiceInterface {

		public QueryResults performQuery(QueryReplyRequest qData);
		
		public Hashtable getCountyTable();
		
		public Hashtable getCountryTable();
		
}
