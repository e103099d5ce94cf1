/*
 * Pairs a people group bean with its PeopleListAdapter so CharacterAdapter can write the chosen
 * character's id and icon into that bean.
 */
package app.home.adapters;

import com.fentedex.baselib.entities.ExtractPersonEntity;

public final class CharacterClickHandler implements CharacterAdapter.CharacterSelectListener {

    public final PeopleListAdapter adapter;
    public final ExtractPersonEntity.ResultBean.PeopleListBean bean;

    public CharacterClickHandler(PeopleListAdapter adapter, ExtractPersonEntity.ResultBean.PeopleListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
}
