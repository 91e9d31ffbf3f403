/*
 * Holds one list of event rows and turns it into upload payloads chunk by chunk. buildPayloadSafe
 * concatenates the value strings of rows from rowIndex on until a size limit is reached, moves
 * rowIndex past them and records their ids in leftoverIds. BatchUploader sends each result and
 * builds again while hasRemaining is true. The failure and attempt counters decide whether the
 * stored payload is resent, and buildRemainingIds lists every row id not yet sent so that those
 * rows can be marked failed together.
 */
package com.zaltavik.analysis.event.batch;

import com.zaltavik.analysis.strings.StringTable;

import java.util.List;
import java.util.Map;

public class EventBatch {
    /**
     * Row maps with id and value entries; BatchUploader merges other batches by appending to this
     * list.
     */
    public List rows;
    /**
     * Raised once for each send call that returns; isAttemptsExceeded turns true above 128.
     */
    private int attemptCount;
    /**
     * Failures of the current payload; a success resets it to 0, and canRetry allows values below
     * 3.
     */
    private int failCount;
    private String payload;
    /**
     * dataSize is the character length of the current payload; rowIndex is the first row not yet
     * placed in any payload.
     */
    private int dataSize, rowIndex;
    private boolean full;
    private int itemCount;
    /**
     * Comma-terminated ids of the rows in the current payload, e.g. "4,7,9,"; EventDbSender
     * deletes or marks those rows.
     */
    private String leftoverIds;
    private int buildCount;
    private int lastBuildRows;
    public int seq;
    /**
     * Character limits for one payload: rows up to the 100th use the first and later rows the
     * second. An OutOfMemoryError while appending halves the limit in use for this batch's later
     * builds.
     */
    private int bytesLimitFirst = 49152, bytesLimitRest = 16384;

    public EventBatch(List events) {
        this.rows = events;
    }

    /**
     * The id may come back as Integer or Long; anything else, or a missing id, yields -1.
     */
    private int getIdFromRow(Map row) {
        if (row != null && row.containsKey(StringTable.COLUMN_ID)) {
            Object val = row.get(StringTable.COLUMN_ID);
            if (val instanceof Integer) {
                return (Integer) val;
            }
            if (val instanceof Long) {
                return ((Long) val).intValue();
            }
        }
        return -1;
    }

    /**
     * Clears the per-payload state but keeps rowIndex, so a new build continues after the rows
     * already built.
     */
    private void reset() {
        itemCount = 0;
        dataSize = 0;
        lastBuildRows = 0;
        leftoverIds = null;
        payload = null;
    }

    /**
     * With 20000-character rows, the first two fit (40000), and the third would reach 60000, which
     * is at least 49152. The loop breaks with full set, and rowIndex stops on that third row,
     * which opens the next chunk.
     */
    private String buildPayload() {
        if (hasRemaining()) {
            int i = rowIndex;
            int curSize = dataSize;
            full = false;
            StringBuilder sb_json = new StringBuilder();
            StringBuilder sb_ids = new StringBuilder();

            if (leftoverIds != null) {
                sb_ids.append(leftoverIds);
                leftoverIds = null;
            }
            if (payload != null) {
                sb_json.append(payload);
                payload = null;
            }

            // Rows that are not maps or that lack a String value are skipped but still counted
            // when rowIndex advances.
            for (; i < rows.size(); i++) {
                Object obj = rows.get(i);
                if (obj instanceof Map) {
                    Map map = (Map) obj;
                    String rowValue = getPayload(map);
                    if (rowValue != null) {
                        itemCount += 1;
                        // the first 100 rows use the larger size limit
                        if (itemCount <= 100) {
                            // The itemCount test always lets the first row in, even when it alone
                            // exceeds the limit, so an oversized row cannot stall the batch.
                            if (rowValue.length() + curSize >= bytesLimitFirst && itemCount >= 2) {
                                full = true;
                                break;
                            }

                            boolean sbSucc = true;
                            try {
                                sb_json.append(rowValue);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                                sbSucc = false;
                                bytesLimitFirst = bytesLimitFirst / 2;
                            }
                            // The row was not added and stays at rowIndex, so the next build tries
                            // it again under the halved limit.
                            if (!sbSucc) {
                                itemCount--;
                                full = true;
                                break;
                            }

                            curSize += rowValue.length();
                            sb_ids.append(getIdFromRow(map));
                            sb_ids.append(",");
                        } else {
                            // After 100 rows, the smaller limit applies to the running total: with
                            // 100-character rows, 100 rows make 10000, and rows keep being added
                            // until 16384 would be reached, 163 rows in all.
                            if (rowValue.length() + curSize >= bytesLimitRest) {
                                full = true;
                                break;
                            }

                            boolean sbSucc = true;
                            try {
                                sb_json.append(rowValue);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                                sbSucc = false;
                                bytesLimitRest = bytesLimitRest / 2;
                            }
                            if (!sbSucc) {
                                itemCount--;
                                full = true;
                                break;
                            }

                            curSize += rowValue.length();
                            sb_ids.append(getIdFromRow(map));
                            sb_ids.append(",");
                        }
                    }
                }
            }
            buildCount++;
            // added counts every row the loop passed, skipped ones included.
            int added = i - rowIndex;
            rowIndex += added;
            dataSize = curSize;
            lastBuildRows = added;
            leftoverIds = sb_ids.toString();
            payload = sb_json.toString();
        }
        return payload;
    }

    /**
     * Only String values are sent; null marks the row as skipped.
     */
    private String getPayload(Map row) {
        if (row != null && row.containsKey(StringTable.COLUMN_VALUE)) {
            Object val = row.get(StringTable.COLUMN_VALUE);
            if (val instanceof String) {
                return (String) val;
            }
        }
        return null;
    }

    public boolean canRetry() {
        return failCount < 3;
    }

    public int getDataSize() {
        return dataSize;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public boolean isFull() {
        return full;
    }

    public String getLeftoverIds() {
        return leftoverIds;
    }

    public int getBuildCount() {
        return buildCount;
    }

    public boolean hasRemaining() {
        return rows != null && rowIndex < rows.size();
    }

    /**
     * Joins the ids of the last built payload with those of every row from rowIndex on, which
     * covers every row of the batch not yet sent; EventDbSender strips a trailing comma before
     * use.
     */
    public String buildRemainingIds() {
        StringBuilder sb = new StringBuilder();
        if (rows != null) {
            sb.append(leftoverIds);
            if (!leftoverIds.endsWith(",")) sb.append(",");
            leftoverIds = null;
        }
        for (int i = rowIndex; i < rows.size(); i++) {
            if (rows.get(i) instanceof Map) {
                sb.append(getIdFromRow((Map) rows.get(i)));
                if (i < rows.size() - 1) sb.append(",");
            }
        }
        return sb.toString();
    }

    public int getLastBuildRows() {
        return lastBuildRows;
    }

    /**
     * Always starts a new chunk from rowIndex. An OutOfMemoryError outside the append handlers
     * clears the rows, so hasRemaining turns false and null is returned, which makes BatchUploader
     * drop the batch.
     */
    public String buildPayloadSafe() {
        reset();
        String result = null;

        try {
            result = buildPayload();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            reset();
            rows.clear();
            System.gc();
        }
        return result;
    }

    public void incrementAttempts() {
        attemptCount++;
    }

    /**
     * Returns the payload kept from the last build; the send loop resends it while failCount is
     * above 0.
     */
    public String getLastPayload() {
        return payload;
    }

    public boolean isAttemptsExceeded() {
        return attemptCount > 128;
    }

    public int getFailCount() {
        return failCount;
    }

    public void incrementFail() {
        failCount++;
    }

    public void resetFail() {
        failCount = 0;
    }
}
