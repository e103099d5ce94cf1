package listeners;

import android.view.View;

import com.fentedex.baselib.ui.ProtocolWebActivity;

/**
 * A click handler whose kind says what the click does; target is what it acts on. Kind 1 closes
 * the ProtocolWebActivity that is the target.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 1:
                ((ProtocolWebActivity) this.target).finish();
                break;
        }
    }
}
