/*
 * Joins a list of child timelines into one timeline by keeping, for each child, the index of its
 * first window and first period in the combined numbering. The constructor fills these prefix sums
 * and the uid map once. AbstractConcatenatedTimeline then uses the lookup methods here to turn a
 * combined index or a uid into a child and back. Nothing changes after construction.
 */
package app.media;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.AbstractConcatenatedTimeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

public final class ConcatenatedTimeline extends AbstractConcatenatedTimeline {
    /**
     * Prefix sums: entry i is the total window (or period) count of children 0..i-1; e.g. children
     * with 2, 3 and 1 periods give firstPeriodIndices [0, 2, 5] and periodCount 6.
     */
    public final int[] firstWindowIndices;
    public final int[] firstPeriodIndices;
    public final Timeline[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> uidToIndex;
    public final int periodCount;
    public final int windowCount;

    /**
     * The false passed to super marks the timeline as not atomic. Each list element must be a
     * TimelineEntry, and a uid seen twice maps to its later index.
     */
    public ConcatenatedTimeline(List list, ShuffleOrder shuffleOrder) {
        super(false, shuffleOrder);
        int size = list.size();
        this.firstWindowIndices = new int[size];
        this.firstPeriodIndices = new int[size];
        this.timelines = new Timeline[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap<>();
        Iterator iterator = list.iterator();
        int periodTotal = 0;
        int windowTotal = 0;
        int index = 0;
        while (iterator.hasNext()) {
            TimelineEntry timelineEntry = (TimelineEntry) iterator.next();
            this.timelines[index] = timelineEntry.getTimeline();
            this.firstPeriodIndices[index] = periodTotal;
            this.firstWindowIndices[index] = windowTotal;
            periodTotal += this.timelines[index].getPeriodCount();
            windowTotal += this.timelines[index].getWindowCount();
            this.uids[index] = timelineEntry.getUid();
            this.uidToIndex.put(this.uids[index], Integer.valueOf(index));
            index++;
        }
        this.periodCount = periodTotal;
        this.windowCount = windowTotal;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }

    @Override
    protected final int getChildIndexByPeriodIndex(int periodIndex) {
        // Searching for index + 1 with a non-inclusive floor gives the last child whose first
        // index is at most index. With starts [0, 2, 5], period 4 searches 5 and gets child 1, and
        // period 5 searches 6 and gets child 2. A child with no periods shares its start with the
        // next child and is passed over.
        return Util.binarySearchFloor(this.firstPeriodIndices, periodIndex + 1, false, false);
    }

    @Override
    protected final int getChildIndexByWindowIndex(int windowIndex) {
        return Util.binarySearchFloor(this.firstWindowIndices, windowIndex + 1, false, false);
    }

    @Override
    protected final int getChildIndexByChildUid(Object childUid) {
        Integer index = this.uidToIndex.get(childUid);
        // Unknown uids give C.INDEX_UNSET rather than throwing.
        return index == null ? C.INDEX_UNSET : index;
    }

    @Override
    protected final Timeline getTimelineByChildIndex(int childIndex) {
        return this.timelines[childIndex];
    }

    @Override
    protected final int getFirstPeriodIndexByChildIndex(int childIndex) {
        return this.firstPeriodIndices[childIndex];
    }

    @Override
    protected final int getFirstWindowIndexByChildIndex(int childIndex) {
        return this.firstWindowIndices[childIndex];
    }

    @Override
    protected final Object getChildUidByChildIndex(int childIndex) {
        return this.uids[childIndex];
    }
}
