// Stand-in for Borland DataExpress's MasterLinkDescriptor (not served anywhere): the master row a
// detail query takes its link column values from.
package com.borland.dx.dataset;

public class MasterLinkDescriptor {
	private final ReadRow masterDataSet;
	private final String[] masterLinkColumns;
	private final boolean fetchAsNeeded;

	public MasterLinkDescriptor(ReadRow masterDataSet, String[] masterLinkColumns, boolean fetchAsNeeded) {
		this.masterDataSet = masterDataSet;
		this.masterLinkColumns = masterLinkColumns;
		this.fetchAsNeeded = fetchAsNeeded;
	}

	public ReadRow getMasterDataSet() { return masterDataSet; }

	public String[] getMasterLinkColumns() { return masterLinkColumns; }

	public boolean isFetchAsNeeded() { return fetchAsNeeded; }
}
