package brararel;

import androidx.lifecycle.r_2;

import app.picture.list.BaseViewModel;

import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;

public final class InspirationViewModel extends BaseViewModel {

    /**
     * Not final, so the holder itself can be replaced.
     */
    public r_2<InspirationListDTO> inspirationList = new r_2<InspirationListDTO>();
}
