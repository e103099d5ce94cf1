package app.media;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mediastream.ShuffleOrder;

/**
 * This joins child timelines end to end, so window and period indices are global across all
 * children.
 */
public final class ConcatenatedTimeline extends BaseTimeline {
    public final int[] firstWindowIndices;
    public final int[] firstPeriodIndices;
    public final androidx.media3.common.t_2[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> uidToIndex;
    public final int periodCount;
    public final int windowCount;

    public ConcatenatedTimeline(List list, ShuffleOrder shuffleOrder) {
        super(shuffleOrder);
        int size = list.size();
        this.firstWindowIndices = new int[size];
        this.firstPeriodIndices = new int[size];
        this.timelines = new androidx.media3.common.t_2[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap<>();
        Iterator iterator = list.iterator();
        int periodTotal = 0;
        int windowTotal = 0;
        int index = 0;
        while (iterator.hasNext()) {
            TimelineEntry timelineEntry = (TimelineEntry) iterator.next();
            this.timelines[index] = timelineEntry.getTimeline();
            // Each child's first index is the running total before it. Children with 2 and 3
            // periods give firstPeriodIndices {0, 2} and periodCount 5.
            this.firstPeriodIndices[index] = periodTotal;
            this.firstWindowIndices[index] = windowTotal;
            periodTotal += this.timelines[index].p();
            windowTotal += this.timelines[index].i();
            this.uids[index] = timelineEntry.getUid();
            // If two children share a uid, the later index overwrites the earlier one in the map.
            this.uidToIndex.put(this.uids[index], Integer.valueOf(index));
            index++;
        }
        this.periodCount = periodTotal;
        this.windowCount = windowTotal;
    }

    @Override
    public final int i() {
        return this.windowCount;
    }

    @Override
    public final int p() {
        return this.periodCount;
    }
}
