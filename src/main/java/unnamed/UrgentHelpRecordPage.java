/*
 * One page of help records ready for display: the item list, the count of new records, and whether
 * more pages can be fetched.
 */
package unnamed;

import java.util.List;

public class UrgentHelpRecordPage {
    private int newRecord;
    private boolean hasMore;
    /**
     * Stays null until set. toRecordPage leaves it null when its source is null and otherwise sets
     * a list, possibly empty.
     */
    private List<UrgentHelpRecordItem> records;

    public List<UrgentHelpRecordItem> getRecords() {
        return records;
    }

    public void setRecords(List<UrgentHelpRecordItem> arrayList) {
        this.records = arrayList;
    }

    public int getNewRecord() {
        return newRecord;
    }

    public void setNewRecord(int newRecord) {
        this.newRecord = newRecord;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
