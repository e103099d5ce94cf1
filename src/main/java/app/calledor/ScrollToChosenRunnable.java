/*
 * Posted with a delay from the group adapter's bindItem, it scrolls one row's horizontal list to
 * its chosen template. This happens only while the static pendingScroll flag is set and the row is
 * the chosen group. It then clears the flag so later binds do not scroll again.
 */
package app.calledor;

public final class ScrollToChosenRunnable implements Runnable {
    public final DanceStyleGroupAdapter adapter;
    public final int position;
    public final DanceStyleGroupAdapter.StyleGroupViewHolder holder;

    public ScrollToChosenRunnable(DanceStyleGroupAdapter adapter, int position, DanceStyleGroupAdapter.StyleGroupViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void run() {
        DanceStyleGroupAdapter outer = this.adapter;
        int groupPosition = this.position;
        DanceStyleGroupAdapter.StyleGroupViewHolder groupViewHolder = this.holder;
        // 仅在选中的组内滚动到选中的项
        if (DanceStyleGroupAdapter.pendingScroll && groupPosition == outer.chosenGroup) {
            // If no item is marked chosen, the row scrolls to position 0.
            int positionItem = 0;
            for (int i = 0; i < groupViewHolder.styleAdapter.items.size(); i++) {
                if (groupViewHolder.styleAdapter.items.get(i).choseState) {
                    positionItem = i;
                    break;
                }
            }
            groupViewHolder.videoList
                    .scrollToPosition(positionItem);
            DanceStyleGroupAdapter.pendingScroll = Boolean.FALSE;
        }
    }
}
