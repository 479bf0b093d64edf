/*
 * Holds one group of file records with its display label and grouping key, both copied from the
 * GroupKey that created it.
 */
package unnamed;

public class FileGroup extends FileRecordBase {
	/**
	 * Filled lazily by NameComparator and reused on later comparisons.
	 */
	public String sortKey;
	public String groupLabel;
	public Object groupKey;
	
	public FileGroup(GroupKey groupKey) {
		this.groupLabel = groupKey.name;
		this.groupKey = groupKey.key;
	}
	
}
