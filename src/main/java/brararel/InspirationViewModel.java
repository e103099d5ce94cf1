/*
 * Exposes one MutableLiveData of InspirationListDTO, on top of BaseViewModel, for callers to set
 * and for views to observe.
 */
package brararel;

import androidx.lifecycle.MutableLiveData;

import app.picture.list.BaseViewModel;

import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;

public final class InspirationViewModel extends BaseViewModel {

    public MutableLiveData<InspirationListDTO> inspirationList = new MutableLiveData<InspirationListDTO>();
}
