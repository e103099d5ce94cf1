package com.fentedex.onetapaicameraplus.ui.guide;

import androidx.activity.o_2;

// 屏蔽返回键
public final class BlockBackCallback extends o_2 {

    public BlockBackCallback() {
        super(true);
    }

    /**
     * Empty body, so every call to this override does nothing.
     */
    @Override
    public final void a() {
    }
}
